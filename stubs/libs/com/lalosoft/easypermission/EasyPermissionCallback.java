// Stand-in for the easypermission library's callback (not served): the outcome of
// EasyPermissionActivity.askPermission(...), as the library names it.
package com.lalosoft.easypermission;

public interface EasyPermissionCallback {
    void onRequestPermissionGranted(String[] permissions);

    void onRequestPermissionDenied(String[] permissions);
}
