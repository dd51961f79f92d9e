/*
 * Maps a history response from JSON with Gson. The top level holds a numeric code and a list of
 * Message rows, and each row keeps every measurement, network code and timestamp as text. The
 * @SerializedName keys bind JSON names such as ip_address and operator_brand to camel-case fields.
 * @Expose keeps each field included even when Gson is built to skip unannotated fields. Nothing is
 * converted or checked here, so callers parse numbers and handle missing keys themselves.
 */
package com.bridara.sigmon2021.models.resulthistory;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ResponseGetHistory {

    /**
     * Boxed Integer, so a response without "code" leaves it null, and comparing it with an int
     * through unboxing then throws NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Starts as null and stays null when the JSON has no "message" key, so callers must check it
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("message")
    private List<ResponseGetHistory.Message> message = null;

    public Integer getCode() {
        return code;
    }

    public List<ResponseGetHistory.Message> getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(List<ResponseGetHistory.Message> message) {
        this.message = message;
    }

    /**
     * One history row. Every field is a String, so values such as download, upload and throughput
     * arrive exactly as the server wrote them, and any key absent from the row stays null.
     */
    public class Message {

        @Expose
        @SerializedName("download")
        private String download;
        @Expose
        @SerializedName("ip_address")
        private String ipAddress;
        @Expose
        @SerializedName("loadingTime")
        private String loadingTime;
        @Expose
        @SerializedName("mcc")
        private String mcc;
        /**
         * The mcc/mnc pair and the mccEnd/mncEnd pair are filled from separate keys, and nothing
         * here checks that they agree.
         */
        @Expose
        @SerializedName("mccEnd")
        private String mccEnd;
        @Expose
        @SerializedName("mnc")
        private String mnc;
        @Expose
        @SerializedName("mncEnd")
        private String mncEnd;
        @Expose
        @SerializedName("operator_brand")
        private String operatorBrand;
        @Expose
        @SerializedName("throughput")
        private String throughput;
        /**
         * Kept as raw text; no date format is applied while parsing, so any conversion happens in
         * the caller.
         */
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("upload")
        private String upload;
        @Expose
        @SerializedName("url")
        private String url;

        public String getDownload() {
            return download;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccEnd() {
            return mccEnd;
        }

        public String getMnc() {
            return mnc;
        }

        public String getMncEnd() {
            return mncEnd;
        }

        public String getOperatorBrand() {
            return operatorBrand;
        }

        public String getThroughput() {
            return throughput;
        }

        public String getTime() {
            return time;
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

        public void setDownload(String download) {
            this.download = download;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccEnd(String mccEnd) {
            this.mccEnd = mccEnd;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public void setMncEnd(String mncEnd) {
            this.mncEnd = mncEnd;
        }

        public void setOperatorBrand(String operatorBrand) {
            this.operatorBrand = operatorBrand;
        }

        public void setThroughput(String throughput) {
            this.throughput = throughput;
        }

        public void setTime(String time) {
            this.time = time;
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

}
