// Stand-in for the easypermission library's callback (not served): the outcome of
// EasyPermissionActivity.C(...), with the member names the app implements.
package com.lalosoft.easypermission;

public interface PermissionCallback {
    void onGranted(String[] permissions);

    void onDenied(String[] permissions);
}
