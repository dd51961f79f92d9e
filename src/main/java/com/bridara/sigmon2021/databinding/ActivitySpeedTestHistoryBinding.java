/*
 * Inflates the activity_speed_test_history layout and binds its root LinearLayout plus twenty
 * required child views into a single object whose references never change. inflate builds the view
 * tree and hands it to bind. bind checks each child in turn and constructs the binding only once
 * all twenty have been found. The views include two LineChart instances from MPAndroidChart
 * alongside plain TextViews, ImageViews and RelativeLayouts. A missing ID makes bind throw, naming
 * the first one absent in its lookup order.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.bridara.sigmon2021.R;

/**
 * Exposes views only through public final fields and getRoot. The private constructor leaves bind
 * as the single place that creates instances.
 */
public final class ActivitySpeedTestHistoryBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that class. A different root type fails
   * with ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadUnit;

  /**
   * Reuses the header ID name from the other bindings, but here the type is RelativeLayout. Each
   * binding's lookup checks the class its own layout declares.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  /**
   * Both chart fields are MPAndroidChart LineChart views. A plain View or another chart class
   * under these IDs makes bind fail with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final LineChart lineChartDownload;

  @NonNull
  public final LineChart lineChartUpload;

  @NonNull
  public final RelativeLayout maps;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtDownloadDataUsed;

  @NonNull
  public final TextView txtIpAddress;

  @NonNull
  public final TextView txtIsp;

  @NonNull
  public final TextView txtJitter;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtPing;

  @NonNull
  public final TextView txtServer;

  @NonNull
  public final TextView txtUploadDataUsed;

  @NonNull
  public final TextView upload;

  @NonNull
  public final TextView uploadUnit;

  /**
   * Stores the twenty views as given; bind has already ruled out null for each, so no check is
   * repeated here.
   */
  private ActivitySpeedTestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView download, @NonNull TextView downloadUnit,
      @NonNull RelativeLayout header, @NonNull ImageView imgCurrentTest,
      @NonNull LineChart lineChartDownload, @NonNull LineChart lineChartUpload,
      @NonNull RelativeLayout maps, @NonNull TextView titleText, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtDownloadDataUsed, @NonNull TextView txtIpAddress, @NonNull TextView txtIsp,
      @NonNull TextView txtJitter, @NonNull TextView txtLoss, @NonNull TextView txtPing,
      @NonNull TextView txtServer, @NonNull TextView txtUploadDataUsed, @NonNull TextView upload,
      @NonNull TextView uploadUnit) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.download = download;
    this.downloadUnit = downloadUnit;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.lineChartDownload = lineChartDownload;
    this.lineChartUpload = lineChartUpload;
    this.maps = maps;
    this.titleText = titleText;
    this.txtCurrentTest = txtCurrentTest;
    this.txtDownloadDataUsed = txtDownloadDataUsed;
    this.txtIpAddress = txtIpAddress;
    this.txtIsp = txtIsp;
    this.txtJitter = txtJitter;
    this.txtLoss = txtLoss;
    this.txtPing = txtPing;
    this.txtServer = txtServer;
    this.txtUploadDataUsed = txtUploadDataUsed;
    this.upload = upload;
    this.uploadUnit = uploadUnit;
  }

  /**
   * Returns the stored root every time, typed as LinearLayout so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given layout
   * parameters from a container.
   */
  @NonNull
  public static ActivitySpeedTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the attach decision below stays separate
    // from attribute resolution against parent.
    View root = inflater.inflate(R.layout.activity_speed_test_history, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException; the returned
    // binding wraps the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this layout. Each of the twenty lookups must succeed
   * before the binding is built.
   */
  @NonNull
  public static ActivitySpeedTestHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The block's last statement returns, so execution reaches the code after the block only
    // through a break, which always happens right after id is set to the missing view's ID.
    missingId: {
      // id is written before each lookup so that a break leaves it pointing at the view that
      // failed.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadUnit;
      TextView downloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnit == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.lineChartDownload;
      LineChart lineChartDownload = ViewBindings.findChildViewById(rootView, id);
      if (lineChartDownload == null) {
        break missingId;
      }

      id = R.id.lineChartUpload;
      LineChart lineChartUpload = ViewBindings.findChildViewById(rootView, id);
      if (lineChartUpload == null) {
        break missingId;
      }

      id = R.id.maps;
      RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtDownloadDataUsed;
      TextView txtDownloadDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadDataUsed == null) {
        break missingId;
      }

      id = R.id.txtIpAddress;
      TextView txtIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtIpAddress == null) {
        break missingId;
      }

      id = R.id.txtIsp;
      TextView txtIsp = ViewBindings.findChildViewById(rootView, id);
      if (txtIsp == null) {
        break missingId;
      }

      id = R.id.txtJitter;
      TextView txtJitter = ViewBindings.findChildViewById(rootView, id);
      if (txtJitter == null) {
        break missingId;
      }

      id = R.id.txtLoss;
      TextView txtLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txtPing;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextView txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtUploadDataUsed;
      TextView txtUploadDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadDataUsed == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.uploadUnit;
      TextView uploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadUnit == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded. The LinearLayout cast is the last check that
      // can fail.
      return new ActivitySpeedTestHistoryBinding((LinearLayout) rootView, backArrow, download,
          downloadUnit, header, imgCurrentTest, lineChartDownload, lineChartUpload, maps, titleText,
          txtCurrentTest, txtDownloadDataUsed, txtIpAddress, txtIsp, txtJitter, txtLoss, txtPing,
          txtServer, txtUploadDataUsed, upload, uploadUnit);
    }
    // The local missingId does not clash with the label of the same name, because Java keeps
    // labels in a separate namespace. Example: if only txtPing were absent, this resolves a name
    // ending in id/txtPing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
