/*
 * Forwards every broadcast it receives to one ConnectivityCallback without looking at the intent.
 */
package com.bridara.sigmon2021.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridara.sigmon2021.utils.ConnectivityCallback;

public class ConnectivityStatusReceiver  extends BroadcastReceiver {

    public ConnectivityCallback listener;

    public void setListener(ConnectivityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Has no null check, so setListener must run before the receiver is registered, or the
        // first broadcast throws NullPointerException.
        listener.onConnectivityChanged();
    }
}
