/*
 * Records one video-test entry as four strings, an id, an IP address, an operator and a time, with
 * plain getters and setters and no validation.
 */
package com.bridara.sigmon2021.models.aduanmasyarakat;

public class VideoTestIssueModel {

    private String id, ipAddress, operator_brand, time;

    /**
     * All four parameters are Strings, so swapped arguments compile; the order is id, ipAddress,
     * operator_brand, time.
     */
    public VideoTestIssueModel(String id, String ipAddress, String operator_brand, String time) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.operator_brand = operator_brand;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getOperator_brand() {
        return operator_brand;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setOperator_brand(String operator_brand) {
        this.operator_brand = operator_brand;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
