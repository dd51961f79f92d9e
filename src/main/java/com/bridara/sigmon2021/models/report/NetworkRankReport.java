package com.bridara.sigmon2021.models.report;

/**
 * Holds one network's download and upload figures, optionally with latency and reability, for
 * ranking; nothing can change them after construction since only getters are exposed.
 */
public class NetworkRankReport {

  private String network;
  private double download;
  private double upload;
  private long latency;
  private long reability;

  public NetworkRankReport(String mNetwork, double mDReceive, double mDPublish, long mLatency, long mReability)
  {
    network = mNetwork;
    download = mDReceive;
    upload = mDPublish;
    latency = mLatency;
    reability = mReability;
  }

  /**
   * Latency and reability stay at their default 0 here, so getLatency() and getReability() return
   * 0 for objects made this way.
   */
  public NetworkRankReport(String mNetwork, double mDReceive, double mDPublish)
  {
    network = mNetwork;
    download = mDReceive;
    upload = mDPublish;
  }

  public double getDownload() {
    return download;
  }

  public long getLatency() {
    return latency;
  }

  public String getNetwork() {
    return network;
  }

  public long getReability() {
    return reability;
  }

  public double getUpload() {
    return upload;
  }
}
