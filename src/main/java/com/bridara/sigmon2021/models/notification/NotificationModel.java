/*
 * Describes one notification with a numeric id and four string values; the fields are public, so
 * callers may read or write them directly as well as through the getters and setters, which add no
 * checks.
 */
package com.bridara.sigmon2021.models.notification;

public class NotificationModel {
    public int id;
    /**
     * idnotif is a String separate from the int id, so a record keeps two identifiers that nothing
     * here keeps in step.
     */
    public String type_notif, ket_notif, type_read, idnotif;

    public NotificationModel(int id, String type_notif, String ket_notif, String type_read, String idnotif) {
        this.id = id;
        this.type_notif = type_notif;
        this.ket_notif = ket_notif;
        this.type_read = type_read;
        this.idnotif = idnotif;
    }

    public int getId() {
        return id;
    }

    public String getIdnotif() {
        return idnotif;
    }

    public String getKet_notif() {
        return ket_notif;
    }

    public String getType_notif() {
        return type_notif;
    }

    public String getType_read() {
        return type_read;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdnotif(String idnotif) {
        this.idnotif = idnotif;
    }

    public void setKet_notif(String ket_notif) {
        this.ket_notif = ket_notif;
    }

    public void setType_notif(String type_notif) {
        this.type_notif = type_notif;
    }

    public void setType_read(String type_read) {
        this.type_read = type_read;
    }
}
