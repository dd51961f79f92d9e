package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

/**
 * Records a news item by its id and a timestamp kept as text, and writes just those two values as
 * id_news and timestamp in ContentValues.
 */
public class NewsReport extends Report {
  private String id_news;
  private String timestamp;

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("id_news", id_news);
    values.put("timestamp", timestamp);

    return values;
  }

  public String getId_news() {
    return id_news;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setId_news(String id_news) {
    this.id_news = id_news;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
}
