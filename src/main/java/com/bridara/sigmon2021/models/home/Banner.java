/*
 * Describes one banner record as seven strings: an id, a name, a photo path, a photo link, a
 * banner link, a status and a creation time. Each value is kept exactly as given, with no parsing,
 * so status and created_at remain text and any comparison or date handling belongs to the reader.
 */
package com.bridara.sigmon2021.models.home;

public class Banner {

    private String banner_id, nama_banner, path_foto, link_foto, link_banner, status, created_at;

    /**
     * All seven parameters are Strings, so arguments in the wrong order still compile; the photo
     * path comes before the photo link and both precede the banner link.
     */
    public Banner(String banner_id, String nama_banner, String path_foto, String link_foto, String link_banner, String status, String created_at) {
        this.banner_id = banner_id;
        this.nama_banner = nama_banner;
        this.path_foto = path_foto;
        this.link_foto = link_foto;
        this.link_banner = link_banner;
        this.status = status;
        this.created_at = created_at;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLink_banner() {
        return link_banner;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getNama_banner() {
        return nama_banner;
    }

    public String getPath_foto() {
        return path_foto;
    }

    public String getStatus() {
        return status;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setLink_banner(String link_banner) {
        this.link_banner = link_banner;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setNama_banner(String nama_banner) {
        this.nama_banner = nama_banner;
    }

    public void setPath_foto(String path_foto) {
        this.path_foto = path_foto;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
