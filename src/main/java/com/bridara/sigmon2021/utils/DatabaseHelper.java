/*
 * A single process-wide SQLiteOpenHelper, built on the application context through getInstance. It
 * creates the three tables on first open and saves report lists into any of them.
 */
package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bridara.sigmon2021.models.report.Report;

import java.util.List;

/**
 * The app's local database: one table per stored test kind ("speed", "video", "web"), with the
 * columns the reports write (Report.toContentValues) and the history detail screens read.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The shared leading columns. The string ends with a comma so that each CREATE TABLE can
     * append its own columns. _id is the integer primary key that REPLACE matches on, and ack
     * starts at 0.
     */
    private static final String COMMON = "_id INTEGER PRIMARY KEY, time TEXT, conn_type INTEGER, latitude REAL,"
            + " longitude REAL, signal_strength INTEGER, lac INTEGER, cid INTEGER, network_tech INTEGER,"
            + " status INTEGER, rfparam_id TEXT, ipAddress TEXT, operator_brand TEXT, ack INTEGER DEFAULT 0, ";

    private static DatabaseHelper instance;

    public static synchronized DatabaseHelper getInstance(Context context) {
        // Synchronized so that two threads cannot both build an instance; using the application
        // context means no activity is kept alive.
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "sigmon.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE speed (" + COMMON + "ping INTEGER, download REAL, upload REAL, server_name TEXT,"
                + " server_ip TEXT, pc TEXT, jitter INTEGER, lost INTEGER, isp TEXT)");
        db.execSQL("CREATE TABLE video (" + COMMON + "video_id TEXT, initial_buffering INTEGER, re_buffering INTEGER,"
                + " throughput REAL, up_throughput REAL, duration INTEGER)");
        db.execSQL("CREATE TABLE web (" + COMMON + "url TEXT, loading_time INTEGER, throughput REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the reports in the table, one row per report id (a report stored again replaces its row). */
    public void save(String table, List<? extends Report> reports) {
        // Opens or creates the file on first use, which runs onCreate.
        SQLiteDatabase db = getWritableDatabase();
        for (Report report : reports) {
            // REPLACE deletes the old row and inserts a fresh one, so any column missing from the
            // new values, such as ack, goes back to its default. Rows are written one at a time,
            // and an empty list writes nothing.
            db.insertWithOnConflict(table, null, report.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
