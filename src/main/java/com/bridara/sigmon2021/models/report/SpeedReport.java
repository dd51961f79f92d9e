/*
 * Holds one speed-test result: latency, jitter, loss, download and upload figures plus the server
 * used, alongside the measurement fields inherited from Report. Gson annotations map each of the
 * class's own fields to a JSON name, while toContentValues maps the same data to storage column
 * names, which differ in places. Values come in through setters and go out through getters or the
 * map; nothing is computed here.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SpeedReport extends Report {
    @SerializedName("ping")
    @Expose
    private long ping;
    @SerializedName("download")
    @Expose
    private double download;
    @SerializedName("upload")
    @Expose
    private double upload;
    @SerializedName("server_name")
    @Expose
    private String server_name;
    @SerializedName("server_ip")
    @Expose
    private String server_ip;
    /**
     * jitter and ping are whole longs, while download and upload are doubles, so fractional rates
     * are kept but fractional latency is not.
     */
    @SerializedName("jitter")
    @Expose
    private long jitter;
    @SerializedName("loss")
    @Expose
    private int loss;
    @SerializedName("earned_point")
    @Expose
    private String earned_point;
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;
    @SerializedName("operator_brand")
    @Expose
    private String operator_brand;
    @SerializedName("device_type")
    @Expose
    private String device_type;
    /**
     * Has no Gson annotations and is not written by toContentValues, so it travels only through
     * its getter and setter.
     */
    private int last_test;

    /**
     * Mixes inherited columns such as pc, rfparam_id and isp with this class's own. loss is stored
     * under the key lost, not loss, and device_type and earned_point are left out, so code reading
     * rows back must use these keys. A new map is built on each call.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(11);
        values.put("_id", id);
        values.put("time", time);
        values.put("ping", ping);
        values.put("download", download);
        values.put("upload", upload);
        values.put("server_name", server_name);
        values.put("server_ip", server_ip);
        values.put("conn_type", connType);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("signal_strength", signalStrength);
        values.put("pc", pc);
        values.put("lac", lac);
        values.put("cid", cid);
        values.put("network_tech", networkTech);
        values.put("status", status);
        values.put("rfparam_id", rfparamId);
        values.put("jitter", jitter);
        values.put("lost", loss);
        values.put("ipAddress", ipAddress);
        values.put("operator_brand", operator_brand);
        values.put("isp", isp);
        return values;
    }

    public String getDevice_type() {
        return device_type;
    }

    public double getDownload() {
        return download;
    }

    public String getEarned_point() {
        return earned_point;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public long getJitter() {
        return jitter;
    }

    public int getLast_test() {
        return last_test;
    }

    public int getLoss() {
        return loss;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public long getPing() {
        return ping;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getServer_name() {
        return server_name;
    }

    public double getUpload() {
        return upload;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDownload(double download) {
        this.download = download;
    }

    public void setEarned_point(String earned_point) {
        this.earned_point = earned_point;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setJitter(long jitter) {
        this.jitter = jitter;
    }

    public void setLast_test(int last_test) {
        this.last_test = last_test;
    }

    public void setLoss(int loss) {
        this.loss = loss;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setUpload(double upload) {
        this.upload = upload;
    }
}
