/*
 * Static factories that only build a Toast; the caller must call show() on the result.
 */
package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.widget.Toast;

/** Short messages of the Java-era screens, over android.widget.Toast. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /** An error message; withIcon puts a warning sign before it. */
    public static Toast makeErrorText(Context context, CharSequence message, int duration, boolean withIcon) {
        // The message passes through unchanged when withIcon is false.
        return Toast.makeText(context, withIcon ? "\u26A0 " + message : message, duration);
    }

    /**
     * error and success build the same plain toast as makeText, passing the message and duration
     * straight through.
     */
    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
