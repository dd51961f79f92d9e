package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.widget.Toast;

/** The Java screens' toasts: an error or a success message, shown by the caller. */
public final class ToastHelper {
    private ToastHelper() {}

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
