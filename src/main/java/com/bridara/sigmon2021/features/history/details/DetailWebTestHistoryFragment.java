/*
 * Shows the details of one stored web test. Once the base fragment's load callback reports
 * success, saved preference values fill the text views, and every row of the local "web" table is
 * read oldest first into WebReport objects. The same pass fills parallel bar-chart entries,
 * labels, times and coordinates. The row whose time matches the saved date becomes the highlighted
 * bar. Two buttons switch the chart between loading time and throughput, and a link opens a bottom
 * map dialog at the saved coordinates. Views must be bound and the lists created in onCreateView
 * before loading starts from onViewCreated.
 */
package com.bridara.sigmon2021.features.history.details;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.dialogs.DialogBottomMap;
import com.bridara.sigmon2021.dialogs.DialogOption;
import com.bridara.sigmon2021.models.report.WebReport;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.bridara.sigmon2021.utils.ChartHelper;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailWebTestHistoryFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.tvSeeMap)
    @Nullable
    public TextView tvSeeMap;
    @BindView(R.id.tvSite)
    @Nullable
    public TextView tvSite;
    @BindView(R.id.tvIsp)
    @Nullable
    public TextView tvIsp;
    @BindView(R.id.tvLoading)
    @Nullable
    public TextView tvLoading;
    @BindView(R.id.tvThroughput)
    @Nullable
    public TextView tvThroughput;
    @BindView(R.id.tvDate)
    @Nullable
    public TextView tvDate;
    @BindView(R.id.tvIp)
    @Nullable
    public TextView tvIp;
    @BindView(R.id.barChart)
    @Nullable
    public BarChart barChart;
    @BindView(R.id.btnTime)
    @Nullable
    public Button btnTime;
    @BindView(R.id.btnThroughput)
    @Nullable
    public Button btnThroughput;

    public SharedPreferences prefs;
    public GoogleMap googleMap;

    /**
     * Filled in row order by loadWebReports, so each index lines up with the same index in
     * timeEntries, throughputEntries, times and latLngs.
     */
    public List<WebReport> webReports;

    /**
     * Parsed from preference strings in loadFromPrefs and used as the camera target in onMapReady
     * and in the map dialog; both stay 0.0 until then.
     */
    public double latitude;
    public double longitude;

    /**
     * Saved time text of the selected test, compared case-insensitively with each row's time to
     * choose selectedIndex; the index stays 0 when no row matches.
     */
    public String selectedDate = "";
    public Integer selectedIndex = 0;

    public static final String TIME = "Time";
    public static final String THROUGHPUT = "Throughput";

    /**
     * Parallel per-row chart data, created empty in initLists and appended to by loadWebReports.
     */
    public List<BarEntry> timeEntries, throughputEntries;
    public List<String> timeLabels, throughputLabels, times;
    public List<LatLng> latLngs;

    public DetailWebTestHistoryFragment() {

    }

    /**
     * Must run before loadFromPrefs, which reads prefs, and before loadWebReports, which appends
     * to these lists; onCreateView calls it right after binding.
     */
    public void initLists(){
        prefs = getPreferences(getActivity());
        timeEntries = new ArrayList<>();
        throughputEntries = new ArrayList<>();
        timeLabels = new ArrayList<>();
        throughputLabels = new ArrayList<>();
        latLngs = new ArrayList<>();
        times = new ArrayList<>();
    }

    public final void loadWebReports() {
        // The order of this array fixes the cursor indexes read below, so reordering or inserting
        // a field shifts every getter that follows.
        String[] fields = new String[] {
                "url",
                "loading_time",
                "throughput",
                "time",
                "conn_type",
                "latitude",
                "longitude",
                "lac",
                "cid",
                "signal_strength",
                "network_tech",
                "ack",
                "status"
        };
        // Rows come back sorted by the time column, so bar 0 is the earliest test and the bar
        // index equals the row position.
        Cursor c = getDatabase(getActivity()).query("web",fields, null, null, null, null, "time ASC");
        webReports = new ArrayList<>(c.getCount());
        int count = 0;
        while (c.moveToNext()){
            WebReport webReport = new WebReport();
            webReport.setUrl(c.getString(0));
            webReport.setLoadingTime(c.getLong(1));
            webReport.setThroughput(c.getDouble(2));
            webReport.setTime(c.getString(3));
            webReport.setConnType(c.getInt(4));
            webReport.setLatitude(c.getDouble(5));
            webReport.setLongitude(c.getDouble(6));
            webReport.setLac(c.getInt(7));
            webReport.setCid(c.getInt(8));
            webReport.setSignalStrength(c.getInt(9));
            webReport.setNetworkTech(c.getInt(10));
            webReport.setAck(c.getInt(11) == 1);
            webReport.setStatus(c.getInt(12));
            webReports.add(webReport);


            // Milliseconds become seconds rounded to two decimals before charting; for example
            // 1234 ms gives 1.234, formatted as "1.23" and parsed back to 1.23f. Locale.ENGLISH
            // keeps the decimal separator a dot so parseFloat accepts the text.
            String loadingTime = String.format(Locale.ENGLISH, "%.2f", c.getLong(1) / 1000.0);
            timeEntries.add(new BarEntry(Float.parseFloat(loadingTime), count));
            throughputEntries.add(new BarEntry((float) c.getDouble(2), count));
            times.add(c.getString(3));
            String formatDate = "";
            // A null time is never matched; when several rows match, the last one read sets the
            // index.
            if (c.getString(3) != null && c.getString(3).equalsIgnoreCase(selectedDate)) {
                selectedIndex = count;
            }

            // Rewrites the stored text from year-month-day with seconds into day, short month
            // name, year, hour and minute; a null time leaves the label empty, but both label
            // lists still get one entry.
            DateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat to = new SimpleDateFormat("dd MMM yyyy HH:mm");
            try {
                String time = c.getString(3);
                if (time != null) {
                    formatDate = to.format(from.parse(time));
                }
                timeLabels.add(formatDate);
                throughputLabels.add(formatDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            latLngs.add(new LatLng(c.getDouble(5), c.getDouble(6)));
            count++;
        }
        c.close();

        // The loading-time series is drawn first by default; drawing is skipped when the optional
        // chart view was not bound.
        try {
            if (barChart != null) {
                updateChart(timeEntries, timeLabels, getChartColors(), times, selectedDate);
            }

        } catch (NullPointerException e) {
            // ignored
        }

    }

    public final void loadFromPrefs() {
        // Missing keys fall back to 1 ms and 1.0, which show as "0.00" and "1.00". The coordinates
        // are stored as strings, so a non-numeric value makes parseDouble throw
        // NumberFormatException.
        Long loadTime = prefs.getLong("key_web_history_loading_time", 1L);
        String loadingTime = String.format(Locale.ENGLISH, "%.2f", loadTime / 1000.0f);
        tvSite.setText(prefs.getString("key_web_history_url", null));
        tvLoading.setText(loadingTime);
        tvThroughput.setText(String.format("%.2f", prefs
                .getFloat("key_web_history_throughput", 1f)));
        tvDate.setText(formatDate(prefs.getString("key_web_history_date",null)));
        tvIp.setText(prefs.getString("key_web_history_ip", ""));
        tvIsp.setText(prefs.getString("key_web_history_ips", ""));
        latitude = Double.parseDouble(prefs.getString("key_history_lat", "0.0"));
        longitude = Double.parseDouble(prefs.getString("key_history_lon", "0.0"));
        // selectedDate must be set before loadWebReports so the matching row can be found while
        // the rows are read.
        selectedDate = prefs.getString("key_web_history_date", "");
        loadWebReports();
    }

    /**
     * Wraps the labels and a ChartHelper data set, built with the times and the selected date,
     * into BarData and hands it to ChartHelper.setupChart.
     */
    public final void updateChart(List<BarEntry> entries, List<String> labels, int[] colors, List<String> times, String date){
        if (entries.size() > 8) {
                BarData data = new BarData(ChartHelper.createLabels(labels),
                        ChartHelper.createDataSet(entries, colors,times,date));
                ChartHelper.setupChart(getActivity(), barChart, data);
        } else {
            BarData data = new BarData(ChartHelper.createLabels(labels),
                    ChartHelper.createDataSet(entries, colors,times,date));
            ChartHelper.setupChart(getActivity(), barChart, data);
        }
        // The bar index equals the row position, so selectedIndex is highlighted as is.
        barChart.highlightValue(selectedIndex, 0);
    }

    /**
     * Styles the chosen button as selected and the other as unselected, then redraws with that
     * series; any other string changes nothing. Both series pass the same times and selectedDate,
     * so the same bar stays highlighted after switching.
     */
    public final void selectChart(String type) {
        if (type.equalsIgnoreCase(TIME)) {
            btnTime.setBackground(getResources().getDrawable(R.drawable.button_sel));
            btnThroughput.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnTime.setTextColor(getResources().getColor(R.color.white));
            btnThroughput.setTextColor(getResources().getColor(R.color.sniffy_black));
            updateChart(timeEntries, timeLabels, getChartColors(), times, selectedDate);
        } else if (type.equalsIgnoreCase(THROUGHPUT)) {
            btnTime.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnThroughput.setBackground(getResources().getDrawable(R.drawable.button_sel));
            btnTime.setTextColor(getResources().getColor(R.color.sniffy_black));
            btnThroughput.setTextColor(getResources().getColor(R.color.white));
            updateChart(throughputEntries, throughputLabels, getChartColors(), times, selectedDate);
        }

    }

    /**
     * Opens the map dialog at the coordinates last read in loadFromPrefs, using the activity's
     * support fragment manager.
     */
    public final void showMap() {
        DialogBottomMap dialog = new DialogBottomMap(latitude, longitude);
        dialog.showDialog(getActivity().getSupportFragmentManager(), "DialogBottomMap");
    }

    @OnClick({R.id.tvSeeMap, R.id.btnTime, R.id.btnThroughput})
    @Optional
    public void onClick(View view) {
        // Compares by identity with the bound fields; a view whose optional field is null never
        // matches.
        if (view == tvSeeMap) {
            showMap();
        } else if (view == btnTime) {
            selectChart(TIME);
        } else if (view == btnThroughput) {
            selectChart(THROUGHPUT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_detail_web_test, container, false);
        ButterKnife.bind(this, view);
        initLists();
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData only registers callbacks; the views are filled later, when the base fragment
        // reports success.
        loadData();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Centres the camera on the saved test location at street-level zoom 16.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));

    }

    /**
     * Static entry points used by the anonymous callback so that it can reach this fragment's
     * methods.
     */
    public static void onLoadSuccess(DetailWebTestHistoryFragment self) {
        self.loadFromPrefs();
    }

    public static void onRetry(DetailWebTestHistoryFragment self) {
        self.loadData();
    }

    /**
     * Builds three colours from resources on every call, so the fragment must be attached to an
     * activity.
     */
    public final int[] getChartColors(){
        int[] colors = new int[] {getActivity().getResources().getColor(R.color.F2ColorPrimary)
                ,getActivity().getResources().getColor(R.color.F2ColorYellow),
                getActivity().getResources().getColor(R.color.greenchart)};
        return colors;
    }

    public final void loadData() {
        setLoadCallback(new LoadCallback() {
            @Override
            public void onFailure(String errorMessage) {
                // On failure, shows a logo dialog offering a retry.
                Dialog dialogOption = new DialogOption(getActivity(),
                        DialogOption.TYPE_LOGO, getString(R.string.InfoFailedToLoad),
                        new DialogOptionListener() {

                    @Override
                    public void onOptionSelected(int i) {
                        // RESULT_YES registers the callbacks again through onRetry; any other
                        // choice leaves the screen through the activity's back handling.
                        if (i == DialogOption.RESULT_YES) {
                            onRetry(DetailWebTestHistoryFragment.this);
                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                });
                dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the dialog can only be closed by choosing one of the two
                // options.
                dialogOption.setCancelable(false);
                dialogOption.show();
            }

            @Override
            public void onSuccess(String rawData) {
                onLoadSuccess(DetailWebTestHistoryFragment.this);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
