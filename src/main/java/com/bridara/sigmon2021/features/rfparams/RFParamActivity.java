/*
 * Shows live radio readings for the current cellular connection, the phone's position and speed,
 * and per-second data traffic on one screen. Signal-strength and display-info callbacks from the
 * telephony listener, the location monitor's refresh callback and each resume all lead to
 * updateSignalUi. That method reads a Bundle of readings, turns empty or placeholder values into
 * "--", relabels the fields for the connection type and adds a timestamped row to the history
 * list. A Google API client built in initialize connects and then drives the permission request,
 * location updates and a settings check, whose resolution result comes back through
 * onActivityResult. A Runnable that reposts itself on the shared handler computes traffic
 * differences every second; onResume starts it, and onPause, onBackPressed and onDestroy remove
 * it.
 */
package com.bridara.sigmon2021.features.rfparams;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.bridara.sigmon2021.App;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.ui.BaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.bridara.sigmon2021.api.IspInfo;
import com.bridara.sigmon2021.utils.LocationChecker;
import com.google.android.gms.location.LocationListener;
import com.bridara.sigmon2021.utils.LocationMonitor;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;
import com.bridara.sigmon2021.utils.RefreshCallback;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bridara.sigmon2021.utils.SessionManager;
import com.bridara.sigmon2021.utils.SignalAdapter;
import com.bridara.sigmon2021.utils.SignalCallback;
import com.bridara.sigmon2021.utils.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The type Rf param activity.
 * <p>
 * The type of rf param activity.
 */
