/*
 * Runs an onboarding flow: a three-page ViewPager whose Next button advances pages, and whose last
 * page or Skip button starts a permission chain. On API 23 and up the chain goes from phone state
 * to location, then usage-stats access, then overlay permission. Each step moves on when its grant
 * is already present, and otherwise asks for it or opens a settings screen. onActivityResult
 * re-checks the two settings-based steps and resumes the chain, and the chain ends in
 * completeOnboarding, which opens the splash screen. Separately, onCreate starts a worker thread
 * that probes the network and, when the probe succeeds, fetches a Firebase messaging token and
 * stores it in the session.
 */
package com.bridara.sigmon2021.features.splashscreen;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bridara.sigmon2021.App;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.SessionManager;
import com.lalosoft.easypermission.EasyPermissionActivity;
import com.lalosoft.easypermission.EasyPermissionCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class WelcomeScreenActivity extends EasyPermissionActivity {

    @Nullable
    @BindView(R.id.btnNext)
    MaterialButton btnNext;

    @Nullable
    @BindView(R.id.btnSkip)
    MaterialButton btnSkip;

    @Nullable
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private SplashPagerAdapter pagerAdapter;

    /**
     * Created in onCreate. Its token field decides whether the Firebase token fetch starts.
     */
    private SessionManager prefs;

    /**
     * One layout per page. Its length is both the adapter's page count and the bound that the Next
     * button checks.
     */
    private int[] pageLayouts = {
            R.layout.layout_splash_first,
            R.layout.layout_splash_second,
            R.layout.layout_splash_third
    };

    private static int COUNTDOWN_SECONDS = 1 * 60;


    /**
     * Adds the offset to the pager's current index; for example, current 1 with offset 1 gives 2.
     * The result is not clamped, so the caller compares it with pageLayouts.length.
     */
    private int getNextPageIndex(int currentOffset) {
        int currentItem = viewPager.getCurrentItem();
        return currentItem + currentOffset;
    }

    @OnClick({R.id.btnNext, R.id.btnSkip})
    @Optional
    public void onClick(View v) {
        // The clicked view is compared by identity with the bound buttons. With three pages, Next
        // on index 2 gives 3, which is not below 3, so the permission chain starts instead of
        // paging.
        if (v == btnNext) {
            int nextPageIndex = getNextPageIndex(1);
            if (nextPageIndex < pageLayouts.length) {
                viewPager.setCurrentItem(nextPageIndex);
            } else {
                startCountdown();
            }
        } else if (v == btnSkip) {
            startCountdown();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        ButterKnife.bind(this);
        prefs = new SessionManager(this);

        // isInternetAvailable does a blocking HTTP request, so it runs on a worker thread, which
        // can wait for up to the connect and read timeouts, 5 s each.
        new Thread(() -> {
        // The token request runs only when the probe succeeds and the session's token field is
        // non-null. The Tasks API delivers the completion listener on the main thread later, so
        // this worker thread just starts the request and ends.
        if (isInternetAvailable() && prefs.token != null){
            //get token
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(result -> {
                if (!result.isSuccessful()) {
                    // message is built but never logged
                    new StringBuilder().append("").append(result.getException());
                } else {
                    // On success the token goes into a fresh SessionManager and the pending-sync
                    // flag ends false in either branch. The application-level save runs only when
                    // both storage permissions are already granted.
                    String deviceToken = (String) result.getResult();
                    new StringBuilder().append("").append(deviceToken);

                    SessionManager session = new SessionManager(this);
                    session.setToken(deviceToken);
                    session.setSyncPending(false);

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ((App) getApplication()).saveToken(deviceToken);
                    } else {
                        session.setSyncPending(false);
                    }
                }
            });
        }
        }).start();

        // Any exception from the adapter setup is swallowed, which leaves the pager without pages.
        try {
            pagerAdapter = new SplashPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception ex) {}

        // When the session is not logged in, the welcome pages are bypassed: the splash screen is
        // opened and this activity is finished right after setup.
        boolean loggedIn = SessionManager.isLoggedIn(this);
        if(!loggedIn) {
            goToSplash();
            finish();
        }

    }

    private void startCountdown() {
        // zero duration: onFinish runs right away
        CountDownTimer countDownTimer = new CountDownTimer(
                0L,
                0L
        ) {
            @Override
            public void onTick(long l) {
                new StringBuilder().append("OnTick : ").append(l);

            }

            @Override
            public void onFinish() {
                // Below API 23 permissions are granted at install, so onboarding completes at
                // once. Otherwise phone state is checked first. Only when it is granted does the
                // chain look at location, going straight to usage access when both location grants
                // are present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestPhoneStatePermission();
                    } else if (ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        checkUsageAccess();
                    } else {
                        requestLocationPermission();
                    }
                } else {
                    completeOnboarding();
                }
            }
        }.start();
    }

    /**
     * When the system asks for a rationale, a dialog pointing to app settings replaces the
     * request. Otherwise the camera permission is requested: a grant continues into the location
     * step and a denial requests it again.
     */
    public void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionRationale("Permission is needed to access your camera");
        } else {
            // askPermission is the permission request of the base class, called with a callback.
            askPermission(new String[]{Manifest.permission.CAMERA}, new EasyPermissionCallback() {
                @Override
                public void onRequestPermissionGranted(String[] permissions) {
                    if (ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        checkUsageAccess();
                    } else {
                        requestLocationPermission();
                    }
                }

                @Override
                public void onRequestPermissionDenied(String[] permissions) {
                    requestCameraPermission();
                }
            });
        }
    }

    /**
     * If either location permission needs a rationale, the settings dialog is shown instead of
     * asking. A grant moves on to usage access, and a denial shows the same dialog rather than
     * asking again.
     */
    public void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationale("Permission is needed to access your location");
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showPermissionRationale("Permission is needed to access your location");
        } else {
            askPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new EasyPermissionCallback() {
                @Override
                public void onRequestPermissionGranted(String[] permissions) {
                    checkUsageAccess();
                }

                @Override
                public void onRequestPermissionDenied(String[] permissions) {
                    showPermissionRationale("Permission is needed to access your location");
                }
            });
        }
    }

    /**
     * A grant of phone state checks location the same way the countdown's branch does. A denial,
     * like a pending rationale, shows the settings dialog.
     */
    public void requestPhoneStatePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            showPermissionRationale("Permission is needed to access your phone");
        } else {
            askPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, new EasyPermissionCallback() {
                @Override
                public void onRequestPermissionGranted(String[] permissions) {
                    if (ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(WelcomeScreenActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        checkUsageAccess();
                    } else {
                        requestLocationPermission();
                    }
                }

                @Override
                public void onRequestPermissionDenied(String[] permissions) {
                    showPermissionRationale("Permission is needed to access your phone");
                }
            });
        }
    }

    /**
     * If either storage permission needs a rationale, the settings dialog is shown. A grant moves
     * on to usage access and a denial requests the permissions again.
     */
    public void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale("Permission is needed to access your storage");
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationale("Permission is needed to access your storage");
        } else {
            askPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new EasyPermissionCallback() {
                @Override
                public void onRequestPermissionGranted(String[] permissions) {
                    checkUsageAccess();
                }

                @Override
                public void onRequestPermissionDenied(String[] permissions) {
                    requestStoragePermission();
                }
            });
        }
    }

    /**
     * On API 23 and up without overlay permission, the dialog is non-cancelable. Its only button
     * opens this package's overlay settings with request code 1001, which onActivityResult
     * handles. With the permission, or below API 23, onboarding completes.
     */
    private void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.access_drw_overlay))
                        .setCancelable(false)
                        .setPositiveButton("Go to setting", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 1001);
                            }
                        })
                        .show();
            } else {
                completeOnboarding();
            }
        } else {
            completeOnboarding();
        }
    }

    /**
     * Queries the usage-stats app-op for this app's uid. Any mode other than MODE_ALLOWED,
     * MODE_DEFAULT included, counts as not granted and shows a non-cancelable dialog leading to
     * usage access settings under request code 1002.
     */
    private void checkUsageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                    android.os.Process.myUid(), getPackageName());
            if (mode != AppOpsManager.MODE_ALLOWED) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.access_usage_data))
                        .setCancelable(false)
                        .setPositiveButton("Go to setting", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                startActivityForResult(intent, 1002);
                            }
                        })
                        .show();
            } else {
                checkOverlayPermission();
            }
        } else {
            checkOverlayPermission();
        }
    }

    /**
     * On API 29 and later only ANDROID_ID is used. Earlier versions prefer Build.SERIAL and fall
     * back to ANDROID_ID when it is null. (Named apart from Context.getDeviceId(), an int since API 34.)
     */
    public String getDeviceIdentifier() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            String serial = Build.SERIAL;
            if (serial != null) {
                return serial;
            }
            return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public boolean isRouteEnabled() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        return pref.getBoolean("RouteActivity.key_route_enables", false);
    }

    /**
     * Sets a permit-all StrictMode thread policy on the calling thread so that the blocking
     * request is not rejected on the main thread. The probe URL comes from a system property with
     * a built-in default. The method returns true only when a network is connected and the probe
     * answers HTTP 200; any other code, an IOException or no active network yields false.
     */
    public boolean isInternetAvailable() {
        StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(newPolicy);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            try {
                URL url = new URL(System.getProperty("sigmon.connectivity.url", "https://connectivity-check.example/"));
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestProperty("User-Agent", "test");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(5000);
                urlc.setReadTimeout(5000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {

            }
        }
        return false;
    }

    /**
     * Callers rely on this finishing the welcome activity so that it leaves the back stack.
     */
    private void goToSplash(){
        Intent new_act = new Intent(this, SplashScreenActivity.class);
        startActivity(new_act);
        finish();
    }

    /**
     * Records the logged-in flag as false through SessionManager before moving on. The route
     * preference read here is discarded, because the splash screen performs its own route check.
     */
    private void completeOnboarding() {
        SessionManager.setLoggedIn(this, false);
        isRouteEnabled();
        goToSplash();

    }

    /**
     * Request 1002 returns from usage access settings: if access is allowed the chain moves to the
     * overlay step, otherwise the usage dialog is shown again. Request 1001 returns from overlay
     * settings: if the permission is still missing the overlay dialog repeats, and if it is
     * granted onboarding completes. Both branches are guarded for API 23 and up, the only case in
     * which these requests are started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                        android.os.Process.myUid(), getPackageName());
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    checkOverlayPermission();
                } else {
                    checkUsageAccess();
                }
            }
        } else if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    checkOverlayPermission();
                } else {
                    completeOnboarding();
                }
            }
        }
    }

    /**
     * Neither button continues the permission chain from here. OK opens this app's system details
     * page in a new task, and Cancel only dismisses the dialog.
     */
    private void showPermissionRationale(String string) {
        new AlertDialog.Builder(this)
                .setTitle("Permission Needed")
                .setMessage(string)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Pages are plain inflated views, so isViewFromObject compares identity with the object that
     * instantiateItem returned. The inflater is fetched again for every page.
     */
    private class SplashPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false and addView follows, so the view is added exactly once and
            // destroyItem removes that same instance.
            View view = inflater.inflate(pageLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
