/*
 * Shows the details of one video test. Summary text views are filled from SharedPreferences
 * values, and every stored video test is drawn as bars, one series at a time. onCreateView binds
 * the views and runs initState, which creates the empty lists. onViewCreated then registers a load
 * callback whose success path runs loadPreferences. That reads the selected test's time and calls
 * loadVideoReports, which reads the video table and redraws the chart. The chart lists,
 * selectedTime and selectedIndex are shared fields, so selectedTime must be set before the rows
 * are scanned.
 */
package com.bridara.sigmon2021.features.history.details;

import android.annotation.SuppressLint;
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
import com.bridara.sigmon2021.models.report.VideoReport;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.github.mikephil.charting.data.BarData;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import com.google.android.gms.maps.GoogleMap;
import com.bridara.sigmon2021.utils.ChartHelper;
import com.github.mikephil.charting.data.BarEntry;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnMapReadyCallback so that a map handed to onMapReady is centred on the stored
 * latitude and longitude.
 */
public class DetailVideoTestHistoryFragment extends BaseFragment implements OnMapReadyCallback {

    @Nullable @BindView(R.id.tvSeeMap) public TextView tvSeeMap;
    @Nullable @BindView(R.id.tvInitBuffering) public TextView tvInitBuffering;
    @Nullable @BindView(R.id.tvRebuffering) public TextView tvRebuffering;
    @Nullable @BindView(R.id.tvThroughput) public TextView tvThroughput;
    @Nullable @BindView(R.id.tvIp) public TextView tvIp;
    @Nullable @BindView(R.id.tvDate) public TextView tvDate;
    @Nullable @BindView(R.id.tvIPS) public TextView tvIPS;
    @Nullable @BindView(R.id.barChart) public BarChart barChart;
    @Nullable @BindView(R.id.btnRebuffering) public Button btnRebuffering;
    @Nullable @BindView(R.id.btnInitialBuffering) public Button btnInitialBuffering;
    @Nullable @BindView(R.id.btnThroughput) public Button btnThroughput;

    /**
     * Series keys passed to showSeries, which matches them ignoring case.
     */
    public final static String RE_BUFFERING = "Re_Buffering";
    public final static String INIT_BUFFERING = "Init_Buffering";
    public final static String THROUGHPUT = "Throughput";

    /**
     * Filled by loadVideoReports with one report per row of the video table, in ascending time
     * order.
     */
    public List<VideoReport> reports;
    /**
     * Entry lists run parallel to the rows: the i-th entry comes from the i-th row and carries i
     * as its x index.
     */
    public List<BarEntry> initialBufferingEntries;
    public List<BarEntry> reBufferingEntries;
    public List<BarEntry> throughputEntries;
    public List<String> initialBufferingLabels;
    public List<String> reBufferingLabels;
    public List<String> throughputLabels;
    /**
     * Raw time strings, one per row even when null, passed to ChartHelper together with
     * selectedTime.
     */
    public List<String> timeLabels;
    public List<LatLng> locations;
    public GoogleMap googleMap;
    /**
     * Coordinates of the selected test, parsed from preferences and used by the map dialog and
     * onMapReady; both stay 0.0 until loadPreferences runs.
     */
    public double latitude;
    public double longitude;
    /**
     * Time string of the test to highlight, read from key_video_history_date; it stays empty until
     * loadPreferences sets it.
     */
    public String selectedTime = "";
    /**
     * Row position of the highlighted bar; it stays 0 when no row time matches selectedTime.
     */
    public Integer selectedIndex = 0;
    public SharedPreferences sharedPreferences;

    /**
     * Must run after ButterKnife.bind, since showSeries styles the bound buttons; the lists are
     * still empty here, so the first chart drawn has no bars.
     */
    public void initState() {
        sharedPreferences = getPreferences(getActivity());
        throughputEntries = new ArrayList<>();
        initialBufferingEntries = new ArrayList<>();
        reBufferingEntries = new ArrayList<>();
        throughputLabels = new ArrayList<>();
        initialBufferingLabels = new ArrayList<>();
        reBufferingLabels = new ArrayList<>();
        locations = new ArrayList<>();
        timeLabels = new ArrayList<>();
        showSeries(INIT_BUFFERING);
    }

