package com.bridara.sigmon2021.models.report;

import android.content.ContentValues;

/**
 * Records one app's download and upload amounts for a point in time and turns them into
 * ContentValues keyed time, appname, download and upload, with time taken from the Report
 * superclass.
 */
public class DataUsageReport extends Report {

    private String  appname   ;
    private double  download   ;
    private double  upload    ;


    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(4);
        values.put("time", time);
        values.put("appname", appname);
        values.put("download", download);
        values.put("upload", upload);

        return values;
    }

    @Override
    public String toString() {
        // Pieces are joined with no separator, so time 5 and appname x give "time : 5appname : x"
        // followed directly by the download label.
        return "time : " + time + "appname : " + appname +  "download : " + download +  "upload : " + upload ;
    }

    @Override
    public String getAppname() {
        return appname;
    }

    public double getDownload() {
        return download;
    }

    public double getUpload() {
        return upload;
    }

    @Override
    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDownload(double download) {
        this.download = download;
    }

    public void setUpload(double upload) {
        this.upload = upload;
    }
}
