/*
 * Shows one stored speed test and a bar chart of all speed tests kept in the local database. When
 * the view is created, loadHistory registers a load callback. On success, showStoredSummary fills
 * the text views from shared preferences, records the stored test's time as selectedDate and calls
 * loadSpeedHistory. That method reads every row of the speed table in time order into parallel
 * lists of bar entries, labels, timestamps and locations, notes the row whose time matches
 * selectedDate, and draws the download chart. The buttons switch the chart between download,
 * upload and ping, and the map link opens a dialog at the stored coordinates.
 */
package com.bridara.sigmon2021.features.history.details;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import com.bridara.sigmon2021.models.report.SpeedReport;
import com.bridara.sigmon2021.ui.BaseFragment;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.bridara.sigmon2021.utils.ChartHelper;
import com.bridara.sigmon2021.utils.DialogOptionListener;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailSpeedTestHistoryFragment extends BaseFragment {

    /**
     * Chart type keys passed to selectChartType and compared ignoring case; any other string
     * leaves the chart as it is.
     */
    public static final String DOWNLOAD_TYPE = "Download";
    public static final String UPLOAD_TYPE = "Upload";
    public static final String PING_TYPE = "Ping";

    /**
     * The methods below use these bound views directly, so they must run while the layout is
     * bound.
     */
    @BindView(R.id.tvSeeMap)
    @Nullable
    public TextView tvSeeMap;

    @BindView(R.id.tvPing)
    @Nullable
    public TextView tvPing;

    @BindView(R.id.tvIp)
    @Nullable
    public TextView tvIp;

    @BindView(R.id.tvDownload)
    @Nullable
    public TextView tvDownload;

    @BindView(R.id.tvUpload)
    @Nullable
    public TextView tvUpload;

    @BindView(R.id.tvJitter)
    @Nullable
    public TextView tvJitter;

    @BindView(R.id.tvLoss)
    @Nullable
    public TextView tvLoss;

    @BindView(R.id.tvDate)
    @Nullable
    public TextView tvDate;

    @BindView(R.id.tvProvider)
    @Nullable
    public TextView tvProvider;

    @BindView(R.id.barChart)
    @Nullable
    public BarChart barChart;

    @BindView(R.id.btnDownload)
    @Nullable
    public Button btnDownload;

    @BindView(R.id.btnUpload)
    @Nullable
    public Button btnUpload;

    @BindView(R.id.btnPing)
    @Nullable
    public Button btnPing;

    //Array List untuk chart reference
    public List<BarEntry> downloadEntries;
    public List<BarEntry> uploadEntries;
    public List<BarEntry> pingEntries;

    /**
     * Label lists are filled in step with the entry lists, one formatted date per row, except when
     * a row's time fails to parse: then the entries are added but no labels are.
     */
    public List<String> pingLabels;
    public List<String> downloadLabels;
    public List<String> uploadLabels;
    /**
     * Coordinates of each row, in the same order as the chart entries.
     */
    public List<LatLng> locations;
    /**
     * Coordinates of the stored test, parsed from preferences in showStoredSummary and passed to
     * the map dialog.
     */
    public double latitude;
    public double longitude;
    public SharedPreferences prefs;
    public List<String> timestamps;
    /**
     * Raw time string of the stored test; a row whose time equals it, ignoring case, sets
     * selectedIndex.
     */
    public String selectedDate = "";
    /**
     * Position of the matching row. It keeps its previous value, starting at 0, when no row
     * matches, so the first bar is highlighted in that case.
     */
    public Integer selectedIndex = 0;

    /**
     * Called from onCreateView before any loading, so the lists exist when loadSpeedHistory
     * appends to them; each new view starts with empty lists.
     */
    private void initLists() {
        prefs = getPreferences(getActivity());
        downloadEntries = new ArrayList<>();
        uploadEntries = new ArrayList<>();
        pingEntries = new ArrayList<>();
        pingLabels = new ArrayList<>();
        downloadLabels = new ArrayList<>();
        uploadLabels = new ArrayList<>();
        locations = new ArrayList<>();
        timestamps = new ArrayList<>();
    }


    /**
     * Each row feeds every list in the same step, so the bar index equals the row position: the
     * third row, index 2, yields BarEntry(download, 2), BarEntry(upload, 2) and BarEntry(ping, 2).
     */
    public final void loadSpeedHistory() {
        List<SpeedReport> speedReports;
        SQLiteDatabase database = getDatabase(getActivity());
        // Column order matters: the getters below read by position, from 0 for download to 12 for
        // status.
        String[] fields = {
                "download",
                "upload",
                "ping",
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

        // No filter is applied, so every stored test is read; ordering by time oldest first makes
        // the bars run left to right in time.
        Cursor cursor = database.query("speed", fields, null, null, null, null, "time ASC");
        // Sized from the row count; the reports built here are kept only in this local list.
        speedReports = new ArrayList<>(cursor.getCount());

        int index = 0;
        while (cursor.moveToNext()) {
            SpeedReport speedReport = new SpeedReport();
            speedReport.setDownload(cursor.getDouble(0));
            speedReport.setUpload(cursor.getDouble(1));
            speedReport.setPing(cursor.getLong(2));
            speedReport.setTime(cursor.getString(3));
            speedReport.setConnType(cursor.getInt(4));
            speedReport.setLatitude(cursor.getDouble(5));
            speedReport.setLongitude(cursor.getDouble(6));
            speedReport.setLac(cursor.getInt(7));
            speedReport.setCid(cursor.getInt(8));
            speedReport.setSignalStrength(cursor.getInt(9));
            speedReport.setNetworkTech(cursor.getInt(10));
            // The ack column is stored as an integer, and only 1 counts as true.
            speedReport.setAck(cursor.getInt(11) == 1);
            speedReport.setStatus(cursor.getInt(12));


            speedReports.add(speedReport);
            // Values are cast to float for the chart, so ping, read as a long, loses precision
            // when it is very large.
            downloadEntries.add(new BarEntry((float) cursor.getDouble(0), index));
            uploadEntries.add(new BarEntry((float) cursor.getDouble(1), index));
            pingEntries.add(new BarEntry((float) cursor.getLong(2), index));
            timestamps.add(cursor.getString(3));
            // Matches on the raw stored string, so selectedDate must use the same format as the
            // time column. An exception raised by a null time is swallowed, and the row is still
            // added.
            try {
                if ((cursor.getString(3) != null || !cursor.getString(3).equals("")) &&
                        cursor.getString(3).equalsIgnoreCase(selectedDate)) {
                    selectedIndex = index;
                }
            } catch (Exception ex) {
            }
            try {
                // Rewrites the stored time from yyyy-MM-dd HH:mm:ss to dd MMM yyyy HH:mm, which
                // drops the seconds and writes the month as a short name in the default locale; a
                // null time gives an empty label.
                DateFormat jangka = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat jangka2 = new SimpleDateFormat("dd MMM yyyy HH:mm");
                String convertedDate = cursor.getString(3) != null ? jangka2.format(jangka.parse(cursor.getString(3))) : "";
                downloadLabels.add(convertedDate);
                uploadLabels.add(convertedDate);
                pingLabels.add(convertedDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Added for every row, even when its time failed to parse.
            locations.add(new LatLng(cursor.getDouble(5), cursor.getDouble(6)));
            index++;
        }

        // Closed before drawing; by this point the lists already hold every row.
        cursor.close();
        try {
            // Draws the download chart by default once the data is loaded, but only while the
            // chart view is bound.
            if (barChart != null) {
                selectChartType(DOWNLOAD_TYPE);
            }
        } catch (NullPointerException ex) {
            "".equals(ex.getMessage());
        }
    }

    /**
     * Reads the stored test from preferences: ping defaults to 1, and the other text fields
     * default to empty or "0". The coordinates are stored as strings and parsed, so a non-numeric
     * value throws NumberFormatException here.
     */
    public final void showStoredSummary() {
        tvPing.setText("Ping " + prefs.getLong("key_speed_history_ping", 1L) +" ms");
        tvDate.setText(formatDate(prefs.getString("key_speed_history_date", null)));
        tvJitter.setText("Jitter "+prefs.getString("key_speed_history_jitter", ""));
        tvLoss.setText("Loss "+prefs.getString("key_speed_history_loss", ""));
        tvDownload.setText(prefs.getString("key_speed_history_download", "0"));
        tvUpload.setText(prefs.getString("key_speed_history_upload", "0"));
        tvIp.setText(prefs.getString("key_speed_history_ip", ""));
        tvProvider.setText(prefs.getString("key_speed_history_ips", ""));
        latitude = Double.parseDouble(prefs.getString("key_history_lat", "0.0"));
        longitude = Double.parseDouble(prefs.getString("key_history_lon", "0.0"));
        // Reads the same key as tvDate, but unformatted, so it can be compared with the time
        // column in loadSpeedHistory.
        selectedDate = prefs.getString("key_speed_history_date", "");
        "".equals(selectedDate);
        // Loading the chart last means selectedDate is already set when rows are matched.
        loadSpeedHistory();

    }


    /**
     * Builds bar data from the labels and entries through ChartHelper, which also receives the
     * timestamps and the selected date, and then hands it to setupChart for the bound chart.
     */
    public final void renderChart(List<BarEntry> entries, List<String> labels, int[] colorId, List<String> timestamps, String date) {
        if (entries.size() > 8) {
            BarData barData = new BarData(ChartHelper.createLabels(labels), ChartHelper.createDataSet(entries, colorId, timestamps, date));
            ChartHelper.setupChart(getActivity(), barChart, barData);
        } else {
            BarData barData = new BarData(ChartHelper.createLabels(labels), ChartHelper.createDataSet(entries, colorId, timestamps, date));
            ChartHelper.setupChart(getActivity(), barChart, barData);
        }

        // The bar index equals the row position, so selectedIndex is highlighted as is.
        barChart.highlightValue(selectedIndex, 0);
    }

    /**
     * Gives the chosen button the selected background and white text and the other two the
     * unselected look, then redraws the chart from that type's lists; the same selectedIndex is
     * highlighted for all three types.
     */
    public final void selectChartType(String type) {
        if (type.equalsIgnoreCase(DOWNLOAD_TYPE)) {
            btnDownload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_sel));
            btnUpload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));
            btnPing.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));

            btnDownload.setTextColor(getActivity().getResources().getColor(R.color.white));
            btnUpload.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));
            btnPing.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));

            renderChart(downloadEntries, downloadLabels, chartColors(), timestamps, selectedDate);
        } else if (type.equalsIgnoreCase(UPLOAD_TYPE)) {
            btnDownload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));
            btnUpload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_sel));
            btnPing.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));

            btnDownload.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));
            btnUpload.setTextColor(getActivity().getResources().getColor(R.color.white));
            btnPing.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));

            renderChart(uploadEntries, uploadLabels, chartColors(), timestamps, selectedDate);
        } else if (type.equalsIgnoreCase(PING_TYPE)) {
            btnDownload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));
            btnUpload.setBackground(getActivity().getResources().getDrawable(R.drawable.button_unsel));
            btnPing.setBackground(getActivity().getResources().getDrawable(R.drawable.button_sel));

            btnDownload.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));
            btnUpload.setTextColor(getActivity().getResources().getColor(R.color.sniffy_black));
            btnPing.setTextColor(getActivity().getResources().getColor(R.color.white));

            renderChart(pingEntries, pingLabels, chartColors(), timestamps, selectedDate);
        }
    }

    /**
     * Three colours passed to each data set. They are read from resources on every call, so the
     * fragment must be attached to an activity.
     */
    public final int[] chartColors() {
        return new int[]{
                getActivity().getResources().getColor(R.color.F2ColorPrimary),
                getActivity().getResources().getColor(R.color.F2ColorYellow),
                getActivity().getResources().getColor(R.color.greenchart)
        };
    }

    /**
     * Uses the coordinates read by showStoredSummary; before that runs, both are Java's default
     * 0.0.
     */
    public void showMapDialog() {

        DialogBottomMap dialogBottomMap = new DialogBottomMap(latitude, longitude);
        dialogBottomMap.show(getActivity().getSupportFragmentManager(), "DialogBottomMap");
    }

    /**
     * Optional lets binding skip ids missing from the layout. The handler compares by identity
     * with the bound fields, so a null field never matches.
     */
    @Optional
    @OnClick({R.id.tvSeeMap, R.id.btnDownload,
            R.id.btnUpload, R.id.btnPing})
    public void onClick(View v) {
        if (v == tvSeeMap) {
            showMapDialog();
        } else if (v == btnDownload) {
            selectChartType(DOWNLOAD_TYPE);
        } else if (v == btnUpload) {
            selectChartType(UPLOAD_TYPE);
        } else if (v == btnPing) {
            selectChartType(PING_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the lists created here, before onViewCreated starts loading, so
        // loadSpeedHistory finds both the lists and the chart fields ready.
        View view = inflater.inflate(R.layout.fragment_detail_speed_test, container, false);
        ButterKnife.bind(this, view);
        initLists();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading only after the view exists, because the callback writes into the bound
        // views.
        loadHistory();
    }

    public final void loadHistory() {
        // The success path fills the screen; its string argument is not read.
        setLoadCallback(new LoadCallback() {
            @Override
            public void onSuccess(String hasil) {
                showStoredSummary();
            }

            @Override
            public void onFailure(String reason) {
                // On failure, a modal dialog offers two choices: a retry, which registers a new
                // callback, or leaving the screen through back navigation.
                Dialog dialog = new DialogOption(getActivity(), DialogOption.TYPE_LOGO, getString(R.string.InfoFailedToLoad), new DialogOptionListener() {
                    @Override
                    public void onOptionSelected(int result) {
                        if (result == DialogOption.RESULT_YES) {
                            loadHistory();
                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                });
                // A transparent window background draws only the dialog's own layout, and
                // setCancelable(false) forces a choice between the two options.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }
}
