/*
 * Holds one issue entry as three strings, shaped the same as RecentIssueModel, storing and
 * returning each value unchanged without checks.
 */
package com.bridara.sigmon2021.models.aduanmasyarakat;

public class YourIssueModel {

    /**
     * Fields are public, so direct writes skip the setters.
     */
    public String nama;
    public String keterangan;
    public String type;

    public YourIssueModel(String nama, String keterangan, String type) {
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
