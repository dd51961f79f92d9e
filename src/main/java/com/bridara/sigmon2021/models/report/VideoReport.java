/*
 * Records one video playback test: buffering delays, down and up throughput, duration and the
 * video identifier, with server and device details and the inherited measurement fields.
 * toContentValues turns a stored subset into column-keyed values for persistence; the remaining
 * fields are carried only through accessors. It keeps no state beyond plain fields and does no
 * validation.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class VideoReport extends Report {
    private String videoId;
    /**
     * Both buffering values default to 0 when no setter is called, and that 0 is written to the
     * map like any other value.
     */
    private long initialBuffering;
    private long reBuffering;
    private double throughput;
    private double upThroughput;
    /**
     * duration is an int while the buffering values are longs, so a value beyond Integer.MAX_VALUE
     * must be narrowed by the caller before setDuration.
     */
    private int duration;
    private String ipAddress;
    private String operator_brand;
    private String device_type;
    /**
     * Not persisted by toContentValues, unlike VideoReportRoute, which writes its route id under
     * route_video_id.
     */
    private long routeId;
    private int last_test;
    private String earned_point;
    private String server_name;
    private String server_ip;

    /**
     * Writes _id, time and the video metrics first, then the inherited radio and location fields,
     * then ipAddress and operator_brand; device_type, routeId, last_test, earned_point,
     * server_name and server_ip are not written. The connection key is conn_type, and a null
     * videoId is stored as a null value rather than skipped.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(16);
        values.put("_id", id);
        values.put("time", time);
        values.put("video_id", videoId);
        values.put("initial_buffering", initialBuffering);
        values.put("re_buffering", reBuffering);
        values.put("throughput", throughput);
        values.put("up_throughput", upThroughput);
        values.put("duration", duration);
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

    public int getDuration() {
        return duration;
    }

    public String getEarned_point() {
        return earned_point;
    }

    public long getInitialBuffering() {
        return initialBuffering;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getLast_test() {
        return last_test;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public long getReBuffering() {
        return reBuffering;
    }

    public long getRouteId() {
        return routeId;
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

    public double getUpThroughput() {
        return upThroughput;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEarned_point(String earned_point) {
        this.earned_point = earned_point;
    }

    public void setInitialBuffering(long initialBuffering) {
        this.initialBuffering = initialBuffering;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLast_test(int last_test) {
        this.last_test = last_test;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setReBuffering(long reBuffering) {
        this.reBuffering = reBuffering;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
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

    public void setUpThroughput(double upThroughput) {
        this.upThroughput = upThroughput;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
