/*
 * Wraps one private SharedPreferences file. The token is mirrored in a public field loaded at
 * construction, and the other values are read or written straight through. The onboarding flag has
 * static accessors that need only a Context.
 */
package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Java-era session store: the device's messaging token, whether it still has to be synced,
 * the onboarding flag the welcome screen reads, and the last connection type the RF screen saw.
 */
public class SessionManager {
    private static final String PREFS = "com.bridara.sigmon2021.session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SYNC_PENDING = "sync_pending";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_CONN_TYPE = "conn_type";

    private final SharedPreferences prefs;

    /** The saved messaging token, or null before one was saved. */
    public String token;

    public SessionManager(Context context) {
        prefs = prefs(context);
        token = prefs.getString(KEY_TOKEN, null);
    }

    /**
     * Static, so the static flag accessors reach the same file that instances use.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Updates both the public field and the file; another instance's field keeps the value it
     * loaded at construction until that instance is rebuilt.
     */
    public void setToken(String token) {
        this.token = token;
        // apply writes in the background, while the field already holds the new value.
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public void setSyncPending(boolean pending) {
        prefs.edit().putBoolean(KEY_SYNC_PENDING, pending).apply();
    }

    public Integer getConnType() {
        // Returns 0 when no type was ever saved.
        return prefs.getInt(KEY_CONN_TYPE, 0);
    }

    public void setConnType(int connType) {
        prefs.edit().putInt(KEY_CONN_TYPE, connType).apply();
    }

    /**
     * The welcome screen shows its pages while this holds and sends the user on to the splash
     * otherwise; finishing the pages clears it, so a new install sees them once.
     */
    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED_IN, true);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }
}
