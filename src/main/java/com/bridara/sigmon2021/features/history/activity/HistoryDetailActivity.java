/*
 * Shows the detail screen for one history entry: it picks a detail fragment from a title saved in
 * preferences, and an Intent flag decides where Back leads. onCreate inflates the layout, binds
 * views, reads the isViaNotif extra, then calls loadTitle, which passes the stored title to
 * showDetailFragment. onBackPressed later reads the same static flag.
 */
package com.bridara.sigmon2021.features.history.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.features.history.details.DetailRouteTestHitoryFragment;
import com.bridara.sigmon2021.features.history.details.DetailSpeedTestHistoryFragment;
import com.bridara.sigmon2021.features.history.details.DetailVideoTestHistoryFragment;
import com.bridara.sigmon2021.features.history.details.DetailWebTestHistoryFragment;
import com.bridara.sigmon2021.ui.home.notification.NotificationActivity;
import com.bridara.sigmon2021.ui.BaseActivity;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.ToastHelper;

public class HistoryDetailActivity extends BaseActivity {

    public SharedPreferences preferences;
    @Nullable
    @BindView(R.id.ivBtnBack)
    public ImageView ivBtnBack;
    @Nullable
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public static boolean isDetailMode = true;
    /**
     * This flag is static, so all instances share it. onCreate overwrites it on every launch and
     * defaults it to false when the extra is absent.
     */
    public static boolean isViaNotif = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        // Binding has to follow setContentView so the lookups can find the inflated views.
        ButterKnife.bind(this);

        Intent data = getIntent();
        if (getIntent() != null) {
            isViaNotif = data.getBooleanExtra("isViaNotif", false);

        } else {
            ToastHelper.makeText(this, "Not From Notif", Toast.LENGTH_SHORT).show();
        }

        loadTitle();
    }

    public void loadTitle() {
        preferences = getPreferences();
        // Yields null when no title was stored.
        String title = preferences.getString("key_history_title", null);
        showDetailFragment(title);
    }

    public final void showDetailFragment(String title) {
        tvTitle.setText(title);
        // Matching ignores case, so a stored "speed test" selects the same fragment as "Speed
        // Test". A title that matches none of the four only sets the toolbar text. Each branch
        // writes null under key_history_toolbar, which deletes that key, and then replaces the
        // content of R.id.container.
        if (title.equalsIgnoreCase("Speed Test")) {
            preferences.edit().putString("key_history_toolbar", null).apply();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new DetailSpeedTestHistoryFragment())
                    .commit();
        } else if (title.equalsIgnoreCase("Web Test")) {
            preferences.edit().putString("key_history_toolbar", null).apply();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new DetailWebTestHistoryFragment())
                    .commit();
        } else if (title.equalsIgnoreCase("Video Test")) {
            preferences.edit().putString("key_history_toolbar", null).apply();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new DetailVideoTestHistoryFragment())
                    .commit();
        } else if (title.equalsIgnoreCase("Route Test")) {
            preferences.edit().putString("key_history_toolbar", null).apply();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new DetailRouteTestHitoryFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {

        // When the screen was opened from a notification, Back starts NotificationActivity, and
        // CLEAR_TOP finishes any activities above an existing instance of it. Both if statements
        // read the same flag, so only one branch runs per press.
        if (isViaNotif) {
            Intent intent = new Intent(HistoryDetailActivity.this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DetailViaNotif", isViaNotif);
            startActivity(intent);
            finish();
        }

        if (!isViaNotif) {
            super.onBackPressed();
            super.finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBtnBack)
    public void onClick(View view) {
        // The comparison by identity ignores any other view passed in.
        if (view == ivBtnBack) {
            onBackPressed();
        }
    }
}
