/*
 * Holds one result-history row for several kinds of test in a single mutable type. Three
 * constructors fill the shared fields plus their own group, and they differ only in how many
 * String arguments they take: 11, 12 or 14. The first adds ping, the second the two buffering
 * values, and the third mode with distance, duration and average. Fields a constructor does not
 * set stay null until a setter fills them, so readers must expect null from getters that do not
 * belong to the row's kind.
 */
package com.bridara.sigmon2021.models.resulthistory;

public class ResultHistoryModel {
    private String id;
    private String tgl;
    private String operator_brand;
    private String ip_address;
    private String download;
    private String upload ;
    private String ping;
    private String url;
    private String throughput;
    private String loadingTime;
    private String type;

    /**
     * Filled only by the twelve-argument constructor and null for rows built any other way unless
     * set later.
     */
    private String reBuffering;
    private String initialBuffering;

    /**
     * mode, distance, duration and average are filled only by the fourteen-argument constructor.
     */
    private String mode;
    private String distance ;
    private String duration;
    private String average;

    /**
     * Takes eleven arguments and is the only constructor that stores ping. Every parameter is a
     * String, so swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public ResultHistoryModel(String id, String tgl, String operator_brand, String ip_address, String download, String upload, String ping, String url, String throughput, String loadingTime, String type) {
        this.id = id;
        this.tgl = tgl;
        this.operator_brand = operator_brand;
        this.ip_address = ip_address;
        this.download = download;
        this.upload = upload;
        this.ping = ping;
        this.url = url;
        this.throughput = throughput;
        this.loadingTime = loadingTime;
        this.type = type;
    }

    /**
     * Takes twelve arguments, with initialBuffering before reBuffering at the end; ping is not a
     * parameter here and stays null.
     */
    public ResultHistoryModel(String id, String tgl, String operator_brand, String ip_address, String download, String upload, String url, String throughput, String loadingTime, String type, String initialBuffering, String reBuffering) {
        this.id = id;
        this.reBuffering = reBuffering;
        this.initialBuffering = initialBuffering;
        this.tgl = tgl;
        this.operator_brand = operator_brand;
        this.ip_address = ip_address;
        this.download = download;
        this.upload = upload;
        this.url = url;
        this.throughput = throughput;
        this.loadingTime = loadingTime;
        this.type = type;
    }

    /**
     * Takes fourteen arguments with mode second, right after id, while the other constructors put
     * tgl there; ping and both buffering fields stay null.
     */
    public ResultHistoryModel(String id, String mode ,String tgl, String operator_brand, String ip_address, String download, String upload, String url, String throughput, String loadingTime, String type, String distance, String duration, String average) {
        this.id = id;
        this.mode = mode;
        this.distance = distance;
        this.duration = duration;
        this.average = average;

        this.tgl = tgl;
        this.operator_brand = operator_brand;
        this.ip_address = ip_address;
        this.download = download;
        this.upload = upload;
        this.url = url;
        this.throughput = throughput;
        this.loadingTime = loadingTime;
        this.type = type;
    }

    public String getAverage() {
        return average;
    }

    public String getDistance() {
        return distance;
    }

    public String getDownload() {
        return download;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getInitialBuffering() {
        return initialBuffering;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getMode() {
        return mode;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public String getPing() {
        return ping;
    }

    public String getReBuffering() {
        return reBuffering;
    }

    public String getTgl() {
        return tgl;
    }

    public String getThroughput() {
        return throughput;
    }

    public String getType() {
        return type;
    }

    public String getUpload() {
        return upload;
    }

    public String getUrl() {
        return url;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialBuffering(String initialBuffering) {
        this.initialBuffering = initialBuffering;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public void setReBuffering(String reBuffering) {
        this.reBuffering = reBuffering;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public void setThroughput(String throughput) {
        this.throughput = throughput;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
