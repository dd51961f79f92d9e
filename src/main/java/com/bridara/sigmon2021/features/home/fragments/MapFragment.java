/*
 * Hosts a two-page map pager, with pages "Penyebaran POS" and "Coverage", and builds it only once
 * both location permissions are granted and the GPS provider is on. Each onResume runs
 * checkLocationSetup. Missing permissions trigger one combined request, and its result either
 * reruns the check or shows an error and goes back through the HomeActivity. GPS off shows a
 * non-cancelable dialog that opens location settings or goes back. homeActivity is set at the
 * start of checkLocationSetup and is read later by the dialog and the permission callback.
 */
package com.bridara.sigmon2021.features.home.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.dialogs.DialogOption;
import com.bridara.sigmon2021.features.coverage.MapPenyebaranPosFragment;
import com.bridara.sigmon2021.HomeActivity;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.bridara.sigmon2021.features.coverage.MapCoverageFragment;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import com.bridara.sigmon2021.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment {
    /**
     * Request code for the combined fine-and-coarse request; onRequestPermissionsResult accepts
     * this code and REQUEST_LOCATION_COARSE.
     */
    public static final int REQUEST_LOCATION_FINE = 1;
    public static final int REQUEST_LOCATION_COARSE = 2;

    /**
     * Bound with an optional lookup, so it is null if the layout lacks the id; checkLocationSetup
     * uses tab and viewPager without checks, so fragment_map must contain both.
     */
    @BindView(R.id.tab)
    @Nullable
    public TabLayout tab;
    @BindView(R.id.view_pager)
    @Nullable
    public ViewPager viewPager;

    /**
     * Set on every checkLocationSetup call and read by the GPS dialog and the permission-denied
     * branch, which only run after it.
     */
    public HomeActivity homeActivity;

    public void checkLocationSetup() {
        // Assigned before any branch so that later callbacks use the activity this fragment is
        // currently attached to.
        homeActivity = (HomeActivity) getActivity();
        // If either permission is missing, a request is made, for example fine granted but coarse
        // denied; the result handler calls back into this method.
        if (!hasFineLocation() || !hasCoarseLocation()) {
            requestLocationPermissions();
        } else if (checkGpsEnabled()) {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The tabs take their titles from the adapter's getPageTitle once setupViewPager sets
            // the adapter.
            tab.setupWithViewPager(viewPager);
            setupViewPager();
            // Selecting a tab moves the pager to the same position.
            tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tabItem) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tabItem) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab selectedTab) {
                    viewPager.setCurrentItem(selectedTab.getPosition());
                }
            });
        }
    }

    /**
     * Builds a new adapter on each call; the order of addFragment fixes the positions, 0 for
     * Penyebaran POS and 1 for Coverage. The child fragment manager is used because the pages are
     * nested inside this fragment.
     */
    public final void setupViewPager() {
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        pageAdapter.addFragment(new MapPenyebaranPosFragment(), "Penyebaran POS");
        pageAdapter.addFragment(new MapCoverageFragment(), "Coverage");
        viewPager.setAdapter(pageAdapter);
    }

    /**
     * Fine and coarse are asked together in one request from this fragment, so
     * onRequestPermissionsResult runs once with both results.
     */
    public void requestLocationPermissions() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_FINE);
    }

    public final void showGpsDialog() {
        Dialog dialog = new DialogOption(getActivity(), DialogOption.TYPE_LOCATION, getString(R.string.InfoLocation), new DialogOptionListener() {
            @Override
            public void onOptionSelected(int which) {
                // option 0 opens the location settings, any other leaves the screen
                if (which == DialogOption.RESULT_YES)
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                else
                    homeActivity.onBackPressed();

            }
        });
        // The transparent window background lets the dialog's own layout show without the default
        // window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user must pick an option; after returning from settings, onResume
        // runs the check again.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns a boxed Boolean that is true only when coarse location is granted to the attached
     * activity.
     */
    public final Boolean hasCoarseLocation() {
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public final Boolean hasFineLocation() {
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Has a side effect: when the GPS provider is off it shows the dialog before returning false.
     * Only the GPS provider is checked, so network location alone counts as off.
     */
    public final Boolean checkGpsEnabled() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Fills tab and viewPager through MapFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_FINE || requestCode == REQUEST_LOCATION_COARSE) {
            // Every result must be granted. An empty result, such as a cancelled request, counts
            // as a denial.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Example: results {GRANTED, DENIED} leave granted false, so the toast shows and the
            // screen goes back; an empty array is also false.
            if (granted) {
                // Rerunning the check now performs the GPS test and builds the pager with the new
                // permissions.
                checkLocationSetup();
            } else {
                ToastHelper.makeErrorText(getActivity(), getResources().getString(R.string.ErrorPermission), Toast.LENGTH_SHORT, true).show();
                homeActivity.onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after the permission dialog or the settings screen, so
        // each return rechecks and rebuilds the pager.
        checkLocationSetup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps fragments and titles in parallel lists, where the same index gives a page and its
     * title.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 whatever the list sizes, so exactly two addFragment calls must come
            // before the adapter is used; with fewer, getItem and getPageTitle index past the
            // lists.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
