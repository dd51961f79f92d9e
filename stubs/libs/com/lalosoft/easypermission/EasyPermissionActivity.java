// Stand-in for com.lalosoft.easypermission.EasyPermissionActivity (not served by the registries):
// an activity whose C(permissions, callback) asks for permissions through Android's own request
// and answers the callback with the outcome. Only the member the app calls.
package com.lalosoft.easypermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class EasyPermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 0x5e;
    private PermissionCallback pending;

    /** Asks for the permissions; the callback hears onGranted when all are granted, else onDenied. */
    public void C(String[] permissions, PermissionCallback callback) {
        pending = callback;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) return;
        PermissionCallback callback = pending;
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.onGranted(permissions); else callback.onDenied(permissions);
    }
}
