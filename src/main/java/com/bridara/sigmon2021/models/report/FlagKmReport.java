package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

/**
 * Pairs a route id and km value with the inherited location, ack and fauthz fields, and turns them
 * into ContentValues for storage.
 */
public class FlagKmReport extends Report {
  private long routeId;
  private int km;
  private String ipAddress;
  private String operator_brand;

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);
    values.put("route_id", routeId);
    // The km value is stored under the flag_id key, so readers of the row find it there rather
    // than under a km column.
    values.put("flag_id", km);
    values.put("latitude", latitude);
    values.put("longitude", longitude);
    values.put("ack", ack);
    values.put("ipAddress", ipAddress);
    values.put("operator_brand", operator_brand);

    return values;
  }

  @Override
  public String toString() {
    // The text lists _id and fauthz, which toContentValues leaves out, and omits ipAddress and
    // operator_brand, which it writes.
    return "_id = " + id + "\n" +
            "route_id = " + routeId + "\n" +
            "flag_id = " + km + "\n" +
            "latitude = " + latitude + "\n" +
            "longitude = " + longitude + "\n" +
            "ack = " + ack + "\n" +
            "fauthz = " + fauthz + "\n";
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public int getKm() {
    return km;
  }

  public String getOperator_brand() {
    return operator_brand;
  }

  public long getRouteId() {
    return routeId;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public void setKm(int km) {
    this.km = km;
  }

  public void setOperator_brand(String operator_brand) {
    this.operator_brand = operator_brand;
  }

  public void setRouteId(long routeId) {
    this.routeId = routeId;
  }
}
