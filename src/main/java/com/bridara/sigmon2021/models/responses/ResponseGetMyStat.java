/*
 * Carries a JSON reply that Gson maps into a message, an Integer status and a nested Result
 * holding one usage record. That record has an id, a fauthz_id, creation and update stamps, and
 * one usage figure each for 2G, 3G, 4G, 5G and Wi-Fi. Every Result field is a String, so values
 * stay in the form sent and nothing is summed or parsed here. The getters and setters only read
 * and replace fields.
 */
package com.bridara.sigmon2021.models.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseGetMyStat {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Left null when the reply has no result key, so callers must check it before reading usage
     * values.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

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
     * Inner, non-static class: building one in code needs an enclosing instance, as in stat.new
     * Result().
     */
    public class Result {

        /**
         * Timestamps are kept as the raw strings received; no date parsing or time zone handling
         * happens here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @SerializedName("fauthz_id")
        @Expose
        private String fauthzId;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        /**
         * Usage figures are Strings, so a JSON number 1024.5 is held as "1024.5". The same keys
         * are Double in ResponseMyStat, so values cannot be copied across without parsing.
         */
        @SerializedName("usage_five_g")
        @Expose
        private String usageFiveG;

        @SerializedName("usage_four_g")
        @Expose
        private String usageFourG;

        @SerializedName("usage_three_g")
        @Expose
        private String usageThreeG;

        @SerializedName("usage_two_g")
        @Expose
        private String usageTwoG;

        @SerializedName("usage_wifi")
        @Expose
        private String usageWifi;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFauthzId() {
            return fauthzId;
        }

        public String getId() {
            return id;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUsageFiveG() {
            return usageFiveG;
        }

        public String getUsageFourG() {
            return usageFourG;
        }

        public String getUsageThreeG() {
            return usageThreeG;
        }

        public String getUsageTwoG() {
            return usageTwoG;
        }

        public String getUsageWifi() {
            return usageWifi;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFauthzId(String fauthzId) {
            this.fauthzId = fauthzId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUsageFiveG(String usageFiveG) {
            this.usageFiveG = usageFiveG;
        }

        public void setUsageFourG(String usageFourG) {
            this.usageFourG = usageFourG;
        }

        public void setUsageThreeG(String usageThreeG) {
            this.usageThreeG = usageThreeG;
        }

        public void setUsageTwoG(String usageTwoG) {
            this.usageTwoG = usageTwoG;
        }

        public void setUsageWifi(String usageWifi) {
            this.usageWifi = usageWifi;
        }
    }
}
