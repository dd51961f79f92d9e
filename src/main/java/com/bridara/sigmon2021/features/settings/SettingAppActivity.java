/*
 * Lets the user set how often background signal collection runs and switch signal collection and
 * usage tracking on or off. onCreate inflates the layout, binds the views, then calls
 * initSettings, which loads the stored period and switch states before attaching the switch
 * listeners. A switch change is written to the default shared preferences and passed to the App
 * object, behind a loading dialog that stays up for two seconds. onClick checks the period before
 * writing it to a private preferences file and through SharedPreferenceManager. Tapping an
 * indicator arrow expands or collapses its section.
 */
package com.bridara.sigmon2021.features.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.App;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.preference.SharedPreferenceManager;
import com.bridara.sigmon2021.ui.BaseActivity;
import com.bridara.sigmon2021.utils.LoadingDialog;
import com.bridara.sigmon2021.utils.ToastHelper;
import com.suke.widget.SwitchButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Settings screen for background signal collection and usage tracking. Each switch change is
 * written to the default shared preferences, while the period goes to a separate named preferences
 * file and to the period the signal scheduler reads.
 */
public class SettingAppActivity extends BaseActivity {

    @BindView(R.id.ivBtnBack)
    @Nullable
    public ImageView ivBtnBack;

    @BindView(R.id.layoutChildBackground)
    @Nullable
    public ExpandableLayout layoutChildBackground;

    @BindView(R.id.layoutChildUsage)
    @Nullable
    public ExpandableLayout layoutChildUsage;

    @BindView(R.id.ivIndicatorBackground)
    @Nullable
    public ImageView ivIndicatorBackground;

    @BindView(R.id.ivIndicatorUsage)
    @Nullable
    public ImageView ivIndicatorUsage;

    @BindView(R.id.switchSignal)
    @Nullable
    public SwitchButton switchSignal;

    @BindView(R.id.switchUsage)
    @Nullable
    public SwitchButton switchUsage;

    @BindView(R.id.btnSave)
    @Nullable
    public MaterialButton btnSave;

    @BindView(R.id.etPeriod)
    @Nullable
    public TextInputEditText etPeriod;

    /**
     * Default preferences holding the two switch flags; null until initSettings runs, and the
     * switch listeners read it through getDefaultPrefs.
     */
    public SharedPreferences defaultPrefs;
    /**
     * Keys for the signal and usage switch states in defaultPrefs; both are read with default
     * false, so a switch shows off until it has been saved once.
     */
    public static final String BACKGROUND_ENABLE_KEY = "com.konekthing.sniffy2.SettingsFragment.IS_BACKGROUND_ENABLE";
    public static final String APP_ENABLE_KEY = "com.konekthing.sniffy2.SettingsFragment.IS_APP_ENABLE";

    /**
     * Private named preferences file; in this class it holds only Background_Period, kept apart
     * from defaultPrefs.
     */
    public SharedPreferences prefs;

    /**
     * Receives each switch change through setBackgroundEnabled or setAppEnabled.
     */
    public App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initSettings, which dereferences etPeriod and both switches.
        setContentView(R.layout.layout_setting_app);
        ButterKnife.bind(this);
        initSettings();
    }

    @OnClick({R.id.ivBtnBack, R.id.ivIndicatorBackground, R.id.ivIndicatorUsage, R.id.btnSave})
    @Optional
    public void onClick(View view) {
        if (view == ivBtnBack) {
            finish();
        }
        else if (view == ivIndicatorBackground) {
            // Toggles the section: collapsed becomes expanded with the up arrow, expanded becomes
            // collapsed with the down arrow.
            if (!layoutChildBackground.isExpanded()) {
                layoutChildBackground.setExpanded(true);
                ivIndicatorBackground.setImageResource(R.drawable.ic_dropup);
            }
            else {
                layoutChildBackground.setExpanded(false);
                ivIndicatorBackground.setImageResource(R.drawable.ic_dropdown);
            }
        }
        else if (view == ivIndicatorUsage) {
            // Same toggle as the background section, applied to the usage section and its arrow.
            if (!layoutChildUsage.isExpanded()) {
                layoutChildUsage.setExpanded(true);
                ivIndicatorUsage.setImageResource(R.drawable.ic_dropup);
            }
            else {
                layoutChildUsage.setExpanded(false);
                ivIndicatorUsage.setImageResource(R.drawable.ic_dropdown);
            }
        }
        else if (view == btnSave) {
            String period = etPeriod.getText().toString();
            if (period.isEmpty()) {
                ToastHelper.error(this, "Period cannot be empty", Toast.LENGTH_SHORT).show();
            }
            else {
                Integer per = Integer.valueOf(period);
                // The minimum is 60: entering 45 shows this error and stores nothing, while 90
                // passes and is saved.
                if (per < 60) {
                    ToastHelper.error(this, "Period cannot be less than 60 minutes", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Written to two places only after validation: the private file, which
                    // initSettings reads to fill the field next time, and the signal period kept
                    // by SharedPreferenceManager.
                    prefs.edit().putInt("Background_Period", per).apply();
                    new SharedPreferenceManager(this).savePeriodSignalData(per);
                    ToastHelper.success(this, "Successful set period", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void initSettings() {
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs = getSharedPreferences("com.konekthing.sniffy2", Context.MODE_PRIVATE);
        app = (App) getApplication();
        // Shows the stored period, or 60 when none has been saved, which equals the lowest value
        // onClick accepts.
        etPeriod.setText(Integer.toString(prefs.getInt("Background_Period", 60)));
        // The initial state is set before the listener is attached, so loading the stored value
        // does not run the save-and-dialog path.
        switchSignal.setChecked(defaultPrefs.getBoolean(BACKGROUND_ENABLE_KEY, false));
        switchSignal.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                String TAG = "" + isChecked;
                // A non-cancelable dialog with a transparent window background blocks input while
                // the change is applied.
                final LoadingDialog loadingDialog = new LoadingDialog(SettingAppActivity.this);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.show();
                // apply() writes asynchronously; the same value is then handed to the App.
                getDefaultPrefs(SettingAppActivity.this).edit().putBoolean(BACKGROUND_ENABLE_KEY, isChecked).apply();
                app.setBackgroundEnabled(isChecked);
                // The Handler belongs to the UI thread that runs this listener, so dismiss runs
                // there after a fixed 2000 ms that does not wait on any other work.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 2000);
            }
        });
        // Same load-then-listen order as switchSignal, using APP_ENABLE_KEY.
        switchUsage.setChecked(defaultPrefs.getBoolean(APP_ENABLE_KEY, false));
        switchUsage.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                final LoadingDialog loadingDialog = new LoadingDialog(SettingAppActivity.this);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.show();
                getDefaultPrefs(SettingAppActivity.this).edit().putBoolean(APP_ENABLE_KEY, isChecked).apply();
                app.setAppEnabled(isChecked);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Returns the activity's field rather than asking PreferenceManager, so it yields null if
     * called before initSettings.
     */
    public static SharedPreferences getDefaultPrefs(SettingAppActivity activity) {
        return activity.defaultPrefs;
    }
}
