/*
 * Holds one issue entry as three strings stored exactly as passed, with no checks, so null or
 * empty values come back unchanged from the getters.
 */
package com.bridara.sigmon2021.models.aduanmasyarakat;

public class RecentIssueModel {

    /**
     * Fields are public, so callers may bypass the setters.
     */
    public String nama;
    public String keterangan;
    public String type;

    public RecentIssueModel(String nama, String keterangan, String type) {
        this.nama = nama;
        this.keterangan = keterangan;
        this.type = type;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getType() {
        return type;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setType(String type) {
        this.type = type;
    }
}
