// Stand-in for com.lalosoft.easypermission.EasyPermissionActivity (not served by the registries):
// an activity whose askPermission(permissions, callback) asks for permissions through Android's own
// request and answers the callback with the outcome. Only the member the app calls.
package com.lalosoft.easypermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class EasyPermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 0x5e;
    private EasyPermissionCallback pending;

    /**
     * Asks for the permissions; the callback hears onRequestPermissionGranted when all are granted,
     * else onRequestPermissionDenied.
     */
    public void askPermission(String[] permissions, EasyPermissionCallback callback) {
        pending = callback;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) return;
        EasyPermissionCallback callback = pending;
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.onRequestPermissionGranted(permissions); else callback.onRequestPermissionDenied(permissions);
    }
}
