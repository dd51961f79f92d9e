/*
 * Maps one video server record from JSON by Gson straight into top-level fields, with no message,
 * status or result wrapper around them. It holds an id and url plus create, update and delete
 * audit data, each made of a date, an IP and a user. Creation and update values are Strings, while
 * the delete fields and title are Object, so their Java type depends on what the JSON holds. The
 * getters and setters just read and replace fields.
 */
package com.bridara.sigmon2021.models.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseGetVideoServer {

    /**
     * The id is a String, so a numeric JSON id such as 12 is kept as the text "12".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("server_video_create_date")
    @Expose
    private String serverVideoCreateDate;

    @SerializedName("server_video_create_ip")
    @Expose
    private String serverVideoCreateIp;

    @SerializedName("server_video_create_user")
    @Expose
    private String serverVideoCreateUser;

    /**
     * Object-typed: a JSON null stays null, a string arrives as String and a number as Double, so
     * check the type with instanceof before casting.
     */
    @SerializedName("server_video_delete_date")
    @Expose
    private Object serverVideoDeleteDate;

    @SerializedName("server_video_delete_ip")
    @Expose
    private Object serverVideoDeleteIp;

    @SerializedName("server_video_delete_user")
    @Expose
    private Object serverVideoDeleteUser;

    @SerializedName("server_video_update_date")
    @Expose
    private String serverVideoUpdateDate;

    @SerializedName("server_video_update_ip")
    @Expose
    private String serverVideoUpdateIp;

    @SerializedName("server_video_update_user")
    @Expose
    private String serverVideoUpdateUser;

    /**
     * The title is Object as well, so display code must convert it, for example with
     * String.valueOf, which turns null into the text "null".
     */
    @SerializedName("title")
    @Expose
    private Object title;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Getters hand back stored values unchanged; a key missing from the JSON reads back as null.
     */
    public String getId() {
        return id;
    }

    public String getServerVideoCreateDate() {
        return serverVideoCreateDate;
    }

    public String getServerVideoCreateIp() {
        return serverVideoCreateIp;
    }

    public String getServerVideoCreateUser() {
        return serverVideoCreateUser;
    }

    public Object getServerVideoDeleteDate() {
        return serverVideoDeleteDate;
    }

    public Object getServerVideoDeleteIp() {
        return serverVideoDeleteIp;
    }

    public Object getServerVideoDeleteUser() {
        return serverVideoDeleteUser;
    }

    public String getServerVideoUpdateDate() {
        return serverVideoUpdateDate;
    }

    public String getServerVideoUpdateIp() {
        return serverVideoUpdateIp;
    }

    public String getServerVideoUpdateUser() {
        return serverVideoUpdateUser;
    }

    public Object getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServerVideoCreateDate(String serverVideoCreateDate) {
        this.serverVideoCreateDate = serverVideoCreateDate;
    }

    public void setServerVideoCreateIp(String serverVideoCreateIp) {
        this.serverVideoCreateIp = serverVideoCreateIp;
    }

    public void setServerVideoCreateUser(String serverVideoCreateUser) {
        this.serverVideoCreateUser = serverVideoCreateUser;
    }

    /**
     * The delete setters accept any Object, and Gson writes it back out according to its runtime
     * class.
     */
    public void setServerVideoDeleteDate(Object serverVideoDeleteDate) {
        this.serverVideoDeleteDate = serverVideoDeleteDate;
    }

    public void setServerVideoDeleteIp(Object serverVideoDeleteIp) {
        this.serverVideoDeleteIp = serverVideoDeleteIp;
    }

    public void setServerVideoDeleteUser(Object serverVideoDeleteUser) {
        this.serverVideoDeleteUser = serverVideoDeleteUser;
    }

    public void setServerVideoUpdateDate(String serverVideoUpdateDate) {
        this.serverVideoUpdateDate = serverVideoUpdateDate;
    }

    public void setServerVideoUpdateIp(String serverVideoUpdateIp) {
        this.serverVideoUpdateIp = serverVideoUpdateIp;
    }

    public void setServerVideoUpdateUser(String serverVideoUpdateUser) {
        this.serverVideoUpdateUser = serverVideoUpdateUser;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
