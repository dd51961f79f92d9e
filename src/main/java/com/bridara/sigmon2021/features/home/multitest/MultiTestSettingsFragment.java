/*
 * Shows and saves settings for multi-tests: three switches that turn the speed, web and video
 * tests on or off, plus a repetition count typed as text. Once the view is bound, initViews loads
 * the stored values into the widgets. After a delay it attaches listeners that write each switch
 * change back at once. The repetition count is saved only when OK is pressed and the value passes
 * validation. Switch flags go through the activity's preferences field, while the repetition count
 * uses the fragment's own preferences field taken from R(getActivity()). toggleExpanded opens or
 * closes the general section and flips its arrow icon to match.
 */
package com.bridara.sigmon2021.features.home.multitest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.bridara.sigmon2021.utils.Nullable;
import com.bridara.sigmon2021.utils.ToastHelper;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MultiTestSettingsFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.btnSwitchSpeed)
    public Switch btnSwitchSpeed;
    @Nullable
    @BindView(R.id.btnSwitchWeb)
    public Switch btnSwitchWeb;
    @Nullable
    @BindView(R.id.btnSwitchVideo)
    public Switch btnSwitchVideo;
    @Nullable
    @BindView(R.id.ivDropdown)
    public ImageView ivDropdown;
    @Nullable
    @BindView(R.id.expGeneral)
    public ExpandableLayout expGeneral;
    @Nullable
    @BindView(R.id.etRepetition)
    public TextInputEditText etRepetition;
    @Nullable
    @BindView(R.id.btnOK)
    public MaterialButton btnOK;

    /**
     * Keys for the three test switches. Each reads as DEFAULT_ENABLED (true) when nothing is
     * stored, so the first run shows all three tests enabled.
     */
    public static final String KEY_SPEED_ENABLE = "com.konekthing.sniffy2.KEY_SPEED_ENABLE";
    public static final String KEY_WEB_ENABLE = "com.konekthing.sniffy2.KEY_WEB_ENABLE";
    public static final String KEY_VIDEO_ENABLE = "com.konekthing.sniffy2.KEY_VIDEO_ENABLE";
    public static final boolean DEFAULT_ENABLED = true;

    public final static String RESTORE_KEY_REPETITIONS = "restore_key_num_of_re_oneclicktest";
    /**
     * A stored count is kept within MIN_REPETITIONS to 1000, but only saveRepetition enforces that
     * range. A missing key reads as DEFAULT_REPETITIONS.
     */
    public static final String KEY_REPETITIONS = "key_num_of_re_oneclicktest";

    public final static int DEFAULT_REPETITIONS = 1;
    public final static int MIN_REPETITIONS = 1;

    /**
     * Starts false in the constructor and changes only in toggleExpanded, so the arrow icon and
     * the expanded state always flip together.
     */
    public Boolean isExpanded;
    public SharedPreferences preferences;
    public MultiTestSettingActivity activity;

    public MultiTestSettingsFragment() {
        isExpanded = false;
    }

    public final void toggleExpanded() {
        if (!isExpanded) {
            ivDropdown.setImageResource(R.drawable.ic_arrow_up);
            expGeneral.setExpanded(true);
            isExpanded = true;
        } else {
            ivDropdown.setImageResource(R.drawable.ic_dropdown);
            expGeneral.setExpanded(false);
            isExpanded = false;
        }
    }

    public final void initViews() {

        // The cast assumes the host is MultiTestSettingActivity. Any other host throws
        // ClassCastException here, before any widget is filled.
        activity = ((MultiTestSettingActivity) getActivity());

        preferences = R(getActivity());

        int repetition = preferences.getInt(KEY_REPETITIONS, DEFAULT_REPETITIONS);

        etRepetition.setText(String.valueOf(repetition));

        boolean isSpeedEnable = activity.preferences.getBoolean(KEY_SPEED_ENABLE, DEFAULT_ENABLED);
        boolean isWebEnable = activity.preferences.getBoolean(KEY_WEB_ENABLE, DEFAULT_ENABLED);
        boolean isVideoEnable = activity.preferences.getBoolean(KEY_VIDEO_ENABLE, DEFAULT_ENABLED);

        String logSpeedEnable = String.valueOf(isSpeedEnable);
        String logWebEnable = String.valueOf(isWebEnable);
        String logVideoEnable = String.valueOf(isVideoEnable);

        // setChecked runs before any listener is attached, so loading the stored state does not
        // write it straight back.
        btnSwitchSpeed.setChecked(activity.preferences.getBoolean(KEY_SPEED_ENABLE, DEFAULT_ENABLED));
        btnSwitchWeb.setChecked(activity.preferences.getBoolean(KEY_WEB_ENABLE, DEFAULT_ENABLED));
        btnSwitchVideo.setChecked(activity.preferences.getBoolean(KEY_VIDEO_ENABLE, DEFAULT_ENABLED));

        // Listeners are attached 500 ms later on this thread's handler. Any switch change made
        // before then updates the widget but is not saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSwitchSpeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // apply() commits the change in the background, so each toggle is saved
                        // without blocking the UI thread.
                        activity.preferences.edit().putBoolean(KEY_SPEED_ENABLE, isChecked).apply();
                    }
                });

                btnSwitchWeb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        activity.preferences.edit().putBoolean(KEY_WEB_ENABLE, isChecked).apply();

                    }
                });

                btnSwitchVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        activity.preferences.edit().putBoolean(KEY_VIDEO_ENABLE, isChecked).apply();

                    }
                });
            }
        }, 500);
    }

    /**
     * Reads the text field and shows an error toast on the first failing check: empty, below 1,
     * then above 1000. Otherwise it stores the count and shows a success toast.
     */
    public final void saveRepetition() {
        preferences = R(getActivity());

        String repeat = etRepetition.getText().toString();

        if (repeat.isEmpty()) {
            ToastHelper.error(activity, "Test repetition is required!", 0).show();
        } else if (parseRepetition(repeat) < MIN_REPETITIONS) {
            ToastHelper.error(activity, "Repetition should not be less than 1 !", 0).show();
        } else if (parseRepetition(repeat) > 1000) {
            ToastHelper.error(activity, "Repetitions should not be more than 1000x !", 0).show();
        } else {
            // Integer.valueOf cannot throw here, because reaching this branch means
            // parseRepetition succeeded and gave a value from 1 to 1000. The toast reads the
            // stored value back from preferences.
            preferences.edit().putInt(KEY_REPETITIONS, Integer.valueOf(repeat)).apply();
            ToastHelper.success(activity, "Repetition is : " + preferences.getInt(KEY_REPETITIONS, DEFAULT_REPETITIONS), 0).show();
        }
    }

    /**
     * Maps text that fails to parse to an extreme value so that it fails a range check instead of
     * throwing. For example, "-99999999999" gives MIN_VALUE (below 1), while "99999999999" or
     * "abc" gives MAX_VALUE (above 1000).
     */
    private static int parseRepetition(String repeat) {
        try {
            return Integer.parseInt(repeat);
        } catch (NumberFormatException e) {
            return repeat.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
    }

    @Optional
    @OnClick({R.id.btnOK, R.id.ivDropdown})
    public void onClick(View view) {
        // Compares references with the bound fields. Once unbind has nulled them, no branch
        // matches and the click is ignored.
        if (view == ivDropdown) {
            toggleExpanded();
        } else if (view == btnOK) {
            saveRepetition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multitest_setting, container, false);
        // Binding must happen before onViewCreated calls initViews, because initViews dereferences
        // every bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
