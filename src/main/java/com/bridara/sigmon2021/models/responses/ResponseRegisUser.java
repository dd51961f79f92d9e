/*
 * Maps a flat JSON reply by Gson, with no nested result. It holds a numeric code, a message, an
 * inserted id, a username with password and salt text, an xmpp_jid, and fcm and token values typed
 * Object. The getters and setters only read and replace fields, without validation.
 */
package com.bridara.sigmon2021.models.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseRegisUser {

    /**
     * The code is an Integer, so an absent key yields null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Object-typed, like token: the runtime class follows the JSON token, with null kept as null
     * and a string arriving as String.
     */
    @SerializedName("fcm")
    @Expose
    private Object fcm;

    @SerializedName("insert_id")
    @Expose
    private String insertId;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Password and salt are held as the strings received; nothing here hashes, compares or clears
     * them.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("salt")
    @Expose
    private String salt;

    @SerializedName("token")
    @Expose
    private Object token;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("xmpp_jid")
    @Expose
    private String xmppJid;

    public Integer getCode() {
        return code;
    }

    public Object getFcm() {
        return fcm;
    }

    public String getInsertId() {
        return insertId;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getSalt() {
        return salt;
    }

    public Object getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getXmppJid() {
        return xmppJid;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setFcm(Object fcm) {
        this.fcm = fcm;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setXmppJid(String xmppJid) {
        this.xmppJid = xmppJid;
    }
}
