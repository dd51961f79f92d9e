/*
 * Records one web page load test: the URL, its loading time and throughput, with server, device
 * and scoring fields and the inherited measurement data. Setters store values as given except
 * setLoadingTime, which clamps, and toContentValues exports the persisted subset keyed by column
 * name.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class WebReport extends Report {
    private String url;
    private long loadingTime;
    private double throughput;
    private String ipAddress;
    private String operator_brand;
    private String device_type;
    private int last_test;
    private String earned_point;
    private String server_name;
    private String server_ip;

    /**
     * Writes _id, time, url, loading_time and throughput, then the inherited radio, location,
     * status and rfparam fields, then ipAddress and operator_brand; device_type, last_test,
     * earned_point, server_name and server_ip stay in memory only.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(11);
        values.put("_id", id);
        values.put("time", time);
        values.put("url", url);
        values.put("loading_time", loadingTime);
        values.put("throughput", throughput);
        values.put("conn_type", connType);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("signal_strength", signalStrength);
        values.put("lac", lac);
        values.put("cid", cid);
        values.put("network_tech", networkTech);
        values.put("status", status);
        values.put("rfparam_id", rfparamId);
        values.put("ipAddress", ipAddress);
        values.put("operator_brand", operator_brand);
        return values;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getEarned_point() {
        return earned_point;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getLast_test() {
        return last_test;
    }

    public long getLoadingTime() {
        return loadingTime;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getServer_name() {
        return server_name;
    }

    public double getThroughput() {
        return throughput;
    }

    public String getUrl() {
        return url;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEarned_point(String earned_point) {
        this.earned_point = earned_point;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLast_test(int last_test) {
        this.last_test = last_test;
    }

    /**
     * Only the upper bound is enforced: 40000 is stored as 32767, which is Short.MAX_VALUE, 32767
     * passes unchanged, and a negative value such as -5 is kept as -5. toContentValues therefore
     * never writes a loading_time above 32767.
     */
    public void setLoadingTime(long loadingTime) {
        // capped to fit the stored column
        this.loadingTime = loadingTime > 32767 ? 32767 : loadingTime;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