public class RFParamActivity extends BaseActivity implements SignalCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * The Prev rx bytes.
     */
    public long prevRxBytes = 0;
    /**
     * The Prev tx bytes.
     */
    public long prevTxBytes = 0;
    /**
     * The Handler.
     */
    public Handler handler = new Handler();
    /**
     * The Power off.
     */
    public Boolean powerOff = false;
    /**
     * The Conn type.
     */
    public Integer connType = 0;
    /**
     * The Tv title.
     */
    @BindView(R.id.tvTitle)
    @Nullable

    public TextView tvTitle;
    /**
     * The Rcy signal.
     */
    @BindView(R.id.rcySignal)
    @Nullable

    public RecyclerView rcySignal;
    /**
     * The Iv btn back.
     */
    @BindView(R.id.ivBtnBack)
    @Nullable

    public ImageView ivBtnBack;

    /**
     * The Tv state.
     */
    @BindView(R.id.tvState)
    @Nullable

    public TextView tvState;
    /**
     * The Tv d ls.
     */
    @BindView(R.id.tvSSDL)
    @Nullable

    public TextView tvSSDL;
    /**
     * The Tv u ls.
     */
    @BindView(R.id.tvSSUL)
    @Nullable

    public TextView tvSSUL;
    /**
     * The Tv dl.
     */
    @BindView(R.id.tvDL)
    @Nullable

    public TextView tvDL;
    /**
     * The Tv ul.
     */
    @BindView(R.id.tvUL)
    @Nullable

    public TextView tvUL;
    /**
     * The Tv ssrsrp.
     */
    @BindView(R.id.tvSSRSRP)
    @Nullable

    public TextView tvSSRSRP;
    /**
     * The Tv ssrsrq.
     */
    @BindView(R.id.tvSSRSRQ)
    @Nullable

    public TextView tvSSRSRQ;
    /**
     * The Tv sssinr.
     */
    @BindView(R.id.tvSSSINR)
    @Nullable

    public TextView tvSSSINR;
    /**
     * The Tv nsa ssrsrp.
     */
    @BindView(R.id.tvNSASSRSRP)
    @Nullable

    public TextView tvNSASSRSRP;
    /**
     * The Tv nsa ssrsrq.
     */
    @BindView(R.id.tvNSASSRSRQ)
    @Nullable

    public TextView tvNSASSRSRQ;
    /**
     * The Tv nsa sssinr.
     */
    @BindView(R.id.tvNSASSSINR)
    @Nullable

    public TextView tvNSASSSINR;
    /**
     * The Tv operator.
     */
    @BindView(R.id.tvOperator)
    @Nullable

    public TextView tvOperator;
    /**
     * The Tv band.
     */
    @BindView(R.id.tvBand)
    @Nullable

    public TextView tvBand;
    /**
     * The Tv mnc.
     */
    @BindView(R.id.tvMNC)
    @Nullable

    public TextView tvMNC;
    /**
     * The Tv mcc.
     */
    @BindView(R.id.tvMCC)
    @Nullable

    public TextView tvMCC;
    /**
     * The Tv type.
     */
    @BindView(R.id.tvType)
    @Nullable

    public TextView tvType;
    /**
     * The Tv rssi.
     */
    @BindView(R.id.tvRSSI)
    @Nullable

    public TextView tvRSSI;
    /**
     * The Tv rsrp.
     */
    @BindView(R.id.tvRSRP)
    @Nullable

    public TextView tvRSRP;
    /**
     * The Tv rsrq.
     */
    @BindView(R.id.tvRSRQ)
    @Nullable

    public TextView tvRSRQ;
    /**
     * The Tv speed.
     */
    @BindView(R.id.tvSpeed)
    @Nullable

    public TextView tvSpeed;
    /**
     * The Tv latitude.
     */
    @BindView(R.id.tvLatitude)
    @Nullable

    public TextView tvLatitude;
    /**
     * The Tv longtitude.
     */
    @BindView(R.id.tvLongtitude)
    @Nullable

    public TextView tvLongtitude;
    /**
     * The Tv altitude.
     */
    @BindView(R.id.tvAltitude)
    @Nullable

    public TextView tvAltitude;
    /**
     * The Tv pci.
     */
    @BindView(R.id.tvPCI)
    @Nullable

    public TextView tvPCI;
    /**
     * The Tv rfc.
     */
    @BindView(R.id.tvRFC)
    @Nullable

    public TextView tvRFC;
    /**
     * The Tv bw.
     */
    @BindView(R.id.tvBWs)
    @Nullable

    public TextView tvBWs;
    /**
     * The Tv enb.
     */
    @BindView(R.id.tveNB)
    @Nullable

    public TextView tveNB;
    /**
     * The Tv ncid.
     */
    @BindView(R.id.tvNCID)
    @Nullable

    public TextView tvNCID;
    /**
     * The Tv tac.
     */
    @BindView(R.id.tvTAC)
    @Nullable

    public TextView tvTAC;
    /**
     * The Tv freq.
     */
    @BindView(R.id.tvFREQ)
    @Nullable

    public TextView tvFREQ;
    /**
     * The Tv field nb.
     */
    @BindView(R.id.tvFieldNB)
    @Nullable

    public TextView tvFieldNB;
    /**
     * The Tv field nb bottom.
     */
    @BindView(R.id.tvFieldNBBottom)
    @Nullable

    public TextView tvFieldNBBottom;
    /**
     * The Tv field ncid.
     */
    @BindView(R.id.tvFieldNCID)
    @Nullable

    public TextView tvFieldNCID;
    /**
     * The Tv field tac.
     */
    @BindView(R.id.tvFieldTAC)
    @Nullable

    public TextView tvFieldTAC;
    /**
     * The Tv field rsrp.
     */
    @BindView(R.id.tvFieldRSRP)
    @Nullable

    public TextView tvFieldRSRP;
    /**
     * The Tv field rsrq.
     */
    @BindView(R.id.tvFieldRSRQ)
    @Nullable

    public TextView tvFieldRSRQ;
    /**
     * The Tv field pci.
     */
    @BindView(R.id.tvFieldPCI)
    @Nullable

    public TextView tvFieldPCI;
    /**
     * The Tv field bottom pci.
     */
    @BindView(R.id.tvFieldBottomPCI)
    @Nullable

    public TextView tvFieldBottomPCI;
    /**
     * The Tv field bottom rsrp.
     */
    @BindView(R.id.tvFieldBottomRSRP)
    @Nullable

    public TextView tvFieldBottomRSRP;
    /**
     * The Tv field bottom rsrq.
     */
    @BindView(R.id.tvFieldBottomRSRQ)
    @Nullable

    public TextView tvFieldBottomRSRQ;

    /**
     * The Location.
     */
    public Location location;


    /**
     * The Ssnr.
     */
    @BindView(R.id.tvSNR)
    @Nullable

    public TextView tvSNR;
    /**
     * The Cqi.
     */
    @BindView(R.id.tvCQI)
    @Nullable

    public TextView tvCQI;

    /**
     * The App.
     */
    public App app;

    /**
     * The Linear layout manager.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The Signal adapter.
     */
    public SignalAdapter signalAdapter;
    /**
     * The Phone listener.
     */
    public SignalStateListener phoneListener;
    /**
     * The Time format.
     */
    public SimpleDateFormat timeFormat;

    /**
     * The Telephony manager.
     */
    public TelephonyManager telephonyManager;

    /**
     * The Conn type store.
     */
    public SessionManager connTypeStore;

    /**
     * The Location monitor.
     */
    public LocationMonitor locationMonitor;
    /**
     * The Status helper.
     */
    public LocationChecker statusHelper;

    /**
     * The constant o.
     */
    public static final int o = 1;


    /**
     * The Update filter.
     */
    public IntentFilter updateFilter;
    /**
     * The Layout pci.
     */
    @BindView(R.id.layoutPCI)
    @Nullable 
    public LinearLayout layoutPCI;
    /**
     * The Layout lte.
     */
    @BindView(R.id.layoutLTE)
    @Nullable 
    public LinearLayout layoutLTE;
    /**
     * The Layout nsa.
     */
    @BindView(R.id.layoutNSA)
    @Nullable 
    public LinearLayout layoutNSA;
    /**
     * The Layout sa.
     */
    @BindView(R.id.layoutSA)
    @Nullable 
    public LinearLayout layoutSA;
    /**
     * The Api client.
     */
    public GoogleApiClient apiClient;

    /**
     * Request location permission.
     */
    public final void requestLocationPermission() {
        // Only fine location is checked. When it is already granted, updates start at once and the
        // list stays empty, so no permission request is made.
        int accessFinePerm = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> permsNeeded = new ArrayList<>();
        if (accessFinePerm != PackageManager.PERMISSION_GRANTED) {
            permsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            startLocationUpdates();
        }
        if (!permsNeeded.isEmpty()) {
            // Request code 2 is not matched in onRequestPermissionsResult, which checks the
            // permission again itself; a grant there leads to startLocationUpdates.
            ActivityCompat.requestPermissions(this, permsNeeded.toArray(new String[permsNeeded.size()]), 2);
        }
    }

    /**
     * Value or dash string.
     *
     * @param value the value
     * @return the string
     */
    public final String valueOrDash(String value) {
        // Bundle getters yield 0 or 0.0 for an absent key, so for example args.getInt("cqi") with
        // no entry becomes "0" and then "--". Integer.MAX_VALUE as text and the comma form "0,0"
        // are also blanked. Any other text, including negative readings such as "-95", passes
        // through unchanged.
        if (value == null) return "--";
        if (value.isEmpty()) return "--";
        if (value.equalsIgnoreCase("")) return "--";
        if (value.equalsIgnoreCase("0")) return "--";
        if (value.equalsIgnoreCase("0.0")) return "--";
        if (value.equalsIgnoreCase("0,0")) return "--";
        if (value.equalsIgnoreCase(String.valueOf(Integer.MAX_VALUE))) return "--";
        return value;
    }

    /**
     * Applies the same blanking as valueOrDash and also blanks any text containing a hyphen, so
     * "-3" or "5-10" become "--" while "20" passes. updateSignalUi uses it only for the "bws"
     * value.
     */
    public final String nonNegativeOrDash(String value) {
        if (value == null) return "--";
        if (value.isEmpty()) return "--";
        if (value.equalsIgnoreCase("")) return "--";
        if (value.equalsIgnoreCase("0")) return "--";
        if (value.equalsIgnoreCase("0.0")) return "--";
        if (value.equalsIgnoreCase("0,0")) return "--";
        if (value.equalsIgnoreCase(String.valueOf(Integer.MAX_VALUE))) return "--";
        if (value.contains("-")) return "--";
        return value;
    }

    /**
     * Start location updates.
     */
    public final void startLocationUpdates() {
        // With no client built there is nothing to request from, so the call does nothing.
        if (apiClient == null) {
            return;
        }
        // Location is only requested while the client reports connected; otherwise the method
        // quietly returns and relies on onConnected calling back later.
        if (apiClient.isConnected()) {
            // The permission is checked again here because several callbacks reach this method
            // (onConnected through requestLocationPermission, the permission result and the
            // settings resolution result). The location calls are made only with fine location
            // granted.
            int accessFinePerm = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (accessFinePerm == PackageManager.PERMISSION_GRANTED) {
                FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
                // The last known fix is stored in the location field at once. The labels are
                // filled only later, by onLocationChanged.
                location = fusedLocationApi.getLastLocation(apiClient);

                LocationRequest locationRequest = new LocationRequest();
                // The binary literal equals 3000, so both the normal and the fastest update
                // interval are 3000 milliseconds, at high-accuracy priority.
                locationRequest.setInterval(0b101110111000l);
                locationRequest.setFastestInterval(0b101110111000l);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);
                // Updates are registered with this activity as the LocationListener before the
                // settings check, so onLocationChanged gets fixes whenever the current settings
                // already allow them.
                fusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

                // The settings check answers asynchronously. Its callback acts only on SUCCESS and
                // RESOLUTION_REQUIRED; any other status code falls out of the switch with no
                // action.
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        final Status status = locationSettingsResult.getStatus();
                        int statusCode = status.getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // On success the last known fix is read again, behind a new
                                // permission check, since this callback runs later than the outer
                                // check.
                                int accessFinePerm = PermissionChecker.checkSelfPermission(RFParamActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                                if (accessFinePerm == PackageManager.PERMISSION_GRANTED) {
                                    location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                                }
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Shows the system dialog for changing location settings. Its
                                    // outcome arrives in onActivityResult under request code o,
                                    // where RESULT_OK calls this method again. A
                                    // SendIntentException ends the attempt with settings
                                    // unchanged.
                                    status.startResolutionForResult(RFParamActivity.this, o);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    public final void updateSignalUi() {
        // Without a SIM a toast is shown and the activity finishes. Because startPolling calls
        // this first, the check also runs on every resume.
        if (!app.isSimCardDetected()) {
            ToastHelper.makeText(this, "SIM Card Not Detected !", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // All readings come from this Bundle of extras. The same Bundle object is later stamped
        // with a time and handed to the adapter.
        final Bundle args = getExtras();
        // connType holds the type stored by the previous call. When the incoming type differs, for
        // example stored 4 and incoming 5, the history list is cleared and 5 is stored. The list
        // therefore holds only rows recorded since the last type change.
        connType = this.connTypeStore.getConnType();
        int newConnType = args.getInt("connType");
        if (!connType.equals(newConnType)) {
            signalAdapter.clear();
            this.connTypeStore.setConnType(newConnType);
        }

        String stateService = args.getString("stateService");
        // A service state of "0" counts as power off: the label reads "Power Off", the traffic
        // updater shows zeros, and no row is added at the end of this method. Any other value is
        // shown as it is.
        if (stateService.equalsIgnoreCase("0")) {
            powerOff = true;
            tvState.setText("Power Off");
        } else {
            powerOff = false;
            tvState.setText(stateService);
        }

        // Integer readings are turned into text before blanking, so an absent key or a reading of
        // 0 shows "--". A negative value such as -110 stays "-110".
        String ssRsrp = valueOrDash(String.valueOf(args.getInt("ss_rsrp")));
        String ssRsrq = valueOrDash(String.valueOf(args.getInt("ss_rsrq")));
        String ssSinr = valueOrDash(String.valueOf(args.getInt("ss_sinr")));
        valueOrDash(args.getString("stateService"));
        String bws = nonNegativeOrDash(args.getString("bws"));
        String band = valueOrDash(args.getString("band"));
        String freq = valueOrDash(args.getString("freq"));
        String mcc = valueOrDash(args.getString("mcc"));
        String mnc = valueOrDash(args.getString("mnc"));
        String networkTypeNm = valueOrDash(args.getString("networkTypeName"));
        String rscp = valueOrDash(args.getString("rscp"));
        String rssi = valueOrDash(String.valueOf(args.getInt("rssi")));
        String rsrpValue = valueOrDash(String.valueOf(args.getInt("level")));
        String rsrqValue = valueOrDash(String.valueOf(args.getInt("quality")));
        String lcid = valueOrDash(String.valueOf(args.getInt("lcid")));
        // snr is read as a double, so its text is "0.0" when the key is absent, which valueOrDash
        // also blanks.
        String snr = valueOrDash(String.valueOf(args.getDouble("snr")));
        String cqi = valueOrDash(String.valueOf(args.getInt("cqi")));
        String enb = valueOrDash(String.valueOf(args.getInt("eNB")));
        String tac = valueOrDash(String.valueOf(args.getInt("tac")));
        String pci = valueOrDash(String.valueOf(args.getInt("pci")));
        String psc = valueOrDash(args.getString("psc"));
        String rfc = valueOrDash(String.valueOf(args.getInt("rfc")));
        // operator is not blanked. An empty string starts the lookup below, while null or a
        // non-empty name goes straight to the label.
        String operator = args.getString("operator");
        String rnc = valueOrDash(String.valueOf(args.getInt("rnc")));
        String bsc = valueOrDash(args.getString("bsc"));
        String ecno = valueOrDash(args.getString("ecno"));
        String rssiValue = valueOrDash(String.valueOf(args.getInt("rssi")));
        String rxQuality = valueOrDash(args.getString("rxqual"));

        if (operator != null && operator.length() == 0) {
            // For an empty operator name the ISP lookup fills the label. On error, the raw mcc and
            // mnc extras are joined without blanking, so "123" and "45" give "12345".
            fetchIpInfo(new IpInfoCallback() {
                @Override
                public void onError(String message) {
                    tvOperator.setText(args.getString("mcc") + args.getString("mnc"));
                }

                @Override
                public void onSuccess(IspInfo info) {
                    tvOperator.setText(info.isp);
                }
            });
        } else {
            tvOperator.setText(operator);
        }
        // These assignments act as defaults. The branches below overwrite several of them with
        // values for the connection type; for example, tvRSRP gets rscp for type 3.
        tvNCID.setText(lcid);
        tvMCC.setText(mcc);
        tvMNC.setText(mnc);
        tvType.setText(networkTypeNm);
        tvRSSI.setText(rssi);
        tvRSRP.setText(rsrpValue);
        tvRSRQ.setText(rsrqValue);
        tveNB.setText(enb);
        tvTAC.setText(tac);
        tvPCI.setText(pci);
        tvRFC.setText(rfc);
        tvBWs.setText(bws);
        tvBand.setText(band);
        tvFREQ.setText(freq);
        tvSNR.setText(snr);
        tvCQI.setText(cqi);
        // Types 2 to 6 each relabel the shared fields. Any other type matches no branch, so the
        // labels, values and panel visibility left by an earlier call or by initialize stay as
        // they were.
        if (newConnType == 2) {
            // GSM
            tvFieldNB.setText("BSC");
            tvFieldNCID.setText("CID");
            tvFieldTAC.setText("LAC");
            tvFieldRSRP.setText("RxLevel");
            tvFieldRSRQ.setText("RxQual");
            tvFieldNBBottom.setText("LAC-CID");
            // For GSM the node field shows bsc, and the signal fields show the RSSI and rxqual
            // readings. The PCI row is hidden.
            tveNB.setText(bsc);
            tvNCID.setText(lcid);
            tvTAC.setText(tac);
            tvRSRP.setText(rssiValue);
            tvRSRQ.setText(rxQuality);
            layoutPCI.setVisibility(View.GONE);
            // for bottom panel
            tvFieldBottomRSRP.setText("RXL");
            tvFieldBottomRSRQ.setText("RXQ");
            layoutNSA.setVisibility(View.GONE);
            layoutSA.setVisibility(View.GONE);
        } else if (newConnType == 3) {
            // WCDMA
            tvFieldNB.setText("RNC");
            tvFieldNCID.setText("CID");
            tvFieldTAC.setText("LAC");
            tvFieldRSRP.setText("RSCP");
            tvFieldRSRQ.setText("Ecno");
            tvFieldNBBottom.setText("LAC-CID");
            // WCDMA uses the PCI row for psc, relabelled "PSC", and shows rscp and ecno in the
            // signal fields.
            tveNB.setText(rnc);
            tvNCID.setText(lcid);
            tvTAC.setText(tac);
            tvRSRP.setText(rscp);
            tvRSRQ.setText(ecno);
            tvPCI.setText(psc);
            layoutPCI.setVisibility(View.VISIBLE);
            tvFieldPCI.setText("PSC");
            tvFieldBottomPCI.setText("PSC");
            // for bottom panel
            tvFieldBottomRSRP.setText("RSCP");
            tvFieldBottomRSRQ.setText("Ecno");
            layoutNSA.setVisibility(View.GONE);
            layoutSA.setVisibility(View.GONE);
        } else if (newConnType == 4) {
            // LTE hides both 5G panels and makes the CQI, RSSI and PCI views visible.
            layoutNSA.setVisibility(View.GONE);
            layoutSA.setVisibility(View.GONE);
            // LTE
            tvFieldNB.setText("eNB ID");
            tvFieldNCID.setText("LCID");
            tvFieldNBBottom.setText("eNB ID-LCID");
            tvFieldTAC.setText("TAC");
            tvFieldRSRP.setText("RSRP");
            tvFieldRSRQ.setText("RSRQ");
            tvFieldPCI.setText("PCI");
            tvFieldBottomPCI.setText("PCI");
            // for bottom panel
            tvFieldBottomRSRP.setText("RSRP");
            tvFieldBottomRSRQ.setText("RSRQ");
            tvTAC.setText(tac);
            tvRSRP.setText(rsrpValue);
            tvRSRQ.setText(rsrqValue);
            tvCQI.setVisibility(View.VISIBLE);
            tvRSSI.setVisibility(View.VISIBLE);
            layoutPCI.setVisibility(View.VISIBLE);
        } else if (newConnType == 5) {
            // NSA shows the NSA panel together with the LTE panel, and labels the node and cell
            // fields "gNB ID" and "NCID".
            layoutNSA.setVisibility(View.VISIBLE);
            layoutSA.setVisibility(View.GONE);
            // NSA
            tvFieldNB.setText("gNB ID");
            tvFieldNCID.setText("NCID");
            tvFieldNBBottom.setText("gNB ID-NCID");
            tvFieldTAC.setText("TAC");
            tvFieldRSRP.setText("RSRP");
            tvFieldRSRQ.setText("RSRQ");
            tvFieldPCI.setText("PCI");
            tvFieldBottomPCI.setText("PCI");
            // for bottom panel
            tvFieldBottomRSRP.setText("RSRP");
            tvFieldBottomRSRQ.setText("RSRQ");
            tvTAC.setText(tac);
            tvRSRP.setText(rsrpValue);
            tvRSRQ.setText(rsrqValue);
            layoutLTE.setVisibility(View.VISIBLE);
            layoutPCI.setVisibility(View.VISIBLE);
        } else if (newConnType == 6) {
            // SA shows only the SA panel, hides the LTE panel and uses the same field labels as
            // NSA.
            layoutNSA.setVisibility(View.GONE);
            layoutSA.setVisibility(View.VISIBLE);
            // SA
            tvFieldNB.setText("gNB ID");
            tvFieldNCID.setText("NCID");
            tvFieldNBBottom.setText("gNB ID-NCID");
            tvFieldTAC.setText("TAC");
            tvFieldRSRP.setText("RSRP");
            tvFieldRSRQ.setText("RSRQ");
            tvFieldPCI.setText("PCI");
            tvFieldBottomPCI.setText("PCI");
            // for bottom panel
            tvFieldBottomRSRP.setText("RSRP");
            tvFieldBottomRSRQ.setText("RSRQ");
            tvTAC.setText(tac);
            tvRSRP.setText(rsrpValue);
            tvRSRQ.setText(rsrqValue);
            layoutLTE.setVisibility(View.GONE);
            layoutPCI.setVisibility(View.VISIBLE);
        }
        // for bottom panel
        tvSSRSRP.setText(valueOrDash(ssRsrp));
        tvSSRSRQ.setText(valueOrDash(ssRsrq));
        tvSSSINR.setText(valueOrDash(ssSinr));
        // for bottom panel
        tvNSASSRSRP.setText(valueOrDash(ssRsrp));
        tvNSASSRSRQ.setText(valueOrDash(ssRsrq));
        tvNSASSSINR.setText(valueOrDash(ssSinr));
        // Rows are added only while the power is on. addTimeStamp writes a "time" entry into the
        // extras Bundle before the Bundle goes to the adapter.
        if (!powerOff) {
            signalAdapter.addItem(addTimeStamp(args));
        }
    }

    /**
     * Start polling.
     */
    public void startPolling() {
        // The UI is refreshed once at the start, so every resume fills the screen without waiting
        // for a telephony callback.
        updateSignalUi();
        try {
            // Removing first keeps a single pending traffic update. The runnable reposts itself,
            // so posting again without removing would run two chains and double the ticks.
            handler.removeCallbacks(trafficUpdater);
        } catch (Exception e) {
        }
        // The first tick comes one second later; each tick then schedules the next one.
        handler.postDelayed(trafficUpdater, 1000);
    }


    /**
     * The Traffic updater.
     */
    public final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {
            RFParamActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Download speed is the change in the device-wide received-byte counter since
                    // the previous tick, about one second earlier. prevRxBytes starts at 0, so the
                    // first tick shows the whole counter.
                    if (powerOff == false){
                        long curRxBytes = TrafficStats.getTotalRxBytes();
                        long downLS = TrafficStats.getTotalRxBytes() - prevRxBytes;
                        tvDL.setText(downLS + " B");
                        tvSSDL.setText(downLS + " B");
                        // Each step divides by 1024 and overwrites the labels, so the last unit
                        // reached is what stays shown. For example, 3,500,000 bytes gives 3417 KBs
                        // and then 3 MBs. Values below 1024 keep the plain " B" text.
                        if (Long.valueOf(downLS) >= 1024){
                            long downKS = downLS / 1024;
                            tvDL.setText(downKS + " KBs");
                            tvSSDL.setText(downKS + " KBs");
                            if (Long.valueOf(downKS) >= 1024){
                                long downMS = downKS / 1024;
                                tvDL.setText(downMS + " MBs");
                                tvSSDL.setText(downMS + " MBs");
                                if (Long.valueOf(downMS) >= 1024){
                                    long downGS = downMS / 1024;
                                    tvDL.setText(downGS + " GBs");
                                    tvSSDL.setText(downGS + " GBs");
                                }
                            }
                        }
                        // Saving the current counter makes the next tick's difference cover only
                        // the bytes since this one.
                        prevRxBytes = curRxBytes;

                        // Upload uses the same difference and 1024-step scaling, on the
                        // transmitted-byte counter with prevTxBytes.
                        long curTxBytes = TrafficStats.getTotalTxBytes();
                        long uLS = TrafficStats.getTotalTxBytes() - prevTxBytes;
                        tvUL.setText(uLS + " B");
                        tvSSUL.setText(uLS + " B");
                        if (Long.valueOf(uLS) >= 1024){
                            long uLK = uLS / 1024;
                            tvUL.setText(uLK + " KBs");
                            tvSSUL.setText(uLK + " KBs");
                            if (Long.valueOf(uLK) >= 1024){
                                long uLM = uLK / 1024;
                                tvUL.setText(uLM + " MBs");
                                tvSSUL.setText(uLM + " MBs");
                                if (Long.valueOf(uLM) >= 1024){
                                    long uLG = uLM / 1024;
                                    tvUL.setText(uLG + " GBs");
                                    tvSSUL.setText(uLG + " GBs");
                                }
                            }
                        }
                        prevTxBytes = curTxBytes;
                    } else {
                        // While the power is off the counters are not read and prevRxBytes and
                        // prevTxBytes stay as they were. The first tick after power returns
                        // therefore covers the whole off period.
                        tvDL.setText("0 B");
                        tvSSDL.setText("0 B");
                        tvUL.setText("0 B");
                        tvSSUL.setText("0 B");

                    }

                }
            });
            // poll again
            handler.postDelayed(trafficUpdater, 1000);
        }
    };

    /**
     * Build api client.
     */
    public final synchronized void buildApiClient() {
        // The client registers this activity for connection and failure callbacks and adds the
        // location API. Connection is started immediately, and onConnected follows once it connects.
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Only initialize calls this, so one client serves the activity. onPause disconnects it,
        // and onResume reconnects the same client.
        apiClient.connect();
    }
    /**
     * The Signal
     * <p>
     * Listener.
     */
    public class SignalStateListener extends PhoneStateListener {
        @Override
        public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
            // Display-info updates are ignored without READ_PHONE_STATE. Posting through
            // runOnUiThread keeps the view updates on the UI thread, whichever thread delivers the
            // callback.
            if (PermissionChecker.checkSelfPermission(RFParamActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            super.onDisplayInfoChanged(telephonyDisplayInfo);
            RFParamActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateSignalUi();
                }
            });
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // Signal-strength changes refresh the UI through the same path, with no permission
            // check.
            super.onSignalStrengthsChanged(signalStrength);
            RFParamActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateSignalUi();
                }
            });

        }


    }

    /**
     * Initialize.
     */
    public void initialize() {
        // Starts with the LTE panel shown and both 5G panels hidden; updateSignalUi changes them
        // for each connection type.
        tvTitle.setText("RF Parameter");
        layoutLTE.setVisibility(View.VISIBLE);
        layoutNSA.setVisibility(View.GONE);
        layoutSA.setVisibility(View.GONE);
        SharedPreferences sharedPreferences = getPreferences();
        // Everything updateSignalUi reads (app, signalAdapter, timeFormat, connTypeStore) is
        // assigned in this method, before onResume first calls startPolling.
        app = (App) getApplication();
        signalAdapter = new SignalAdapter(this);
        statusHelper = new LocationChecker(this);
        timeFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);
        updateFilter = new IntentFilter("action_rf_update");
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is registered for signal-strength and display-info changes; onDestroy
        // unregisters it with LISTEN_NONE.
        phoneListener = new SignalStateListener();
        // start listening
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
        // rcylview init
        sharedPreferences.edit().putBoolean("childFragment", true).apply();
        // setReverseLayout(true) lays the list out starting from the bottom of the RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        rcySignal.setLayoutManager(layoutManager);
        rcySignal.setAdapter(signalAdapter);
        rcySignal.setItemAnimator(new DefaultItemAnimator());
        rcySignal.setHasFixedSize(true);
        // set conn_type
        connTypeStore = new SessionManager(this);
        // buildApiClient connects at once, which leads to onConnected and the location setup.
        buildApiClient();
        // The location monitor's refresh callback redraws the signal panel as well.
        locationMonitor = new LocationMonitor(this);
        locationMonitor.setRefreshCallback(new RefreshCallback() {
            @Override
            public void onRefresh() {
                updateSignalUi();
            }
        });
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Only request code o, from the settings resolution in startLocationUpdates, is handled,
        // and only RESULT_OK acts. Any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case o:
                if (resultCode == RESULT_OK) {
                    // We successfully turned on location, start requesting locations.
                    startLocationUpdates();
                }
                break;
        }
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        // The traffic updater is removed because it would otherwise keep reposting itself through
        // the shared handler.
        super.onBackPressed();
        try {
            handler.removeCallbacks(trafficUpdater);
        } catch (Exception e) {
        }
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Optional
    @OnClick({R.id.ivBtnBack})
    public void onClick(View view) {
        // Only the back image finishes the activity. @Optional lets the binding skip this click
        // when the view is not in the layout.
        if (view == ivBtnBack) {
            finish();
        }
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialize, which writes to them at once.
        setContentView(R.layout.activity_rf_param);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Add time stamp bundle.
     *
     * @param args the args
     * @return the bundle
     */
    public final Bundle addTimeStamp(Bundle args) {
        // Changes and returns the same Bundle, adding "time" in HH:mm:ss:SSS form, for example
        // 14:05:09:123. A later call overwrites the earlier time.
        args.putString("time", timeFormat.format(new Date()));
        return args;
    }

    /**
     * Called once the api client is connected.
     *
     * @param bundle the bundle
     */
    @Override
    public void onConnected(Bundle bundle) {
        // A connected client starts the chain: the permission check, then startLocationUpdates,
        // either directly or through onRequestPermissionsResult.
        requestLocationPermission();
    }

    /**
     * Api client connection callback; nothing to do.
     *
     * @param i the
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Api client connection failure callback; nothing to do.
     *
     * @param connectionResult the connection result
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * On destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the telephony listener stops further updateSignalUi calls from it, and the
        // traffic updater is removed too.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        try {
            handler.removeCallbacks(trafficUpdater);
        } catch (Exception e) {
        }
    }

    /**
     * On level changed.
     *
     * @param i the
     */
    @Override
    public void onLevelChanged(int i) {

    }

    /**
     * On location changed.
     *
     * @param location the location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Any exception while formatting or setting text is swallowed, which leaves the previous
        // labels in place.
        try {
            // getSpeed is in metres per second and is converted to km/h for the label. The string is
            // cut to a few characters, e.g. "12.345678" becomes "12.3" and "3.14159" becomes
            // "3.1".
            float speed = location.getSpeed() * 3.6f;
            String speeds = String.valueOf(speed);
            // At 10 km/h or more four characters are kept, otherwise three, which gives one
            // decimal place for speeds below 100.
            if (speed >= 10){
                if (speeds.length() > 5){
                    speeds = speeds.substring(0, 4);
                }
            } else {
                if (speeds.length() > 4){
                    speeds = speeds.substring(0, 3);
                }
            }
            tvSpeed.setText(speeds + " km/h");
            // Latitude and longitude are shown with full double precision through String.valueOf.
            tvLatitude.setText(String.valueOf(location.getLatitude()));
            tvLongtitude.setText(String.valueOf(location.getLongitude()));
            //  "m" (meter)
            tvAltitude.setText((Math.round(location.getAltitude()) + " m"));
        } catch (Exception e) {
        }
    }

    /**
     * On options item selected boolean.
     *
     * @param item the item
     * @return the boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item pops the fragment back stack. Every item, handled or not, is reported
        // as consumed by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                getFragmentManager().popBackStack();
                break;
        }
        return true;
    }

    /**
     * On pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Auto-management is stopped and the client disconnects. onResume's connect then leads
        // back to onConnected, which registers location updates again.
        apiClient.stopAutoManage(this);
        apiClient.disconnect();
        try {
            handler.removeCallbacks(trafficUpdater);
        } catch (Exception e) {
        }
    }

    /**
     * On request permissions result.
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Neither the request code nor the grant results are inspected; the current permission
        // state decides. So any permission result with fine location granted starts updates.
        if (PermissionChecker.checkSelfPermission(RFParamActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * On resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Polling and a UI refresh start on each resume. A client disconnected in onPause is
        // reconnected, which runs onConnected again.
        startPolling();
        if (apiClient != null && !apiClient.isConnected()) {
            apiClient.connect();
        }
    }

    /**
     * On signal changed.
     *
     * @param i  the
     * @param i1 the
     */
    @Override
    public void onSignalChanged(int i, int i1) {

    }

    /**
     * On status changed.
     *
     * @param i      the
     * @param extras the extras
     */

    @Override
    public void onStatusChanged(int i, String extras) {

    }


}
