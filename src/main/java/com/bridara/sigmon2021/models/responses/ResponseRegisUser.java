package com.bridara.sigmon2021.models.responses;

import com.bridara.sigmon2021.utils.ApiField;
import com.bridara.sigmon2021.utils.Expose;

/**
 * Registration reply; its fields sit at the top level rather than inside a result object.
 */
public class ResponseRegisUser {

    /**
     * Boxed Integer so an absent code is null, not zero.
     */
    @ApiField("code")
    @Expose
    private Integer code;

    /**
     * Typed Object, as is token, so callers must inspect the runtime type before use.
     */
    @ApiField("fcm")
    @Expose
    private Object fcm;

    @ApiField("insert_id")
    @Expose
    private String insertId;

    @ApiField("message")
    @Expose
    private String message;

    /**
     * Password and salt are held as plain Strings in memory for the object's lifetime; avoid
     * logging this object.
     */
    @ApiField("password")
    @Expose
    private String password;

    @ApiField("salt")
    @Expose
    private String salt;

    @ApiField("token")
    @Expose
    private Object token;

    @ApiField("username")
    @Expose
    private String username;

    @ApiField("xmpp_jid")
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
