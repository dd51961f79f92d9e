/*
 * Holds one signal-measurement record as public fields, which Gson maps to and from JSON using the
 * name in each @SerializedName. Each subclass decides, in toContentValues, which of these fields
 * become entries of an Android ContentValues row. Getters and setters read or write the field
 * directly, with two exceptions: getSignalStrength returns 0 in place of Integer.MAX_VALUE, and
 * networkTechToString turns the networkTech code into a label. Boxed fields (Integer, Double) can
 * stay null, while primitive fields always hold a value, 0 or false if never set.
 */
package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Abstract, so only subclasses are created; they share every field below, and each one supplies
 * its own column mapping.
 */
public abstract class Report {

    /**
     * WiFi is 1 and each cellular generation uses its own number, e.g. TYPE_4G is 4. These are
     * static fields, and Gson by default leaves static fields out of an instance's JSON, so these
     * annotations do not put the constants into the output.
     */
    @SerializedName("TYPE_2G")
    @Expose
    public final static int TYPE_2G = 2;

    @SerializedName("TYPE_3G")
    @Expose
    public final static int TYPE_3G = 3;

    @SerializedName("TYPE_4G")
    @Expose
    public final static int TYPE_4G = 4;

    @SerializedName("TYPE_WIFI")
    @Expose
    public final static int TYPE_WIFI = 1;

    /**
     * Marked transient, so Gson with its default settings neither writes this field nor reads it
     * back. It is reached only through getId and setId, and none of the subclasses here put it
     * into their ContentValues.
     */
    @SerializedName("id")
    @Expose
    public transient long id;

    @SerializedName("version")
    @Expose
    public String version;

    /**
     * Kept as a String; RfParam and RfReport copy it unchanged into their time entry.
     */
    @SerializedName("time")
    @Expose
    public String time;

    /**
     * A primitive double defaults to 0.0, so an unset position reads as the point 0,0.
     * RoutePointReport declares its own latitude and longitude and overrides the accessors, so for
     * that subclass the accessors never touch these base fields.
     */
    @SerializedName("latitude")
    @Expose
    public double latitude;

    @SerializedName("longitude")
    @Expose
    public double longitude;

    /**
     * Can hold Integer.MAX_VALUE; only getSignalStrength maps that value to 0. RfParam and
     * RfReport put this field into ContentValues exactly as stored.
     */
    @SerializedName("signalStrength")
    @Expose
    public int signalStrength;

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Put under the conn_type key by every subclass here.
     */
    @SerializedName("connType")
    @Expose
    public int connType;

    /**
     * Code read by networkTechToString; any value outside 1 to 15 is labelled Unknown.
     */
    @SerializedName("networkTech")
    @Expose
    public int networkTech;

    @SerializedName("appname")
    @Expose
    public String appname;

    @SerializedName("deviceId")
    @Expose
    public String deviceId;

    @SerializedName("imei")
    @Expose
    public String imei;

    @SerializedName("serverIP")
    @Expose
    public String serverIP;

    /**
     * Boxed, so it can be null. With default settings Gson leaves null fields out of its output,
     * whereas primitive fields always appear.
     */
    @SerializedName("quality")
    @Expose
    public Integer quality;

    /**
     * Held as Strings, so leading zeros in these codes are kept as written.
     */
    @SerializedName("mcc")
    @Expose
    public String mcc;

    @SerializedName("mnc")
    @Expose
    public String mnc;

    @SerializedName("device")
    @Expose
    public String device;

    @SerializedName("psc")
    @Expose
    public String psc;

    @SerializedName("pc")
    @Expose
    public String pc;

    /**
     * lac is a boxed Integer, while cid is a primitive int. An unset lac stays null and is stored
     * as a null entry by the subclasses, but an unset cid is written as 0.
     */
    @SerializedName("lac")
    @Expose
    public Integer lac;

    @SerializedName("cid")
    @Expose
    public int cid;

    @SerializedName("ncid")
    @Expose
    public String ncid;

    @SerializedName("bsc")
    @Expose
    public Integer bsc;

    @SerializedName("rnc")
    @Expose
    public Integer rnc;

    @SerializedName("rxlev")
    @Expose
    public Integer rxlev;

    @SerializedName("rxqual")
    @Expose
    public Integer rxqual;

    @SerializedName("enb")
    @Expose
    public Integer enb;

    @SerializedName("rsrp")
    @Expose
    public Integer rsrp;

    @SerializedName("rsrq")
    @Expose
    public Integer rsrq;

    @SerializedName("rscp")
    @Expose
    public Integer rscp;

    @SerializedName("snr")
    @Expose
    public String snr;

    @SerializedName("ecno")
    @Expose
    public Integer ecno;

    @SerializedName("frequency")
    @Expose
    public String frequency;

    @SerializedName("bws")
    @Expose
    public String bws;

