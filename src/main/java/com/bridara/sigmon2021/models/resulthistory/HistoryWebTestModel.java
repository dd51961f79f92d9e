/*
 * Carries one web-test history entry as three mutable strings that the constructor fills and plain
 * getters and setters expose; no value is validated, so nulls are kept as given.
 */
package com.bridara.sigmon2021.models.resulthistory;

public class HistoryWebTestModel {
    private String tgl;
    private String type;
    private String nama_web;
    public HistoryWebTestModel(String tgl, String type, String nama_web){
        this.tgl = tgl;
        this.type = type;
        this.nama_web = nama_web;
    }
    public String getNama_web() {
        return nama_web;
    }
    public String getTgl() {
        return tgl;
    }
    public String getType() {
        return type;
    }
    public void setNama_web(String nama_web) {
        this.nama_web = nama_web;
    }
    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
    public void setType(String type) {
        this.type = type;
    }
}
