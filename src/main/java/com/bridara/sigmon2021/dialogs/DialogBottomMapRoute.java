/*
 * Shows a recorded route in a bottom sheet by reading its stored points from the local SQLite
 * database and drawing them on a map as an overlay built with HeatmapOptions, with pins at both
 * ends. Control runs from onViewCreated, which opens the database, shows a loading dialog that
 * cannot be cancelled and attaches a map fragment, to onMapReady, which starts LoadPointsTask.
 * That task fills the shared points and samples lists and then starts DrawRouteTask, whose
 * onPostExecute draws the route and closes the loading dialog. Flag markers are added only when
 * the map frame is tapped, and SignalSample, SignalPoint and SignalPointList carry each point's
 * measurements into the overlay's provider.
 */
package com.bridara.sigmon2021.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.models.report.RoutePointReport;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import com.bridara.sigmon2021.utils.BitmapDescriptors;
import com.bridara.sigmon2021.utils.gd0;
import com.bridara.sigmon2021.utils.b97;
import com.bridara.sigmon2021.utils.DatabaseHelper;
import com.bridara.sigmon2021.utils.HeatmapOptions;
import com.bridara.sigmon2021.utils.IconFactory;
import com.bridara.sigmon2021.utils.LoadingDialog;
import com.bridara.sigmon2021.utils.MapController;
import com.bridara.sigmon2021.utils.MapReadyListener;
import com.bridara.sigmon2021.utils.dm4;
import com.bridara.sigmon2021.utils.w55;
import com.bridara.sigmon2021.utils.s75;
import com.bridara.sigmon2021.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs the context and routeId from its constructor before any view exists; map, database and
 * loadingDialog are only set once the lifecycle reaches onViewCreated and onMapReady.
 */
public class DialogBottomMapRoute extends BaseBottomSheet implements MapReadyListener {
    @s75
    @BindView(R.id.llLatLon)
    public LinearLayout llLatLon;

    public LoadingDialog loadingDialog;
    public MapController map;
    public SQLiteDatabase database;
    public long routeId;
    public Context context;
    /**
     * Filled by LoadPointsTask in step with points, so index i in both lists describes the same
     * database row.
     */
    public List<SignalSample> samples;
    public List<LatLng> points;
    public FrameLayout mapFrame;
    /**
     * Set by drawRoute to the first and last point in point_id order, and left unset for an empty
     * route.
     */
    public LatLng firstPoint;
    public LatLng lastPoint;

    public DialogBottomMapRoute( Context context, long routeId){
        this.context = context;
        this.routeId = routeId;
    }

    /**
     * Must run after onViewCreated has assigned database; it reopens through the shared
     * DatabaseHelper only when the stored handle has been closed.
     */
    public SQLiteDatabase getDatabase(){
        if(!database.isOpen()){
            this.database = DatabaseHelper.getInstance(context).getWritableDatabase();
        }

        return database;
    }

    @Override
    public void onCreate(@s75 Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        int style = 0; // normal dialog style
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
    }

    @s75
    @Override
    public View onCreateView(LayoutInflater inflater, @s75 ViewGroup container, @s75 Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.dialog_bottom_map, container, false);
        ButterKnife.bind(this, view);
        // Kept so onMapReady can attach the tap handler that loads flags.
        mapFrame = view.findViewById(R.id.frame_map);

        // GONE also removes the row's space from the layout, not just its content.
        llLatLon.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(@w55 View view, @s75 Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        ImageView btnCloseMap = (ImageView) view.findViewById(R.id.btnCloseMap);
        btnCloseMap.setOnClickListener(this::onCloseClick);

        // Opened before the map fragment is added, so the tasks started from onMapReady can query
        // it.
        this.database = DatabaseHelper.getInstance(context).getWritableDatabase();

        loadingDialog = new LoadingDialog(getActivity());

        // Not cancelable, so it stays up until DrawRouteTask finishes or the map fails to load.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        loadingDialog.show();

        addMapFragment(R.id.frame_map);
    }

    private void onCloseClick(View view){
        dismiss();
    }