    /**
     * Reads every row of the video table and fills reports and the chart lists. It appends to the
     * lists made in initState without clearing them, so a second call repeats each row. Column
     * indexes 0 to 12 follow the order of the projection.
     */
    public final void loadVideoReports() {
        String[] projection = {
                "initial_buffering",
                "re_buffering",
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
        // Ascending time makes the bar index order match chronological order.
        String sortOrder = "time ASC";
        Cursor cursor = getDatabase(getActivity()).query("video", projection, null, null, null, null, sortOrder);
        reports = new ArrayList<>(cursor.getCount());
        int i = 0;
        while (cursor.moveToNext()) {
            VideoReport report = new VideoReport();
            report.setInitialBuffering(cursor.getLong(0));
            report.setReBuffering(cursor.getLong(1));
            report.setThroughput(cursor.getDouble(2));
            report.setTime(cursor.getString(3));
            report.setConnType(cursor.getInt(4));
            report.setLatitude(cursor.getDouble(5));
            report.setLongitude(cursor.getDouble(6));
            report.setLac(cursor.getInt(7));
            report.setCid(cursor.getInt(8));
            report.setSignalStrength(cursor.getInt(9));
            report.setNetworkTech(cursor.getInt(10));
            // ack is stored as an integer, and only 1 counts as true.
            report.setAck(cursor.getInt(11) == 1);
            report.setStatus(cursor.getInt(12));
            reports.add(report);
            // Buffering values are longs widened to the float bar value, and i is the bar's x
            // index; for example, a third row with initial_buffering 1200 becomes BarEntry(1200f,
            // 2).
            initialBufferingEntries.add(new BarEntry(cursor.getLong(0), i));
            reBufferingEntries.add(new BarEntry(cursor.getLong(1), i));
            throughputEntries.add(new BarEntry((float) cursor.getDouble(2), i));
            timeLabels.add(cursor.getString(3));
            locations.add(new LatLng(cursor.getDouble(5), cursor.getDouble(6)));

            // Null or empty times never match. The scan goes on over all rows, so when several
            // rows share the selected time the last one wins; matches at rows 3 and 7 leave
            // selectedIndex at 7.
            if((cursor.getString(3) != null && !cursor.getString(3).equals(""))){
                if(cursor.getString(3).equalsIgnoreCase(selectedTime)){
                    selectedIndex = i;
                }
            }

            // Turns yyyy-MM-dd HH:mm:ss times into dd MMM yyyy HH:mm labels, dropping the seconds;
            // month names follow the default locale.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            @SuppressLint("SimpleDateFormat") DateFormat newDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
            try {
                // A null time gives an empty label rather than an exception, so that row still
                // gets a label in all three lists.
                String datetime = cursor.getString(3) != null ? newDateFormat.format(dateFormat.parse(cursor.getString(3))) : "";
                initialBufferingLabels.add(datetime);
                reBufferingLabels.add(datetime);
                throughputLabels.add(datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            i++;
        }
        cursor.close();
        // Redraws with the initial buffering series. A missing chart view skips drawing, and a
        // NullPointerException raised while drawing is ignored.
        try {
            if (barChart != null) {
                drawChart(initialBufferingEntries, initialBufferingLabels, getChartColors(), timeLabels, selectedTime);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Each key has a fallback: 1 for the two buffering values and throughput, null for the date,
     * empty for the IP strings, and "0.0" for the coordinates, which are stored as strings and
     * parsed to doubles. Throughput shows two decimals, so 3.14159 becomes 3.14.
     */
    public final void loadPreferences() {
        tvInitBuffering.setText(String.valueOf(sharedPreferences.getLong("key_video_initial_buffering", 1)));
        tvRebuffering.setText(String.valueOf(sharedPreferences.getLong("key_video_history_re_buffering", 1)));
        tvThroughput.setText(String.format("%.2f", sharedPreferences.getFloat("key_video_history_thoughput", 1)));
        tvDate.setText(formatDate(sharedPreferences.getString("key_video_history_date", null)));
        tvIPS.setText(sharedPreferences.getString("key_video_history_ips", ""));
        tvIp.setText(sharedPreferences.getString("key_video_history_ip", ""));
        latitude = Double.parseDouble(sharedPreferences.getString("key_history_lat", "0.0"));
        longitude = Double.parseDouble(sharedPreferences.getString("key_history_lon", "0.0"));
        // Set before loadVideoReports so the row scan can find selectedIndex; it reuses the date
        // key, but with an empty default instead of null.
        selectedTime = sharedPreferences.getString("key_video_history_date", "");

        loadVideoReports();
    }

    /**
     * Builds the bar data through ChartHelper from the entries, display labels, three colours, raw
     * times and selected time. It installs the data on barChart and then highlights the selected
     * bar, so barChart must be non-null here.
     */
    public final void drawChart(List<BarEntry> entries, List<String> labels, int[] colors, List<String> timeLabels, String selectedString) {
        BarData dataset;
        if(entries.size() > 8){
            dataset = new BarData(ChartHelper.createLabels(labels), ChartHelper.createDataSet(entries, colors, timeLabels, selectedString));
            ChartHelper.setupChart(getActivity(), barChart, dataset);
        }else {
            dataset = new BarData(ChartHelper.createLabels(labels), ChartHelper.createDataSet(entries, colors, timeLabels, selectedString));
            ChartHelper.setupChart(getActivity(), barChart, dataset);
        }
        // The bar index equals the row position, so selectedIndex is highlighted as is.
        barChart.highlightValue(selectedIndex, 0);
    }

    /**
     * Marks the chosen button selected, with the button_sel background and white text, and the
     * other two unselected, then draws that series; an unknown key changes nothing.
     */
    public final void showSeries(String series) {
        if (series.equalsIgnoreCase(INIT_BUFFERING)) {
            btnInitialBuffering.setBackground(getResources().getDrawable(R.drawable.button_sel));
            btnRebuffering.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnThroughput.setBackground(getResources().getDrawable(R.drawable.button_unsel));

            btnInitialBuffering.setTextColor(getResources().getColor(R.color.white));
            btnRebuffering.setTextColor(getResources().getColor(R.color.sniffy_black));
            btnThroughput.setTextColor(getResources().getColor(R.color.sniffy_black));

            drawChart(initialBufferingEntries, initialBufferingLabels, getChartColors(), timeLabels, selectedTime);
        } else if (series.equalsIgnoreCase(RE_BUFFERING)) {
            btnInitialBuffering.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnRebuffering.setBackground(getResources().getDrawable(R.drawable.button_sel));
            btnThroughput.setBackground(getResources().getDrawable(R.drawable.button_unsel));

            btnInitialBuffering.setTextColor(getResources().getColor(R.color.sniffy_black));
            btnRebuffering.setTextColor(getResources().getColor(R.color.white));
            btnThroughput.setTextColor(getResources().getColor(R.color.sniffy_black));

            drawChart(reBufferingEntries, reBufferingLabels, getChartColors(), timeLabels, selectedTime);
        } else if (series.equalsIgnoreCase(THROUGHPUT)) {
            btnInitialBuffering.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnRebuffering.setBackground(getResources().getDrawable(R.drawable.button_unsel));
            btnThroughput.setBackground(getResources().getDrawable(R.drawable.button_sel));

            btnInitialBuffering.setTextColor(getResources().getColor(R.color.sniffy_black));
            btnRebuffering.setTextColor(getResources().getColor(R.color.sniffy_black));
            btnThroughput.setTextColor(getResources().getColor(R.color.white));

            drawChart(throughputEntries, throughputLabels, getChartColors(), timeLabels, selectedTime);
        }
    }

    /**
     * Opens a bottom map dialog on the stored coordinates, which are 0.0 each if preferences
     * lacked them.
     */
    public final void showMapDialog() {
        new DialogBottomMap(latitude, longitude).show(getActivity().getSupportFragmentManager(), "DialogBottomMap");
    }

    @Optional
    @OnClick({R.id.tvSeeMap, R.id.btnRebuffering, R.id.btnInitialBuffering, R.id.btnThroughput})
    public void onClick(View v) {
        if (v == tvSeeMap) {
            showMapDialog();
        } else if (v == btnRebuffering) {
            showSeries(RE_BUFFERING);
        } else if (v == btnInitialBuffering) {
            showSeries(INIT_BUFFERING);
        } else if (v == btnThroughput) {
            showSeries(THROUGHPUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initState, because initState styles the bound buttons.
        View view = inflater.inflate(R.layout.fragment_detail_video_test, container, false);
        ButterKnife.bind(this, view);
        initState();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads only after the view exists, since the success path writes into the bound text
        // views.
        loadData();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zoom level 16 gives a close view of the selected test's stored coordinates.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the three colours from the activity's resources on each call, so it needs an attached
     * activity; ChartHelper receives them as they are.
     */
    public final int[] getChartColors() {
        int[] colors = new int[3];
        colors[0] = getActivity().getResources().getColor(R.color.F2ColorPrimary);
        colors[1] = getActivity().getResources().getColor(R.color.F2ColorYellow);
        colors[2] = getActivity().getResources().getColor(R.color.greenchart);
        return colors;
    }

    public final void loadData() {
        // The callback is handed to BaseFragment, which decides when onSuccess or onFailure fires.
        setLoadCallback(new LoadCallback() {
            @Override
            public void onSuccess(String tag) {
                loadPreferences();
            }

            @Override
            public void onFailure(String message) {
                // The dialog cannot be cancelled, so the user must choose: yes calls loadData
                // again for another attempt, and any other option leaves through the activity's
                // back handling.
                DialogOption dialog = new DialogOption(getActivity(), DialogOption.TYPE_LOGO, getString(R.string.InfoFailedToLoad), new DialogOptionListener() {
                    @Override
                    public void onOptionSelected(int i) {
                        if (i == DialogOption.RESULT_YES) {
                            loadData();
                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                });
                // A transparent window background leaves only the dialog's own layout visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }
}
