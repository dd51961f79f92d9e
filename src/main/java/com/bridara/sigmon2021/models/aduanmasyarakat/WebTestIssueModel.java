/*
 * Stores one web-test entry; unlike the other issue models it keeps throughput as a double and
 * loading time as a long, while id, operator, time and URL stay strings. No values are checked or
 * converted.
 */
package com.bridara.sigmon2021.models.aduanmasyarakat;

public class WebTestIssueModel {

    private String id, operator_brand, time, url;
    private long loadingTime;
    private double throughput;

    /**
     * Parameter order differs from field declaration order; a long given as throughput widens to
     * double silently, whereas a double given as loadingTime fails to compile.
     */
    public WebTestIssueModel(String id, double throughput, long loadingTime, String operator_brand, String time, String url) {
        this.id = id;
        this.throughput = throughput;
        this.loadingTime = loadingTime;
        this.operator_brand = operator_brand;
        this.time = time;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public long getLoadingTime() {
        return loadingTime;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public double getThroughput() {
        return throughput;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