    /**
     * A null controller means no map: the loading dialog and this sheet are dismissed and a toast
     * is shown instead of loading points.
     */
    @Override
    public void onMapReady(MapController mc){
        this.map = mc;

        if(mc != null){
            LoadPointsTask loadPointsTask = new LoadPointsTask();
            loadPointsTask.execute();
        }
        else{
            this.loadingDialog.dismiss();

            dismiss();

            ToastHelper.makeText(context, "Unable to load map", 0).show();
        }

        // Each tap queries the flags again and adds a marker for every row, then turns on scroll
        // and zoom gestures.
        mapFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                loadFlags(routeId);

                map.getUiSettings().setScrollGesturesEnabled(true);
                map.getUiSettings().setZoomGesturesEnabled(true);
            }
        });
    }

    /**
     * Counts this route's flag rows by running a full SELECT and reading the cursor's row count;
     * drawRoute uses the count to pick a zoom level.
     */
    public final int countFlags(){
        Cursor c = this.getDatabase().rawQuery(
                "SELECT * FROM flag WHERE route_id = "+this.routeId,
                null
        );

        return c.getCount();
    }

    /**
     * Places a new SupportMapFragment in the container with the given id under the tag
     * InitGoogleMaps, then requests the map with this dialog as the listener, so onMapReady runs
     * once the map is ready.
     */
    public final void addMapFragment(int id){
        SupportMapFragment fragment = SupportMapFragment.newInstance();

        getChildFragmentManager().r()
                .E(id, fragment, "InitGoogleMaps")
                .r();

        fragment.getMapAsync(this);
    }

    /**
     * Reads the route's flags in _id order and adds one numbered marker per row, labelled with
     * flag_id (index 2) at latitude and longitude (indexes 3 and 4); the indexes follow the bind
     * array.
     */
    public final void loadFlags(long routeId){
        String[] bind = {
          "_id",
          "route_id",
          "flag_id",
          "latitude",
          "longitude"
        };

        Cursor c = this.getDatabase().query(
                "flag",
                bind,
                "route_id = "+routeId,
                null,
                null,
                null,
                "_id ASC"
        );

        // On an empty result isAfterLast is already true, so the loop is skipped and no marker is
        // added.
        c.moveToFirst();

        while(!c.isAfterLast()){
            this.addFlagMarker(
                    c.getInt(2),
                    new LatLng(c.getDouble(3), c.getDouble(4))
            );

            c.moveToNext();
        }

        c.close();
    }

    /**
     * Draws the index as text on a blue circle, using icon style 4 and the iconGenText appearance,
     * then passes a dm4 object that holds the point and that bitmap to map.addMarker.
     */
    public final void addFlagMarker(int index, LatLng point){
        IconFactory config = new IconFactory(context);
        config.setStyle(4);
        config.setTextAppearance(getActivity(), R.style.iconGenText);
        config.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_circle_blue));

        dm4 marker = new dm4();

        marker.L5(point);
        marker.G5(
                BitmapDescriptors.fromBitmap(
                        config.makeIcon(String.valueOf(index))
                )
        );

        map.addMarker(marker);
    }

    /**
     * Builds a pin icon for the given point and adds it to the map.
     */
    public final void addPinMarker(LatLng point){
        // The icon has no text, unlike flag markers; drawRoute uses it for both ends of the route.
        IconFactory config = new IconFactory(getActivity());
        config.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_map_pin));

        dm4 marker = new dm4();

        marker.L5(point);
        marker.G5(
                BitmapDescriptors.fromBitmap(
                        config.makeBlankIcon()
                )
        );

        map.addMarker(marker);
    }
    
    /**
     * The first of two chained tasks: it reads the route's rows off the main thread and fills the
     * dialog's points and samples lists, and its onPostExecute starts DrawRouteTask, so drawing
     * begins only after both lists are filled.
     */
    public class LoadPointsTask extends AsyncTask<Void, Void, List<RoutePointReport>> {

        @Override
        public void onPreExecute(){
            super.onPreExecute();
            // Fresh lists are created on the main thread before the query, so each load starts
            // from empty lists.
            points = new ArrayList<>();
            samples = new ArrayList<>();
        }

        @Override
        public List<RoutePointReport> doInBackground(Void... voids){
            List<RoutePointReport> reports = new ArrayList<>();

            String[] columns = {
                    "_id",
                    "route_id",
                    "point_id",
                    "latitude",
                    "longitude",
                    "signal_strength",
                    "throughput", //DWL
                    "up_throughput", //UPL
                    "initial_buffering",
                    "re_buffering",
                    "conn_type",
                    "network_tech",
                    "lac",
                    "cid"
            };

            // The route id is bound through a ? argument, rows come in point_id order, and the
            // column indexes read below follow the columns array.
            Cursor cursor = getDatabase().query(
                    "route_point_table",
                    columns,
                    "route_id = ?",
                    new String[]{ String.valueOf(routeId) },
                    null,
                    null,
                    "point_id"
            );

            cursor.moveToFirst();

            cursor.getCount();

            while(!cursor.isAfterLast()){
                RoutePointReport item = new RoutePointReport();
                item.setId(cursor.getInt(0));
                item.setRouteId(cursor.getLong(1));
                item.setPointId(cursor.getInt(2));
                item.setLatitude(cursor.getDouble(3));
                item.setLongitude(cursor.getDouble(4));
                item.setSignalStrength(cursor.getInt(5));
                item.setThroughput(cursor.getDouble(6));
                item.setUpThroughput(cursor.getDouble(7));
                item.setInitialBuffering(cursor.getLong(8));
                item.setReBuffering(cursor.getLong(9));
                item.setConnType(cursor.getInt(10));
                item.setNetworkTech(cursor.getInt(11));
                item.setLac(cursor.getInt(12));
                item.setCid(cursor.getInt(13));

                // The point and its sample are appended together below, which keeps points and
                // samples aligned by index for SignalPointList.
                LatLng point = new LatLng(cursor.getDouble(3), cursor.getDouble(4));

                SignalSample sample = SignalSample.builder()
                        .setConnType(cursor.getInt(10))
                        .setNetworkTech(cursor.getInt(11))
                        .setLac(cursor.getInt(12))
                        .setCid(cursor.getInt(13))
                        .setSignalStrength(cursor.getInt(5))
                        .setThroughput(cursor.getDouble(6))
                        .setUpThroughput(cursor.getDouble(7))
                        .setInitBuffering(cursor.getLong(8))
                        .setReBuffering(cursor.getLong(9))
                        .build();

                points.add(point);
                samples.add(sample);
                reports.add(item);

                cursor.moveToNext();
            }

            cursor.close();

            return reports;
        }

        @Override
        public void onPostExecute(List<RoutePointReport> reports){
            super.onPostExecute(reports);

            DrawRouteTask task = new DrawRouteTask();
            task.execute();
        }
    }

    /**
     * The second task: it reads the route's rows again, including time, in descending _id order
     * and adds each signal_strength to signalSum, then draws on the main thread in onPostExecute.
     */
    public class DrawRouteTask extends AsyncTask<Void, Void, List<RoutePointReport>> {
        public int signalSum;

        @Override
        public void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        public List<RoutePointReport> doInBackground(Void... voids){
            List<RoutePointReport> reports = new ArrayList<>();

            String[] columns = {
                    "_id",
                    "route_id",
                    "point_id",
                    "latitude",
                    "longitude",
                    "signal_strength",
                    "throughput",
                    "up_throughput",
                    "initial_buffering",
                    "re_buffering",
                    "conn_type",
                    "network_tech",
                    "lac",
                    "cid",
                    "time"
            };

            Cursor cursor = getDatabase().query(
                    "route_point_table",
                    columns,
                    "route_id = ?",
                    new String[]{ String.valueOf(routeId) },
                    null,
                    null,
                    "_id DESC"
            );

            cursor.moveToFirst();

            while(!cursor.isAfterLast()){
                RoutePointReport item = new RoutePointReport();
                item.setId(cursor.getInt(0));
                item.setRouteId(cursor.getLong(1));
                item.setPointId(cursor.getInt(2));
                item.setLatitude(cursor.getDouble(3));
                item.setLongitude(cursor.getDouble(4));
                item.setSignalStrength(cursor.getInt(5));
                item.setThroughput(cursor.getDouble(6));
                item.setUpThroughput(cursor.getDouble(7));
                item.setInitialBuffering(cursor.getLong(8));
                item.setReBuffering(cursor.getLong(9));
                item.setConnType(cursor.getInt(10));
                item.setNetworkTech(cursor.getInt(11));
                item.setLac(cursor.getInt(12));
                item.setCid(cursor.getInt(13));
                // Column 14, time, is read as a string and stored as the item's duration.
                item.setDuration(
                        cursor.getString(14)
                );

                int pointSum = item.getSignalStrength();

                // Accumulates over all rows of this task instance; for strengths -80 and -90 it
                // ends at -170.
                signalSum += pointSum;

                reports.add(item);
                cursor.moveToNext();
            }

            cursor.close();

            return reports;
        }

        @Override
        public void onPostExecute(List<RoutePointReport> reports){
            super.onPostExecute(reports);

            // Runs before the dismiss, so the loading dialog stays up while the pins, overlay and
            // camera are set; for an empty route it returns at once and the dialog still closes.
            drawRoute();

            loadingDialog.dismiss();
        }

        /**
         * An empty route draws nothing. With a single point, the first and last point are the
         * same.
         */
        public final void drawRoute(){
            if(points.isEmpty()){
                return;
            }
            lastPoint = points.get(points.size() - 1);
            firstPoint = points.get(0);

            addPinMarker(firstPoint);
            addPinMarker(lastPoint);

            // The overlay's provider gets the current points and samples, which SignalPointList
            // pairs by index.
            b97 manager = new b97<>(
                    getActivity(),
                    new SignalPointList(points, samples)
            );

            HeatmapOptions options = new HeatmapOptions()
                    .provider(manager)
                    .zIndex(1.0f);

            map.addOverlay(options);

            // The flag count picks the zoom: 0 gives 15, 1 to 5 gives 13, 6 to 15 gives 11 and
            // more than 15 gives 8; for example, 7 flags give 11.
            int flagCount = countFlags();

            float zoom = 0.0f;

            if(flagCount == 0){
                zoom = 15.0f;
            }
            else if(flagCount > 0 && flagCount <= 5){
                zoom = 13.0f;
            }
            else if(flagCount > 5 && flagCount <= 15){
                zoom = 11.0f;
            }
            else if(flagCount > 15){
                zoom = 8.0f;
            }

            // Centres on the middle point by index using integer division: 5 points give (5-1)/2 =
            // 2, the third point, and 4 points give (4-1)/2 = 1, the second.
            map.moveCamera(
                    gd0.e(
                            points.get((points.size() - 1) / 2),
                            zoom
                    )
            );
        }
    }

    /**
     * A per-point value handed to the overlay through SignalPointList, holding the position plus
     * the signal strength and connection type from the matching sample.
     */
    public static class SignalPoint implements b97.WeightedPoint {
        public final LatLng position;
        public final int connType;
        public final int signalStrength;

        public SignalPoint(LatLng position, int signalStrength, int connType){
            this.position = position;
            this.signalStrength = signalStrength;
            this.connType = connType;
        }

        @Override
        public LatLng position(){
            return position;
        }

        @Override
        public int connType(){
            return this.connType;
        }

        @Override
        public int signalStrength(){
            return this.signalStrength;
        }
    }

    public static class SignalPointList implements b97.ItemsSource<SignalPoint> {
        public final List<SignalPoint> signals;

        public SignalPointList(List<LatLng> points, List<SignalSample> samples){
            int pSize = points.size();
            int sSize = samples.size();

            signals = new ArrayList<>(pSize);

            for(int i = 0; i < pSize; i++){
                // Points beyond the end of samples reuse the last sample; with 4 points and 2
                // samples, indexes 2 and 3 both read sample 1.
                int index = i >= sSize ? sSize - 1 : i;

                SignalPoint signal = new SignalPoint(
                        points.get(i),
                        samples.get(index).signalStrength,
                        samples.get(index).connType
                );

                signals.add(signal);
            }
        }

        @Override
        public List<SignalPoint> getSignals(){
            return signals;
        }
    }

    /**
     * Immutable measurements for one route point, made Parcelable so they can be written to a
     * Parcel and rebuilt from it.
     */
    public static class SignalSample implements Parcelable {
        public final int connType;
        public final int lac;
        public final int cid;
        public final int networkTech;
        public final int signalStrength;
        public final double throughput; //DWL
        public final double upthroughput; //UPL
        public final long init_buffering;
        public final long re_buffering;

        public SignalSample(int connType, int lac, int cid, int networkTech, int signalStrength, double throughput, double upThroughput,
                             long init_buffering, long re_buffering){
            this.connType = connType;
            this.lac = lac;
            this.cid = cid;
            this.networkTech = networkTech;
            this.signalStrength = signalStrength;
            this.throughput = throughput; //DWL
            this.upthroughput = upThroughput;
            this.init_buffering = init_buffering;
            this.re_buffering = re_buffering;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags){
            // The write order (five ints, two doubles, two longs) must match the reads in
            // SignalSample(Parcel); changing one side alone shifts every later field.
            dest.writeInt(connType);
            dest.writeInt(lac);
            dest.writeInt(cid);
            dest.writeInt(networkTech);
            dest.writeInt(signalStrength);
            dest.writeDouble(throughput);
            dest.writeDouble(upthroughput);
            dest.writeLong(init_buffering);
            dest.writeLong(re_buffering);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them.
         */
        public SignalSample(Parcel in){
            this.connType = in.readInt();
            this.lac = in.readInt();
            this.cid = in.readInt();
            this.networkTech = in.readInt();
            this.signalStrength = in.readInt();
            this.throughput = in.readDouble(); //DWL
            this.upthroughput = in.readDouble();
            this.init_buffering = in.readLong();
            this.re_buffering = in.readLong();
        }

        /**
         * Android's Parcelable contract needs this static CREATOR to rebuild samples and arrays of
         * samples from a Parcel.
         */
        public static final Creator<SignalSample> CREATOR = new Creator<SignalSample>() {
            @Override
            public SignalSample createFromParcel(Parcel in){
                return new SignalSample(in);
            }

            @Override
            public SignalSample[] newArray(int size){
                return new SignalSample[size];
            }
        };

        public static SignalSampleBuilder builder(){
            return new SignalSampleBuilder();
        }

        @Override
        public int describeContents(){
            return 0;
        }

        /**
         * A mutable builder whose setters return it for chaining; any field not set stays at the
         * Java default of 0, 0.0 or 0L in the built sample.
         */
        public static class SignalSampleBuilder {
            public int connType;
            public int lac;
            public int cid;
            public int networkTech;
            public int signalStrength;
            public double throughput; //DWL
            public double upthroughput; //UPL
            public long initBuffering;
            public long reBuffering;

            public SignalSample build(){
                return new SignalSample(
                        this.connType,
                        this.lac,
                        this.cid,
                        this.networkTech,
                        this.signalStrength,
                        this.throughput, //DWL
                        this.upthroughput, //UPL
                        this.initBuffering,
                        this.reBuffering
                );
            }

            public SignalSampleBuilder setCid(int cid){
                this.cid = cid;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setConnType(int connType){
                this.connType = connType;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setLac(int lac){
                this.lac = lac;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setNetworkTech(int networkTech){
                this.networkTech = networkTech;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setSignalStrength(int signalStrength){
                this.signalStrength = signalStrength;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setThroughput(double throughput){ //DWL
                this.throughput = throughput;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setUpThroughput(double upthroughput){ //UPL
                this.upthroughput = upthroughput;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setInitBuffering(long init_buffering){
                this.initBuffering = init_buffering;
                return SignalSampleBuilder.this;
            }

            public SignalSampleBuilder setReBuffering(long re_buffering){
                this.reBuffering = re_buffering;
                return SignalSampleBuilder.this;
            }
        }
    }
}
