/*
 * Turns the screen on when its broadcast arrives and lets it go again shortly after.
 */
package com.bridara.sigmon2021.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;

public class AlarmReceiver  extends BroadcastReceiver{

    // Wakes the device and holds the wake lock for five seconds
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP lights the screen at acquire time, and ON_AFTER_RELEASE keeps it
        // lit briefly after release.
        final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "AlarmReceiver");
        wakeLock.acquire();
        // Created without a Looper, so it binds to the thread running onReceive and the release
        // runs there after 5000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                wakeLock.release();
            }
        }, 5000);
    }
}
