/*
 * Same shape as the call-test entry but for a video test: the constructor fills three mutable
 * strings, which plain getters and setters expose with no checks, so null or empty values are kept
 * as passed.
 */
package com.bridara.sigmon2021.models.resulthistory;

public class HistoryVideoTestModel {
    private String tgl;
    private String type;
    private String nama_video;
    public HistoryVideoTestModel(String tgl, String type, String nama_video){
        this.tgl = tgl;
        this.type = type;
        this.nama_video = nama_video;
    }
    public String getNama_video() {
        return nama_video;
    }
    public String getTgl() {
        return tgl;
    }
    public String getType() {
        return type;
    }
    public void setNama_video(String nama_video) {
        this.nama_video = nama_video;
    }
    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
    public void setType(String type) {
        this.type = type;
    }
}
