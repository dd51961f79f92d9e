/*
 * Records one point on a route, with throughput, up-throughput, initialBuffering and reBuffering
 * values, and turns it into either a ContentValues row or a labelled string. It declares its own
 * latitude, longitude and signalStrength, which hide the Report fields of those names. The
 * overridden accessors read and write these private copies, so values set through them never reach
 * the base fields. connType, networkTech, lac and cid still come from Report.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class RoutePointReport extends Report {
    /**
     * Set through setAck(int) and written under the ack key. The inherited boolean ack, set by
     * setAck(boolean), is neither written nor printed here.
     */
    private int ack;
    private int pointId;
    private long routeId;
    private String duration;
    private long initialBuffering;
    private long reBuffering;
    /**
     * Separate from the inherited ip_address; written under the camelCase key ipAddress.
     */
    private String ipAddress;
    /**
     * These three hide Report's fields of the same names, so Report.getSignalStrength's mapping of
     * Integer.MAX_VALUE never applies to this value.
     */
    private double latitude;
    private double longitude;
    private double throughput;
    private double upThroughput;
    private int signalStrength;
    private String device_type;
    private String operator_brand;


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(15);

        values.put("route_id", routeId);
        values.put("point_id", pointId);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("signal_strength", signalStrength);
        values.put("throughput", throughput);
        values.put("up_throughput", upThroughput);
        values.put("initial_buffering", initialBuffering);
        values.put("re_buffering", reBuffering);
        // These four entries come from Report's fields; lac is boxed and is stored as a null entry
        // when unset.
        values.put("conn_type", connType);
        values.put("network_tech", networkTech);
        values.put("lac", lac);
        values.put("cid", cid);
        // The time entry receives duration; the inherited time field is not written at all.
        values.put("time", duration);
        values.put("ack", ack);
        values.put("ipAddress", ipAddress);
        values.put("operator_brand", operator_brand);

        return values;
    }

    @Override
    public String toString() {
        // Appends each label and value with no separator between pairs, so the output runs
        // together, e.g. route_id : 5point_id : 2latitude : 0.0. It lists the same fields as
        // toContentValues except duration.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("route_id : ")
                .append(routeId);
        stringBuilder.append("point_id : ")
                .append(pointId);
        stringBuilder.append("latitude : ")
                .append(latitude);
        stringBuilder.append("longitude : ")
                .append(longitude);
        stringBuilder.append("signal_strength : ")
                .append(signalStrength);
        stringBuilder.append("throughput : ")
                .append(throughput);
        stringBuilder.append("up_throughput : ")
                .append(upThroughput);
        stringBuilder.append("initial_buffering : ")
                .append(initialBuffering);
        stringBuilder.append("re_buffering : ")
                .append(reBuffering);
        stringBuilder.append("conn_type : ")
                .append(connType);
        stringBuilder.append("network_tech : ")
                .append(networkTech);
        stringBuilder.append("lac : ")
                .append(lac);
        stringBuilder.append("cid : ")
                .append(cid);
        stringBuilder.append("ack : ")
                .append(ack);
        stringBuilder.append("ipAddress : ")
                .append(ipAddress);
        stringBuilder.append("operator_brand : ")
                .append(operator_brand);

        return stringBuilder.toString();
    }

    public int getAck() {
        return ack;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getDuration() {
        return duration;
    }

    public long getInitialBuffering() {
        return initialBuffering;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Overriding the getter means callers holding a Report reference also get this class's private
     * latitude.
     */
    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public int getPointId() {
        return pointId;
    }

    public long getReBuffering() {
        return reBuffering;
    }

    public long getRouteId() {
        return routeId;
    }

    /**
     * Returns the private field as stored, without Report's mapping of Integer.MAX_VALUE to 0.
     */
    @Override
    public int getSignalStrength() {
        return signalStrength;
    }

    public double getThroughput() {
        return throughput;
    }

    public double getUpThroughput() {
        return upThroughput;
    }

    /**
     * Overloads Report.setAck(boolean) instead of replacing it; calling the boolean form still
     * sets only the inherited field.
     */
    public void setAck(int ack) {
        this.ack = ack;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setInitialBuffering(long initialBuffering) {
        this.initialBuffering = initialBuffering;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public void setReBuffering(long reBuffering) {
        this.reBuffering = reBuffering;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    @Override
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public void setUpThroughput(double upThroughput) {
        this.upThroughput = upThroughput;
    }
}
