/*
 * Maps a JSON reply by Gson into a message, an Integer status and a nested Result. The Result
 * carries a text status, an update stamp and usage figures for 2G, 3G, 4G, 5G and Wi-Fi as Double
 * values. The usage keys match those of ResponseGetMyStat's Result, but here they are numbers, so
 * callers can do arithmetic without parsing. The getters and setters only read and replace fields.
 */
package com.bridara.sigmon2021.models.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseMyStat {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("status")
    @Expose
    private Integer status;
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public Result getResult() {
        return result;
    }
    public void setResult(Result result) {
        this.result = result;
    }
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Inner, non-static class, so a hand-built instance needs an enclosing response, as in
     * reply.new Result().
     */
    public class Result{
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        /**
         * Double fields: a JSON number 2.5 is stored as 2.5, but a missing key leaves null.
         * Unboxing that null into a double, such as in usageFiveG + usageWifi, throws
         * NullPointerException.
         */
        @SerializedName("usage_five_g")
        @Expose
        private Double usageFiveG;
        @SerializedName("usage_four_g")
        @Expose
        private Double usageFourG;
        @SerializedName("usage_three_g")
        @Expose
        private Double usageThreeG;
        @SerializedName("usage_two_g")
        @Expose
        private Double usageTwoG;
        @SerializedName("usage_wifi")
        @Expose
        private Double usageWifi;
        /**
         * Returns the inner text status, which is separate from the Integer status of the outer
         * reply.
         */
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getUpdatedAt() {
            return updatedAt;
        }
        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
        public Double getUsageFiveG() {
            return usageFiveG;
        }
        public void setUsageFiveG(Double usageFiveG) {
            this.usageFiveG = usageFiveG;
        }
        public Double getUsageFourG() {
            return usageFourG;
        }
        public void setUsageFourG(Double usageFourG) {
            this.usageFourG = usageFourG;
        }
        public Double getUsageThreeG() {
            return usageThreeG;
        }
        public void setUsageThreeG(Double usageThreeG) {
            this.usageThreeG = usageThreeG;
        }
        public Double getUsageTwoG() {
            return usageTwoG;
        }
        public void setUsageTwoG(Double usageTwoG) {
            this.usageTwoG = usageTwoG;
        }
        public Double getUsageWifi() {
            return usageWifi;
        }
        public void setUsageWifi(Double usageWifi) {
            this.usageWifi = usageWifi;
        }
    }
}
