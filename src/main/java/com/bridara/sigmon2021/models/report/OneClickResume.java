package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

/**
 * Tallies success and retry counts for six test kinds (speed, web, video, fb, path and call) under
 * one id, and converts the counts to ContentValues for storage or to text for display. It does not
 * extend Report, so its toContentValues is a standalone method rather than an override. clearData
 * sets every counter back to zero between runs while keeping the id.
 */
public class OneClickResume {

    /**
     * The id is read and written through getId and setId but is left out of both toContentValues
     * and toString.
     */
    private int id;
    private int speedSuccess;
    private int speedRetry;
    private int webSuccess;
    private int webRetry;
    private int videoSuccess;
    private int videoRetry;
    private int fbSuccess;
    private int fbRetry;
    /**
     * The path counters are written under the msg_success and msg_retry keys, not path ones.
     */
    private int pathSuccess;
    private int pathRetry;
    private int callSuccess;
    private int callRetry;

    /**
     * Resets all twelve counters; id is untouched, so the same object can be reused for a new
     * round under the same id.
     */
    public void clearData() {
        speedSuccess = 0;
        speedRetry = 0;
        webSuccess = 0;
        webRetry = 0;
        videoSuccess = 0;
        videoRetry = 0;
        fbSuccess = 0;
        fbRetry = 0;
        pathSuccess = 0;
        pathRetry = 0;
        callSuccess = 0;
        callRetry = 0;
    }

    /**
     * Each counter becomes one Integer entry, twelve in all, keyed by its test kind plus _success
     * or _retry; a counter set fresh from clearData gives twelve zero entries.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(10);
        values.put("speed_success", speedSuccess);
        values.put("speed_retry", speedRetry);
        values.put("web_success", webSuccess);
        values.put("web_retry", webRetry);
        values.put("video_success", videoSuccess);
        values.put("video_retry", videoRetry);
        values.put("fb_success", fbSuccess);
        values.put("fb_retry", fbRetry);
        values.put("msg_success", pathSuccess);
        values.put("msg_retry", pathRetry);
        values.put("call_success", callSuccess);
        values.put("call_retry", callRetry);
        return values;
    }

    @Override
    public String toString() {
        // One key = value line per counter, in the same order and with the same keys as
        // toContentValues, e.g. speed_success = 3, with a trailing newline on every line.
        return "speed_success = "+speedSuccess+"\n"+
                "speed_retry = "+speedRetry+"\n"+
                "web_success = "+webSuccess+"\n"+
                "web_retry = "+webRetry+"\n"+
                "video_success = "+videoSuccess+"\n"+
                "video_retry = "+videoRetry+"\n"+
                "fb_success = "+fbSuccess+"\n"+
                "fb_retry = "+fbRetry+"\n"+
                "msg_success = "+pathSuccess+"\n"+
                "msg_retry = "+pathRetry+"\n"+
                "call_success = "+callSuccess+"\n"+
                "call_retry = "+callRetry+"\n";
    }

    public int getCallRetry() {
        return callRetry;
    }

    public int getCallSuccess() {
        return callSuccess;
    }

    public int getFbRetry() {
        return fbRetry;
    }

    public int getFbSuccess() {
        return fbSuccess;
    }

    public int getId() {
        return id;
    }

    public int getPathRetry() {
        return pathRetry;
    }

    public int getPathSuccess() {
        return pathSuccess;
    }

    public int getSpeedRetry() {
        return speedRetry;
    }

    public int getSpeedSuccess() {
        return speedSuccess;
    }

    public int getVideoRetry() {
        return videoRetry;
    }

    public int getVideoSuccess() {
        return videoSuccess;
    }

    public int getWebRetry() {
        return webRetry;
    }

    public int getWebSuccess() {
        return webSuccess;
    }

    /**
     * Setters take any int, including negatives, and overwrite rather than add, so a caller that
     * counts must read, increment and set back.
     */
    public void setCallRetry(int callRetry) {
        this.callRetry = callRetry;
    }

    public void setCallSuccess(int callSuccess) {
        this.callSuccess = callSuccess;
    }

    public void setFbRetry(int fbRetry) {
        this.fbRetry = fbRetry;
    }

    public void setFbSuccess(int fbSuccess) {
        this.fbSuccess = fbSuccess;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPathRetry(int pathRetry) {
        this.pathRetry = pathRetry;
    }

    public void setPathSuccess(int pathSuccess) {
        this.pathSuccess = pathSuccess;
    }

    public void setSpeedRetry(int speedRetry) {
        this.speedRetry = speedRetry;
    }

    public void setSpeedSuccess(int speedSuccess) {
        this.speedSuccess = speedSuccess;
    }

    public void setVideoRetry(int videoRetry) {
        this.videoRetry = videoRetry;
    }

    public void setVideoSuccess(int videoSuccess) {
        this.videoSuccess = videoSuccess;
    }

    public void setWebRetry(int webRetry) {
        this.webRetry = webRetry;
    }

    public void setWebSuccess(int webSuccess) {
        this.webSuccess = webSuccess;
    }
}