    @SerializedName("pci")
    @Expose
    public String pci;

    @SerializedName("rssi")
    @Expose
    public String rssi;

    @SerializedName("rfc")
    @Expose
    public String rfc;

    @SerializedName("gnb_id")
    @Expose
    public String gnb_id;

    @SerializedName("ssrsrp")
    @Expose
    public String ssrsrp;

    @SerializedName("ssrsrq")
    @Expose
    public String ssrsrq;

    @SerializedName("sssinr")
    @Expose
    public String sssinr;

    @SerializedName("band")
    @Expose
    public String band;

    @SerializedName("tac")
    @Expose
    public String tac;

    @SerializedName("isp")
    @Expose
    public String isp;

    @SerializedName("lteRssi")
    @Expose
    public Integer lteRssi;

    /**
     * The only Double field, so it can carry a fractional value or be null.
     */
    @SerializedName("lteSnr")
    @Expose
    public Double lteSnr;

    @SerializedName("lteCqi")
    @Expose
    public Integer lteCqi;

    @SerializedName("fauthz")
    @Expose
    public int fauthz;

    @SerializedName("cqi")
    @Expose
    public String cqi;

    @SerializedName("rfparamId")
    @Expose
    public String rfparamId;

    @SerializedName("enb_id")
    @Expose
    public String enb_id;

    @SerializedName("lcid")
    @Expose
    public String lcid;

    @SerializedName("rating_org")
    @Expose
    public String rating_org;

    @SerializedName("rating_isp")
    @Expose
    public String rating_isp;

    @SerializedName("rating_value")
    @Expose
    public int rating_value;

    @SerializedName("ip_address")
    @Expose
    public String ip_address;

    @SerializedName("mccEnd")
    @Expose
    public String mccEnd;

    @SerializedName("mncEnd")
    @Expose
    public String mncEnd;

    @SerializedName("imsi")
    @Expose
    public String imsi;

    @SerializedName("msisdn")
    @Expose
    public String msisdn;

    @SerializedName("status")
    @Expose
    public int status;

    /**
     * RoutePointReport declares a separate int ack with setAck(int). That method overloads
     * setAck(boolean) rather than replacing it, so the two values are stored apart.
     */
    @SerializedName("ack")
    @Expose
    public boolean ack;

    /**
     * Declared long, so totals beyond the int range fit.
     */
    @SerializedName("trafficMobile")
    @Expose
    public long trafficMobile;

    @SerializedName("trafficWifi")
    @Expose
    public long trafficWifi;

    /**
     * Unlike the transient id, this field is part of Gson's JSON mapping.
     */
    @SerializedName("insert_id")
    @Expose
    public long insert_id;

    /**
     * Each subclass chooses its own keys and fields. Most keys are snake_case and differ from the
     * JSON names, e.g. connType is stored under conn_type.
     */
    public abstract ContentValues toContentValues();

    public String getAppname() {
        return appname;
    }

    public String getBand() {
        return band;
    }

    public Integer getBsc() {
        return bsc;
    }

    public String getBws() {
        return bws;
    }

    public int getCid() {
        return cid;
    }

    public int getConnType() {
        return connType;
    }

