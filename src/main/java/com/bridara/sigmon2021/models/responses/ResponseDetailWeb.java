/*
 * Carries a JSON reply that Gson maps into a top-level message, an Integer status and one nested
 * Result object. The Result fields describe a single recorded test: device identifiers, cell and
 * operator codes, coordinates, server, throughput and timing. Gson writes the fields directly
 * through their SerializedName keys, so the getters only read what the parser left and the setters
 * only overwrite it. Nothing validates, converts or links the values. Any key missing from the
 * JSON leaves its field null, including result itself, so callers reach the inner values through
 * getResult() after a null check.
 */
package com.bridara.sigmon2021.models.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseDetailWeb {

    /**
     * Each field in this file carries Expose as well as SerializedName, so the same JSON keys are
     * read whether or not the Gson instance is built to skip unannotated fields.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * The outer status is an Integer. A JSON number such as 200 is stored as 200, but a missing
     * key leaves null, and unboxing that null, for example in status == 200, throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the very Result object held here, so calling its setters changes what every other
     * reader of this response sees.
     */
    public Result getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Result is an inner class rather than a static nested one, so code that builds one by hand
     * needs an enclosing instance, as in response.new Result(), before passing it to setResult.
     */
    public class Result {

        @SerializedName("app_version")
        @Expose
        private String appVersion;

        @SerializedName("cid")
        @Expose
        private String cid;

        @SerializedName("connType")
        @Expose
        private String connType;

        @SerializedName("connection_name")
        @Expose
        private String connectionName;

        @SerializedName("device")
        @Expose
        private String device;

        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        @SerializedName("fauthz")
        @Expose
        private String fauthz;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("imei")
        @Expose
        private String imei;

        @SerializedName("imsi")
        @Expose
        private String imsi;

        @SerializedName("ipAddress")
        @Expose
        private String ipAddress;

        @SerializedName("isp")
        @Expose
        private String isp;

        @SerializedName("isp_type_id")
        @Expose
        private String ispTypeId;

        @SerializedName("lac")
        @Expose
        private String lac;

        /**
         * Coordinates, like the other measurements here, are declared String, so Gson keeps them
         * as text. A JSON number 106.8 becomes the string "106.8", and callers must parse it
         * before doing arithmetic.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;

        @SerializedName("loadingTime")
        @Expose
        private String loadingTime;

        @SerializedName("longitude")
        @Expose
        private String longitude;

        @SerializedName("mcc")
        @Expose
        private String mcc;

        @SerializedName("mccEnd")
        @Expose
        private String mccEnd;

        @SerializedName("mnc")
        @Expose
        private String mnc;

        @SerializedName("mncEnd")
        @Expose
        private String mncEnd;

        @SerializedName("msisdn")
        @Expose
        private String msisdn;

        @SerializedName("networkTech")
        @Expose
        private String networkTech;

        /**
         * Typed Object, so the Java type follows the JSON token: null stays null, a number becomes
         * a Double (7 turns into 7.0), text becomes a String and a JSON object becomes a map.
         * Readers must test the type before casting.
         */
        @SerializedName("partner_id")
        @Expose
        private Object partnerId;

        @SerializedName("rfparamId")
        @Expose
        private String rfparamId;

        @SerializedName("server_ip")
        @Expose
        private String serverIp;

        @SerializedName("server_name")
        @Expose
        private String serverName;

        @SerializedName("signalStrength")
        @Expose
        private String signalStrength;

        /**
         * This status is text, unlike the Integer status of the outer response, so the two cannot
         * be compared without converting one of them.
         */
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("throughput")
        @Expose
        private String throughput;

        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("url")
        @Expose
        private String url;

        /**
         * The JSON key keeps its capital W. The field name can change freely, but altering the
         * SerializedName value would stop this field from being filled. Being Object, it follows
         * the same type rules as partnerId.
         */
        @SerializedName("WebTest_code")
        @Expose
        private Object webTestCode;

        /**
         * The getters return whatever the parser or a setter last stored, with no defaults, so any
         * key absent from the JSON reads back as null.
         */
        public String getAppVersion() {
            return appVersion;
        }

        public String getCid() {
            return cid;
        }

        public String getConnType() {
            return connType;
        }

        public String getConnectionName() {
            return connectionName;
        }

        public String getDevice() {
            return device;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getFauthz() {
            return fauthz;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getImsi() {
            return imsi;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getIsp() {
            return isp;
        }

        public String getIspTypeId() {
            return ispTypeId;
        }

        public String getLac() {
            return lac;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getLongitude() {
            return longitude;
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

        public String getMsisdn() {
            return msisdn;
        }

        public String getNetworkTech() {
            return networkTech;
        }

        /**
         * Returns the raw Object, whose runtime class depends on the JSON token that was read.
         */
        public Object getPartnerId() {
            return partnerId;
        }

        public String getRfparamId() {
            return rfparamId;
        }

        public String getServerIp() {
            return serverIp;
        }

        public String getServerName() {
            return serverName;
        }

        public String getSignalStrength() {
            return signalStrength;
        }

        public String getStatus() {
            return status;
        }

        public String getThroughput() {
            return throughput;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public Object getWebTestCode() {
            return webTestCode;
        }

        /**
         * The setters assign without checks or conversion, so a value set here, including null or
         * an empty string, is exactly what the getters later return.
         */
        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setConnType(String connType) {
            this.connType = connType;
        }

        public void setConnectionName(String connectionName) {
            this.connectionName = connectionName;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFauthz(String fauthz) {
            this.fauthz = fauthz;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setIsp(String isp) {
            this.isp = isp;
        }

        public void setIspTypeId(String ispTypeId) {
            this.ispTypeId = ispTypeId;
        }

        public void setLac(String lac) {
            this.lac = lac;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setNetworkTech(String networkTech) {
            this.networkTech = networkTech;
        }

        /**
         * Accepts any Object; if this Result is turned back into JSON by Gson, the value is
         * written according to its runtime class.
         */
        public void setPartnerId(Object partnerId) {
            this.partnerId = partnerId;
        }

        public void setRfparamId(String rfparamId) {
            this.rfparamId = rfparamId;
        }

        public void setServerIp(String serverIp) {
            this.serverIp = serverIp;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public void setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setThroughput(String throughput) {
            this.throughput = throughput;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWebTestCode(Object webTestCode) {
            this.webTestCode = webTestCode;
        }
    }
}
