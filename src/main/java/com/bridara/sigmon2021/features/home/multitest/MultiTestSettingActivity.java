/*
 * Runs the multi-test settings screen: onCreate inflates the layout, binds views through
 * ButterKnife and adds a settings fragment. A restore click writes default retry counts and turns
 * every test on before adding a new fragment. Back navigation copies the three stored test flags
 * into shared static fields and leaves only when at least one of them is on. The preferences field
 * is assigned in showSettingsFragment, so enableAllTests and validateAndExit depend on that having
 * run, which onCreate guarantees.
 */
package com.bridara.sigmon2021.features.home.multitest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.ui.BaseActivity;
import com.bridara.sigmon2021.utils.MaybeNull;
import com.bridara.sigmon2021.utils.ToastMaker;

public class MultiTestSettingActivity extends BaseActivity {

    /**
     * Key for the one-click retry count, written by resetRetryCounts together with the three
     * per-test retry keys.
     */
    public static final String oneClickRetryKey = "key_num_of_re_oneclicktest";
    public static final String restoreOneClickRetryKey = "restore_key_num_of_re_oneclicktest";

    /**
     * Value that resetRetryCounts writes to every retry key.
     */
    public static final int defaultRetryCount = 1;

    /**
     * Static copies of the three test flags, starting true and updated only in validateAndExit, so
     * other code sees the values from the most recent exit attempt, shared by every instance.
     */
    public static Boolean speedEnabled = true;
    public static Boolean webEnabled = true;
    public static Boolean videoEnabled = true;
    /**
     * Starts null; setBackEnabled assigns it before validateAndExit unboxes it, so that read never
     * sees null.
     */
    public static Boolean backEnabled;

    @BindView(R.id.ivBtnBack)
    @MaybeNull
    public ImageView ivBtnBack;

    @BindView(R.id.btnRestore)
    @MaybeNull
    public LinearLayout btnRestore;

    /**
     * Default shared preferences, assigned in showSettingsFragment rather than at construction.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_test_setting);
        ButterKnife.bind(this);
        showSettingsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call reassigns preferences and hands a new MultiTestSettingsFragment for R.id.container
     * to the support fragment manager.
     */
    public final void showSettingsFragment() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        getSupportFragmentManager().r().g(R.id.container, new MultiTestSettingsFragment()).r();
    }

    @OnClick({
        R.id.ivBtnBack,
        R.id.btnRestore
    })
    @Optional
    public void onClick(View view) {
        if (view == ivBtnBack) {
            onBackPressed();
        } else if (view == btnRestore) {
            resetRetryCounts();
            enableAllTests();
            showSettingsFragment();
        }
    }

    /**
     * Updates the shared static flag and mirrors it onto the back button's enabled state.
     */
    public final void setBackEnabled(Boolean enabled) {
        backEnabled = enabled;
        ivBtnBack.setEnabled(enabled);
    }

    /**
     * These counts go to the store returned by getPreferences(), not the preferences field used
     * for the test flags; each uses its own edit and apply, and apply changes the in-memory values
     * immediately.
     */
    public final void resetRetryCounts() {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit()
                .putInt("key_num_of_re_speedtest", defaultRetryCount).apply();
        sharedPreferences.edit()
                .putInt("key_num_of_re_webtest", defaultRetryCount).apply();
        sharedPreferences.edit()
                .putInt("key_num_of_re_videotest", defaultRetryCount).apply();
        sharedPreferences.edit()
                .putInt(oneClickRetryKey, defaultRetryCount).apply();
    }

    /**
     * Sets all three test flags true in preferences; preferences must already be assigned.
     */
    public final void enableAllTests() {
        preferences.edit()
                .putBoolean("com.konekthing.sniffy2.KEY_SPEED_ENABLE", true).apply();
        preferences.edit()
                .putBoolean("com.konekthing.sniffy2.KEY_WEB_ENABLE", true).apply();
        preferences.edit()
                .putBoolean("com.konekthing.sniffy2.KEY_VIDEO_ENABLE", true).apply();
    }

    @Override
    public void onBackPressed() {
        validateAndExit();
    }

    /**
     * Flags default to true, so a flag never stored counts as on. Example: speed false, web false
     * and video true leaves the screen. All three false shows the toast, turns every test back on
     * and shows the fragment again without leaving.
     */
    public final void validateAndExit() {
        setBackEnabled(true);
        if (backEnabled) {
            speedEnabled = preferences.getBoolean("com.konekthing.sniffy2.KEY_SPEED_ENABLE", true);
            webEnabled = preferences.getBoolean("com.konekthing.sniffy2.KEY_WEB_ENABLE", true);
            videoEnabled = preferences.getBoolean("com.konekthing.sniffy2.KEY_VIDEO_ENABLE", true);
            if (speedEnabled || webEnabled || videoEnabled) {
                super.onBackPressed();
                finish();
            } else if(!speedEnabled && !webEnabled && !videoEnabled) {
                ToastMaker.makeText(this,"One of test scenario must be active !", 0).show();
                enableAllTests();
                setBackEnabled(true);
                showSettingsFragment();
            }
        } else {
            ToastMaker.makeText(this,"One of test scenario must be active !", 0).show();
        }
    }
}
