/*
 * Shows a bottom sheet with a coordinate pair, its street address and a grid of per-carrier signal
 * values for 2G to 5G, read from a JSON string. onCreateView binds the views and calls
 * populateLocation. That method writes latitude and longitude, starts a background Geocoder lookup
 * that posts the address back to tvAddress, then calls parseSignalJson to fill the grid. context,
 * location and json come from the three-argument constructor or, after recreation, from the saved
 * bundle.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.SessionManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogBottomSignalStrength extends BaseBottomSheet {

    /**
     * Keys looked up inside each generation object; they must match the JSON keys exactly, because
     * JSONObject.has is case-sensitive.
     */
    public static final String CARRIER_TELKOMSEL = "Telkomsel";
    public static final String CARRIER_INDOSAT   = "Indosat";
    public static final String CARRIER_XL        = "XL";
    public static final String CARRIER_SMARTFREN = "Smart-Fren";

    @BindView(R.id.btnClose)
    public ImageView btnClose;

    @BindView(R.id.tvLatitude)
    public TextView tvLatitude;

    @BindView(R.id.tvLongtitude)
    public TextView tvLongtitude;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvTelkomsel2G)
    public TextView tvTelkomsel2G;

    @BindView(R.id.tvTelkomsel3G)
    public TextView tvTelkomsel3G;

    @BindView(R.id.tvTelkomsel4G)
    public TextView tvTelkomsel4G;

    @BindView(R.id.tvTelkomsel5G)
    public TextView tvTelkomsel5G;

    @BindView(R.id.tvXL2G)
    public TextView tvXL2G;

    @BindView(R.id.tvXL3G)
    public TextView tvXL3G;

    @BindView(R.id.tvXL4G)
    public TextView tvXL4G;

    @BindView(R.id.tvXL5G)
    public TextView tvXL5G;

    @BindView(R.id.tvIndosat2G)
    public TextView tvIndosat2G;

    @BindView(R.id.tvIndosat3G)
    public TextView tvIndosat3G;

    @BindView(R.id.tvIndosat4G)
    public TextView tvIndosat4G;

    @BindView(R.id.tvIndosat5G)
    public TextView tvIndosat5G;

    @BindView(R.id.tvSmartfren2G)
    public TextView tvSmartfren2G;

    @BindView(R.id.tvSmartfren3G)
    public TextView tvSmartfren3G;

    @BindView(R.id.tvSmartfren4G)
    public TextView tvSmartfren4G;

    @BindView(R.id.tvSmartfren5G)
    public TextView tvSmartfren5G;

    /**
     * Used to build the Geocoder; after recreation it is taken from requireContext.
     */
    public Context context;
    public LatLng location;
    public String json;
    public SessionManager telephonyInfo;

    /**
     * Lets the fragment be recreated; the fields are filled in onCreate only when a saved bundle
     * exists.
     */
    public DialogBottomSignalStrength() {
    }

    public DialogBottomSignalStrength(Context context, LatLng location, String json){
        this.context = context;
        this.location = location;
        this.json = json;
        this.telephonyInfo = new SessionManager(context);
    }

    /**
     * Walks result, then response, then data, reading each level with getString and parsing that
     * text again as its own object. A missing generation or carrier key leaves those views showing
     * their layout text. For example, data holding {"4G":{"XL":"-95"}} sets only tvXL4G to "-95".
     * A missing level or malformed text throws JSONException, which is rethrown unchecked and
     * escapes onCreateView.
     */
    public final void parseSignalJson(){
       try {
           JSONObject _json           = new JSONObject(json);
           JSONObject _result         = new JSONObject(_json.getString("result"));
           JSONObject _response       = new JSONObject(_result.getString("response"));
           JSONObject _data           = new JSONObject(_response.getString("data"));
           // Each generation block is independent, so a missing "2G" does not stop 3G to 5G from
           // being filled.
           if (_data.has("2G")) {
               JSONObject _2g = new JSONObject(_data.getString("2G"));
               if(_2g.has(CARRIER_TELKOMSEL)) tvTelkomsel2G.setText(_2g.getString(CARRIER_TELKOMSEL));
               if(_2g.has(CARRIER_XL)) tvXL2G.setText(_2g.getString(CARRIER_XL));
               if(_2g.has(CARRIER_INDOSAT)) tvIndosat2G.setText(_2g.getString(CARRIER_INDOSAT));
               if(_2g.has(CARRIER_SMARTFREN)) tvSmartfren2G.setText(_2g.getString(CARRIER_SMARTFREN));
           }
           if (_data.has("3G")) {
               JSONObject _3g = new JSONObject(_data.getString("3G"));
               if(_3g.has(CARRIER_TELKOMSEL)) tvTelkomsel3G.setText(_3g.getString(CARRIER_TELKOMSEL));
               if(_3g.has(CARRIER_XL)) tvXL3G.setText(_3g.getString(CARRIER_XL));
               if(_3g.has(CARRIER_INDOSAT)) tvIndosat3G.setText(_3g.getString(CARRIER_INDOSAT));
               if(_3g.has(CARRIER_SMARTFREN)) tvSmartfren3G.setText(_3g.getString(CARRIER_SMARTFREN));
           }
           if(_data.has("4G")){
               JSONObject _4g = new JSONObject(_data.getString("4G"));
               if(_4g.has(CARRIER_TELKOMSEL)) tvTelkomsel4G.setText(_4g.getString(CARRIER_TELKOMSEL));
               if(_4g.has(CARRIER_XL)) tvXL4G.setText(_4g.getString(CARRIER_XL));
               if(_4g.has(CARRIER_INDOSAT)) tvIndosat4G.setText(_4g.getString(CARRIER_INDOSAT));
               if(_4g.has(CARRIER_SMARTFREN)) tvSmartfren4G.setText(_4g.getString(CARRIER_SMARTFREN));
           }
           if(_data.has("5G")){
               JSONObject _5g = new JSONObject(_data.getString("5G"));
               if(_5g.has(CARRIER_TELKOMSEL)) tvTelkomsel5G.setText(_5g.getString(CARRIER_TELKOMSEL));
               if(_5g.has(CARRIER_XL)) tvXL5G.setText(_5g.getString(CARRIER_XL));
               if(_5g.has(CARRIER_INDOSAT)) tvIndosat5G.setText(_5g.getString(CARRIER_INDOSAT));
               if(_5g.has(CARRIER_SMARTFREN)) tvSmartfren5G.setText(_5g.getString(CARRIER_SMARTFREN));
           }
       }catch (JSONException e){
           throw new RuntimeException(e);
       }
    }

    /**
     * Requires location to be non-null and the views to be bound. String concatenation renders
     * each double in decimal form, so -6.2 shows "-6.2".
     */
    public final void populateLocation(){
        tvLatitude.setText(location.latitude+"");
        tvLongtitude.setText(location.longitude+"");
        // The Geocoder may ask the network, so the address is looked up on a worker thread and
        // shown when it comes.
        new Thread(() -> {
        Address address;
        Geocoder geocoder;
        try {
            geocoder = new Geocoder(context, Locale.getDefault());
            // Takes the first of at most one result; no result shows "-".
            List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
            // post hands the text change to the UI thread, because views must not be touched from
            // this worker thread.
            tvAddress.post(() -> tvAddress.setText(address == null ? "-" : address.getAddressLine(0)));
        } catch (IOException e) {
            // Geocoder I/O failure shows "-"; the signal values are shown all the same.
            tvAddress.post(() -> tvAddress.setText("-"));
        }
        }).start();

        // Runs after the coordinates are set, so that a JSON failure does not prevent them from
        // being shown.
        parseSignalJson();
    }

    @OnClick(R.id.btnClose)
    @Optional
    public void onCLick(View v){
        // Dismisses only when the click came from btnClose.
        if(v==btnClose) dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Context is not saved in the bundle, so the host's context is used instead.
            context = requireContext();
            location = new LatLng(savedInstanceState.getDouble("latitude"), savedInstanceState.getDouble("longitude"));
            json = savedInstanceState.getString("json");
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // location must be non-null here, or saving state throws NullPointerException.
        outState.putDouble("latitude", location.latitude);
        outState.putDouble("longitude", location.longitude);
        outState.putString("json", json);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // The layout must contain every bound id, because the binder uses required lookups.
        View v = inflater.inflate(R.layout.dialog_bottom_signal_strength, container, false);
        ButterKnife.bind(this, v);

        // Fills the views while the view is created; the address follows from the Geocoder.
        populateLocation();

        return v;
    }
}
