package com.bridara.sigmon2021.models.report;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps a JSON response with message, result and status into this class, with the nested
 * result object becoming a Result holding test_id and type; the JSON keys come from the
 * SerializedName values, not the Java field names.
 */
public class RatingReport {

  @SerializedName("message")
  private String message;

  @SerializedName("result")
  private Result result;

  /**
   * status is an Integer rather than int, so it is null when the key is absent from the JSON.
   */
  @SerializedName("status")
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

  public class Result {
    @SerializedName("test_id")
    private Integer testId;

    @SerializedName("type")
    private String type;

    public Integer getTestId() {
      return testId;
    }

    public String getType() {
      return type;
    }

    public void setTestId(Integer testId) {
      this.testId = testId;
    }

    public void setType(String type) {
      this.type = type;
    }
  }
}