    public String getCqi() {
        return cqi;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getEcno() {
        return ecno;
    }

    public Integer getEnb() {
        return enb;
    }

    public String getEnb_id() {
        return enb_id;
    }

    public int getFauthz() {
        return fauthz;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getGnb_id() {
        return gnb_id;
    }

    /**
     * Returns 0 unless setId was called, including on objects built by Gson with default settings,
     * because the transient id is never read from JSON.
     */
    public long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public long getInsert_id() {
        return insert_id;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getIsp() {
        return isp;
    }

    public Integer getLac() {
        return lac;
    }

    /**
     * RoutePointReport overrides this getter and returns its own latitude field, so results depend
     * on the runtime class.
     */
    public double getLatitude() {
        return latitude;
    }

    public String getLcid() {
        return lcid;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getLteCqi() {
        return lteCqi;
    }

    public Integer getLteRssi() {
        return lteRssi;
    }

    public Double getLteSnr() {
        return lteSnr;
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

    public String getNcid() {
        return ncid;
    }

    public int getNetworkTech() {
        return networkTech;
    }

    public String getPc() {
        return pc;
    }

    public String getPci() {
        return pci;
    }

    public String getPsc() {
        return psc;
    }

    /**
     * Can return null; unboxing the result to int would then throw NullPointerException.
     */
    public Integer getQuality() {
        return quality;
    }

    public String getRating_isp() {
        return rating_isp;
    }

    public String getRating_org() {
        return rating_org;
    }

    public int getRating_value() {
        return rating_value;
    }

    public String getRfc() {
        return rfc;
    }

    public String getRfparamId() {
        return rfparamId;
    }

    public Integer getRnc() {
        return rnc;
    }

    public Integer getRscp() {
        return rscp;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public Integer getRsrq() {
        return rsrq;
    }

    public String getRssi() {
        return rssi;
    }

    public Integer getRxlev() {
        return rxlev;
    }

    public Integer getRxqual() {
        return rxqual;
    }

    public String getServerIP() {
        return serverIP;
    }

    /**
     * Copies the field into a local, then returns 0 if it equals Integer.MAX_VALUE. For example, a
     * stored -85 returns -85, and a stored 2147483647 returns 0. RoutePointReport overrides this
     * getter and skips the mapping.
     */
    public int getSignalStrength() {
        int signalStrength = this.signalStrength;
        if (signalStrength == Integer.MAX_VALUE) {
            return 0;
        }
        return signalStrength;
    }

    public String getSnr() {
        return snr;
    }

    public String getSsrsrp() {
        return ssrsrp;
    }

    public String getSsrsrq() {
        return ssrsrq;
    }

    public String getSssinr() {
        return sssinr;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public long getTrafficMobile() {
        return trafficMobile;
    }

    public long getTrafficWifi() {
        return trafficWifi;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAck() {
        return ack;
    }

    /**
     * Switches on the raw code. Codes 1 to 15 follow the numbering of Android's TelephonyManager
     * network-type constants, e.g. 13 gives LTE and 15 gives HSPA+. Every other value, including
     * the default 0 and any code above 15, falls through to Unknown.
     */
    public String networkTechToString() {
        switch (networkTech) {
            case 1:
                return "GPRS";
            case 2:
                return "EDGE";
            case 3:
                return "UMTS";
            case 4:
                return "CDMA";
            case 5:
                return "EvDo rev 0";
            case 6:
                return "EvDo rev A";
            case 7:
                return "1X RTT";
            case 8:
                return "HSDPA";
            case 9:
                return "HSUPA";
            case 10:
                return "HSPA";
            case 11:
                return "IDEN";
            case 12:
                return "EvDo rev B";
            case 13:
                return "LTE";
            case 14:
                return "EHRPD";
            case 15:
                return "HSPA+";
            default:
                return "Unknown";
        }
    }

    /**
     * Sets the inherited boolean only; RoutePointReport's int ack is not affected.
     */
    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setBsc(Integer bsc) {
        this.bsc = bsc;
    }

    public void setBws(String bws) {
        this.bws = bws;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public void setCqi(String cqi) {
        this.cqi = cqi;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEcno(Integer ecno) {
        this.ecno = ecno;
    }

    public void setEnb(Integer enb) {
        this.enb = enb;
    }

    public void setEnb_id(String enb_id) {
        this.enb_id = enb_id;
    }

    public void setFauthz(int fauthz) {
        this.fauthz = fauthz;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setGnb_id(String gnb_id) {
        this.gnb_id = gnb_id;
    }

    /**
     * The only way id gets a value, since Gson skips this transient field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setInsert_id(long insert_id) {
        this.insert_id = insert_id;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    /**
     * Overridden in RoutePointReport, where the value goes into that class's private field
     * instead.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLteCqi(Integer lteCqi) {
        this.lteCqi = lteCqi;
    }

    public void setLteRssi(Integer lteRssi) {
        this.lteRssi = lteRssi;
    }

    public void setLteSnr(Double lteSnr) {
        this.lteSnr = lteSnr;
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

    public void setNcid(String ncid) {
        this.ncid = ncid;
    }

    /**
     * No range check: any int is stored, and values outside 1 to 15 later read as Unknown.
     */
    public void setNetworkTech(int networkTech) {
        this.networkTech = networkTech;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public void setRating_isp(String rating_isp) {
        this.rating_isp = rating_isp;
    }

    public void setRating_org(String rating_org) {
        this.rating_org = rating_org;
    }

    public void setRating_value(int rating_value) {
        this.rating_value = rating_value;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setRfparamId(String rfparamId) {
        this.rfparamId = rfparamId;
    }

    public void setRnc(Integer rnc) {
        this.rnc = rnc;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setRxlev(Integer rxlev) {
        this.rxlev = rxlev;
    }

    public void setRxqual(Integer rxqual) {
        this.rxqual = rxqual;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    /**
     * Stores the raw value, including Integer.MAX_VALUE; the mapping to 0 happens only on read in
     * getSignalStrength.
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSnr(String snr) {
        this.snr = snr;
    }

    public void setSsrsrp(String ssrsrp) {
        this.ssrsrp = ssrsrp;
    }

    public void setSsrsrq(String ssrsrq) {
        this.ssrsrq = ssrsrq;
    }

    public void setSssinr(String sssinr) {
        this.sssinr = sssinr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrafficMobile(long trafficMobile) {
        this.trafficMobile = trafficMobile;
    }

    public void setTrafficWifi(long trafficWifi) {
        this.trafficWifi = trafficWifi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
