/*
 * Holds the speed part of a multi-test result as five strings, ping, download, upload, jitter and
 * loss, stored and returned as given with no parsing or units.
 */
package com.bridara.sigmon2021.models.multitest;

public class MultiTestSpeedModel {

    private String ping, download, upload, jitter, loss;

    /**
     * All five parameters are Strings, so the argument order ping, download, upload, jitter, loss
     * is not enforced by the compiler.
     */
    public MultiTestSpeedModel(String ping, String download, String upload, String jitter, String loss) {
        this.ping = ping;
        this.download = download;
        this.upload = upload;
        this.jitter = jitter;
        this.loss = loss;
    }

    public String getDownload() {
        return download;
    }

    public String getJitter() {
        return jitter;
    }

    public String getLoss() {
        return loss;
    }

    public String getPing() {
        return ping;
    }

    public String getUpload() {
        return upload;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
