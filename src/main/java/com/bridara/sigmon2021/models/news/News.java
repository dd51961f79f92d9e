/*
 * Holds one news item as seven string values that the constructor sets all at once and that the
 * paired getters and setters read and replace one at a time. No field is parsed or checked, so the
 * date and look_up values stay in whatever text form the caller passes.
 */
package com.bridara.sigmon2021.models.news;

public class News {
    /**
     * Any of these may be null, since neither the constructor nor the setters reject it.
     */
    private String news_id,image,judul,sumber,isi,date,look_up;

    public News(String news_id, String image, String judul, String sumber, String isi, String date, String look_up) {
        this.news_id = news_id;
        this.image = image;
        this.judul = judul;
        this.sumber = sumber;
        this.isi = isi;
        this.date = date;
        this.look_up = look_up;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getIsi() {
        return isi;
    }

    public String getJudul() {
        return judul;
    }

    public String getLook_up() {
        return look_up;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getSumber() {
        return sumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setLook_up(String look_up) {
        this.look_up = look_up;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }


}
