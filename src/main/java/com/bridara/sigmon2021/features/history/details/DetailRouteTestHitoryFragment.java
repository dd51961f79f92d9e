/*
 * Fills one route test's detail screen from the route history JSON delivered by the load callback.
 * showRoutes parses the list and builds one chart bar per route. It picks the route whose time
 * matches the stored key and writes that route's figures and per-network point shares into the
 * views. The picked route's coordinates stay in fields for the map dialog opened from onClick,
 * which also switches between the pie and bar panels. A failed load shows a dialog whose retry
 * calls loadData again.
 */
package com.bridara.sigmon2021.features.history.details;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.dialogs.DialogBottomMap;
import com.bridara.sigmon2021.dialogs.DialogOption;
import com.bridara.sigmon2021.models.HistoryRouteTest;
import com.bridara.sigmon2021.models.RoutePoint;
import com.bridara.sigmon2021.models.report.Report;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.bridara.sigmon2021.utils.ChartHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Detail screen for one route test, the one whose time is saved under key_route_history_date: its
 * duration, distance, average throughput, date, IP, ISP and the share of its points on each
 * network, with a bar chart of every route test's average throughput and the chosen one marked.
 */
public class DetailRouteTestHitoryFragment extends BaseFragment {

    public TextView tvSeeMap, tvDuration, tvDistance, tvAverage, tvDate, tvIp, tvISP, tvMetter, tvBps;
    public TextView tvPercen2G, tvPercen3G, tvPercen4G, tvPercen5G, tvPercenWifi;
    public Button btnNetDistribut, btnThroughput;
    public LinearLayout layoutAverage, layoutBar, layoutPie;
    public BarChart barChart;
    public PieChart chartNetwork;

    public SharedPreferences prefs;
    /**
     * Coordinates of the route on screen, handed to the map dialog; they stay 0.0 until showRoutes
     * runs.
     */
    public double latitude;
    public double longitude;

    /** Fills the screen from the route history (JSON, newest first). */
    public final void showRoutes(String json) {
        List<HistoryRouteTest> routes = new Gson().fromJson(json, new TypeToken<List<HistoryRouteTest>>() {}.getType());
        // After reversing, the oldest route sits at index 0, so the bars run oldest to newest and
        // each bar's x index equals its list position.
        Collections.reverse(routes);
        String selectedDate = prefs.getString("key_route_history_date", "");
        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        List<String> times = new ArrayList<>();
        // Stays 0 when no time matches, so the oldest route is shown; when several match, the last
        // one wins.
        int selectedIndex = 0;
        for (int i = 0; i < routes.size(); i++) {
            HistoryRouteTest route = routes.get(i);
            entries.add(new BarEntry((float) route.getAverage(), i));
            labels.add(route.getGet_time());
            times.add(route.getTime());
            if (route.getTime().equalsIgnoreCase(selectedDate)) {
                selectedIndex = i;
            }
        }
        // Checked after the loop, so an empty list leaves the views untouched; routes.get below
        // needs at least one entry.
        if (routes.isEmpty()) {
            return;
        }
        HistoryRouteTest route = routes.get(selectedIndex);
        tvDuration.setText(route.getDuration());
        tvDistance.setText(String.format(Locale.ENGLISH, "%.2f", route.getDistance()));
        tvMetter.setText("km");
        tvAverage.setText(String.format(Locale.ENGLISH, "%.2f", route.getAverage()));
        tvBps.setText("Mbps");
        tvDate.setText(route.getGet_time());
        tvIp.setText(route.getIpAddress());
        tvISP.setText(route.getIsp_name() != null ? route.getIsp_name() : route.getIsp());
        latitude = route.getLatitude();
        longitude = route.getLongitude();

        // Indexed by each point's connection type, slots 0 to 5; a type outside that range is left
        // out of the counts but still adds to total.
        int[] counts = new int[6];
        for (RoutePoint point : route.getCoordinates()) {
            if (point.getConnType() >= 0 && point.getConnType() < counts.length) counts[point.getConnType()]++;
        }
        // The floor of 1 keeps a route with no points from dividing by zero; every share then
        // reads 0%.
        int total = Math.max(route.getCoordinates().size(), 1);
        // Integer division truncates: 3 of 7 points gives 300 / 7 = 42%, so the shares can add up
        // to less than 100%.
        tvPercen2G.setText(counts[Report.TYPE_2G] * 100 / total + "%");
        tvPercen3G.setText(counts[Report.TYPE_3G] * 100 / total + "%");
        tvPercen4G.setText(counts[Report.TYPE_4G] * 100 / total + "%");
        tvPercen5G.setText(counts[5] * 100 / total + "%");
        tvPercenWifi.setText(counts[Report.TYPE_WIFI] * 100 / total + "%");

        // Three colors for the bar data set; ChartHelper also receives every route's time and the
        // selected date.
        int[] colors = {getResources().getColor(R.color.F2ColorPrimary), getResources().getColor(R.color.F2ColorYellow),
                getResources().getColor(R.color.greenchart)};
        BarData data = new BarData(ChartHelper.createLabels(labels), ChartHelper.createDataSet(entries, colors, times, selectedDate));
        ChartHelper.setupChart(getActivity(), barChart, data);
        // Highlights the selected route's bar in the first data set, at the x index its entry was
        // given above.
        barChart.highlightValue(selectedIndex, 0);
    }

    public void onClick(View view) {
        // The map opens at the coordinates saved by the latest showRoutes call.
        if (view == tvSeeMap) {
            new DialogBottomMap(latitude, longitude).show(getActivity().getSupportFragmentManager(), "DialogBottomMap");
        } else if (view == btnNetDistribut) {
            // The two panels are exclusive: showing one hides the other.
            layoutPie.setVisibility(View.VISIBLE);
            layoutBar.setVisibility(View.GONE);
        } else if (view == btnThroughput) {
            layoutBar.setVisibility(View.VISIBLE);
            layoutPie.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_route_test, container, false);
        ButterKnife.bind(this, view);
        // Set before onViewCreated starts the load, because showRoutes reads the selected time
        // from it.
        prefs = getPreferences(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /** As the other detail screens: on failure a dialog offers retry (0) or going back. */
    public final void loadData() {
        // Each call registers a fresh callback, so a retry repeats the whole load.
        setLoadCallback(new LoadCallback() {
            @Override
            public void onSuccess(String result) {
                showRoutes(result);
            }

            @Override
            public void onFailure(String reason) {
                DialogOption dialog = new DialogOption(getActivity(), DialogOption.TYPE_LOGO, getString(R.string.InfoFailedToLoad), option -> {
                    if (option == DialogOption.RESULT_YES) {
                        loadData();
                    } else {
                        // Any other option leaves the screen rather than leaving it empty.
                        getActivity().onBackPressed();
                    }
                });
                // Only the dialog's own layout shows, and it can be closed only through one of its
                // options.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }
}
