/*
 * Shows the splash layout and, half a second after every resume, opens either the route test
 * screen or the home screen, then finishes itself. The choice depends on a stored boolean
 * preference. The version label is made visible only when the application's shouldShowVersion
 * returns true.
 */
package com.bridara.sigmon2021.features.splashscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridara.sigmon2021.App;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.HomeActivity;
import com.bridara.sigmon2021.features.routetest.RouteTestActivity;
import com.bridara.sigmon2021.ui.BaseActivity;
import androidx.annotation.Nullable;

public class SplashScreenActivity extends BaseActivity {

    @Nullable @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Reads the default shared preferences. A missing key yields false, so the home screen is the
     * default destination.
     */
    public boolean isRouteEnabled() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        return pref.getBoolean("RouteActivity.key_route_enables", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so that tvVersion can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        if(((App) getApplication()).shouldShowVersion()){
            tvVersion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        navigateToNext();
    }

    public void navigateToNext(){
        // The Handler is created on the main thread, so run() executes there after 500 ms. Because
        // onResume calls this method each time, resuming again before the delay ends posts a
        // second navigation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean routeEnable = isRouteEnabled();
                // message is built but never logged
                new StringBuilder().append("").append(routeEnable);
                // Both branches finish this activity after starting the next one, so back
                // navigation does not return to the splash.
                if (routeEnable) {
                    Intent intent = new Intent(SplashScreenActivity.this, RouteTestActivity.class);
                    SplashScreenActivity.this.startActivity(intent);
                    SplashScreenActivity.this.finish();
                }
                else {
                    Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                    SplashScreenActivity.this.startActivity(intent);
                    SplashScreenActivity.this.finish();
                }
            }
        }, 500);

    }
}
