/*
 * Holds one call-test history entry as three strings that the constructor sets together and that
 * getters and setters read or replace one at a time; nothing is checked, so null or empty values
 * are stored as given.
 */
package com.bridara.sigmon2021.models.resulthistory;

public class HistoryCallTestModel {
    private String tgl;
    private String type;
    private String nama_call;
    public HistoryCallTestModel(String tgl, String type, String nama_call){
        this.tgl = tgl;
        this.type = type;
        this.nama_call = nama_call;
    }
    public String getNama_call() {
        return nama_call;
    }
    public String getTgl() {
        return tgl;
    }
    public String getType() {
        return type;
    }
    public void setNama_call(String nama_call) {
        this.nama_call = nama_call;
    }
    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
    public void setType(String type) {
        this.type = type;
    }
}
