/*
 * Holds the web part of a multi-test result as three strings, a URL, a loading time and a
 * throughput, kept as text with no parsing.
 */
package com.bridara.sigmon2021.models.multitest;

public class MultiTestWebModel {

    private String url_web, loading_time_web, throughput_web;

    /**
     * Argument order is url, loading time, throughput; all are Strings, so a swap is not caught at
     * compile time.
     */
    public MultiTestWebModel(String url_web, String loading_time_web, String throughput_web) {
        this.url_web = url_web;
        this.loading_time_web = loading_time_web;
        this.throughput_web = throughput_web;
    }

    public String getLoading_time_web() {
        return loading_time_web;
    }

    public String getThroughput_web() {
        return throughput_web;
    }

    public String getUrl_web() {
        return url_web;
    }

    public void setLoading_time_web(String loading_time_web) {
        this.loading_time_web = loading_time_web;
    }

    public void setThroughput_web(String throughput_web) {
        this.throughput_web = throughput_web;
    }

    public void setUrl_web(String url_web) {
        this.url_web = url_web;
    }
}
