/*
 * Starts the app's monitoring services after a broadcast, gated by two boolean settings. On
 * Android 6.0 and later it also needs three grants: phone state, coarse location and the
 * usage-stats app op. Both settings come from the default shared preferences and default to false,
 * so nothing starts until they are turned on. When a grant is missing, a Handler re-checks every
 * 60 seconds, rereading the settings each time, until all three are granted.
 */
package com.bridara.sigmon2021.receiver;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.bridara.sigmon2021.service.MyStatService;
import com.bridara.sigmon2021.service.SignalBackgroundService;
import androidx.core.content.PermissionChecker;

public class BootReceiverTraffic extends BroadcastReceiver {
    public SharedPreferences prefs;
    public Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come before any service call below, since both helper methods start and stop
        // services through this field rather than a parameter.
        this.context = context;
        prefs = context.getSharedPreferences("com.konekthing.sniffy2", Context.MODE_PRIVATE);
        boolean isAppEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("com.konekthing.sniffy2.SettingsFragment.IS_APP_ENABLE", false);
        boolean isBackgroundEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("com.konekthing.sniffy2.SettingsFragment.IS_BACKGROUND_ENABLE", false);
        // checkOpNoThrow returns a mode value instead of throwing for a denied op, and only
        // MODE_ALLOWED, together with both permissions, lets the services start.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());

            // Periksa apakah izin baca status telepon, lokasi, dan usage stats sudah diberikan
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && mode == AppOpsManager.MODE_ALLOWED) {

                // Jalankan service jika izin sudah diberikan
                startStatService(isAppEnabled);
                // Runs even when isBackgroundEnabled is false, so a disabled setting actively
                // stops any running signal service.
                restartSignalService(isBackgroundEnabled);
            } else {
                // Jika izin belum diberikan, tunggu satu menit lalu periksa lagi
                scheduleDelayedPermissionCheck(context, isAppEnabled);
            }
        } else {
            // Untuk perangkat dengan Android versi < Marshmallow, langsung jalankan service
            startStatService(isAppEnabled);
            restartSignalService(isBackgroundEnabled);
        }
    }
    /**
     * Does nothing when the setting is off. On API 26 and later it must use
     * startForegroundService, which obliges the service to call startForeground soon after.
     */
    public void startStatService(boolean isAppEnabled){
        if (isAppEnabled) {
            final Intent intent = new Intent(context, MyStatService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }
    public void restartSignalService(Boolean isServiceStarted) {
        final Intent intent = new Intent(context, SignalBackgroundService.class);
        // Stops the service, then starts it again 500 ms later on a Handler bound to this thread,
        // so a running instance is torn down and created afresh instead of only receiving a new
        // start command.
        if (isServiceStarted) {
            context.stopService(intent);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }
            }, (long) 500);
        }else{
            context.stopService(intent);
        }
    }
    /**
     * Posts a one-shot check 60000 ms later on a Handler bound to the calling thread's Looper.
     */
    public final void scheduleDelayedPermissionCheck(final Context context, final boolean isAppEnabled) {
        // Tunggu selama 1 menit (60000 ms) sebelum memeriksa izin lagi
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reached only from the API 23+ branch of onReceive. If the grants are still
                // missing, it calls back through schedulePermissionCheck into this method, so
                // checks repeat every 60 seconds with no limit.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            android.os.Process.myUid(), context.getPackageName());

                    // Periksa lagi izin setelah waktu tunggu
                    if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && mode == AppOpsManager.MODE_ALLOWED) {

                        // Rereads both settings when the check runs rather than using the
                        // isAppEnabled argument, so a change made during the wait is honoured; the
                        // argument only travels on to the next reschedule.
                        final boolean isAppEnabled =  PreferenceManager.getDefaultSharedPreferences(context)
                                .getBoolean("com.konekthing.sniffy2.SettingsFragment.IS_APP_ENABLE", false);
                        final boolean isBackgroundEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                                .getBoolean("com.konekthing.sniffy2.SettingsFragment.IS_BACKGROUND_ENABLE", false);
                        // Jalankan service setelah izin diperoleh
                        startStatService(isAppEnabled);
                        restartSignalService(isBackgroundEnabled);
                    } else {
                        // Jika izin masih belum diberikan, jadwalkan ulang cek izin
                        schedulePermissionCheck(BootReceiverTraffic.this, context, isAppEnabled);
                    }
                }
            }
        }, 60000);
    }

    /**
     * Forwards to the given receiver's scheduleDelayedPermissionCheck. That receiver must already
     * have its context field set by onReceive for the later service calls to work.
     */
    public static void schedulePermissionCheck(BootReceiverTraffic bootReceiverTraffic, final Context context, final boolean isAppEnabled) {
        bootReceiverTraffic.scheduleDelayedPermissionCheck(context, isAppEnabled);
    }
}
