/*
 * Holds a video test taken as part of a route, with the same playback metrics as VideoReport but
 * no server, device or scoring fields. toContentValues links each row to its route by writing
 * routeId under route_video_id.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

public class VideoReportRoute extends Report {
    private String videoId;
    private long initialBuffering;
    private long reBuffering;
    private double throughput;
    private double upThroughput;
    private int duration;
    /**
     * Only this value, stored as route_video_id, connects the row to a route; that key differs
     * both from the field name and from RouteReport's route_id column.
     */
    private long routeId;

    /**
     * Puts no _id, so the map carries no row identity. Every other field, inherited and own, is
     * written, and values left unset go in as 0 or null.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(12);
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
        values.put("route_video_id", routeId);
        return values;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getInitialBuffering() {
        return initialBuffering;
    }

    public long getReBuffering() {
        return reBuffering;
    }

    public double getThroughput() {
        return throughput;
    }

    public double getUpThroughput() {
        return upThroughput;
    }

    public long getRouteId() {
        return routeId;
    }

    public int getDuration() {
        return duration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setInitialBuffering(long initialBuffering) {
        this.initialBuffering = initialBuffering;
    }

    public void setReBuffering(long reBuffering) {
        this.reBuffering = reBuffering;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public void setUpThroughput(double upThroughput) {
        this.upThroughput = upThroughput;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
