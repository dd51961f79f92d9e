/*
 * Carries one speed-test result as eleven strings, including ping, download, upload, jitter and
 * loss as well as server, address, operator and time fields. Values are kept as text with no
 * parsing or unit handling, so any conversion to numbers is left to whoever reads them. Every
 * field has a getter and setter that store and return the value unchanged.
 */
package com.bridara.sigmon2021.models.aduanmasyarakat;

public class SpeedTestIssueModel {

    /**
     * All measurements are Strings, so a numeric value such as a ping of 23 must arrive already
     * formatted, for example as "23".
     */
    private String id, ping, download, upload, server_name, server_ip, jitter, loss, ipAddress, operator_brand, time;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order; callers must follow this sequence exactly, with ipAddress ninth and time last.
     */
    public SpeedTestIssueModel(String id, String ping, String download, String upload, String server_name, String server_ip, String jitter, String loss, String ipAddress, String operator_brand, String time) {
        this.id = id;
        this.ping = ping;
        this.download = download;
        this.upload = upload;
        this.server_name = server_name;
        this.server_ip = server_ip;
        this.jitter = jitter;
        this.loss = loss;
        this.ipAddress = ipAddress;
        this.operator_brand = operator_brand;
        this.time = time;
    }

    public String getDownload() {
        return download;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getJitter() {
        return jitter;
    }

    public String getLoss() {
        return loss;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public String getPing() {
        return ping;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getTime() {
        return time;
    }

    public String getUpload() {
        return upload;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
