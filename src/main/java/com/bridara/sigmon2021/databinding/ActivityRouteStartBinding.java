/*
 * Binds the route-start layout, whose root is a FrameLayout, to thirty-four typed child views held
 * in final fields. inflate builds R.layout.activity_route_start and passes the root to bind. bind
 * looks up each child by id in a fixed order, including a Material FloatingActionButton and a
 * ProgressBar, and builds the binding only when every lookup returns a view. If any lookup fails,
 * binding stops at that view and throws a NullPointerException carrying its resource name, so
 * callers never receive a partly bound object.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridara.sigmon2021.R;

/**
 * Generated class from viewBinding, replacing findViewById calls.
 */
@SuppressWarnings("all")
public final class ActivityRouteStartBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout. bind casts to this type only after all children are found,
   * so a different top-level element fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * The field name differs from its snake_case id, bottom_sheet_parent. bind looks the view up
   * through R.id.bottom_sheet_parent, not through the field name.
   */
  @NonNull
  public final RelativeLayout bottomSheetParent;

  @NonNull
  public final TextView btnPause;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final RelativeLayout header;

  /**
   * Each of the 2G to 5G and Wi-Fi entries has a RelativeLayout (lay2g to lay5g, layWifi) plus a
   * value TextView and a label TextView, and every one of these ids is required.
   */
  @NonNull
  public final RelativeLayout lay2g;

  @NonNull
  public final RelativeLayout lay3g;

  @NonNull
  public final RelativeLayout lay4g;

  @NonNull
  public final RelativeLayout lay5g;

  /**
   * layLoading and progressCircular are bound like any other view. Nothing here changes their
   * visibility, so their first state comes from the layout.
   */
  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final RelativeLayout layNetworkBand;

  @NonNull
  public final RelativeLayout layThroughput;

  @NonNull
  public final RelativeLayout layWifi;

  /**
   * Typed as the Material FloatingActionButton, so the view with id my_location_button must be
   * that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView txt2g;

  @NonNull
  public final TextView txt2glabel;

  @NonNull
  public final TextView txt3g;

  @NonNull
  public final TextView txt3glabel;

  @NonNull
  public final TextView txt4g;

  @NonNull
  public final TextView txt4glabel;

  @NonNull
  public final TextView txt5g;

  @NonNull
  public final TextView txt5glabel;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtNetworkBand;

  @NonNull
  public final TextView txtThroughput;

  @NonNull
  public final TextView txtThroughputUnit;

  @NonNull
  public final TextView txtWifi;

  @NonNull
  public final TextView txtWifilabel;

  /**
   * The constructor is private so that only bind builds instances, with every argument already
   * null-checked. Many neighbouring parameters share the TextView type, so a swapped argument in
   * the call at the end of bind would still compile. The order here and there must match exactly.
   */
  private ActivityRouteStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView backArrow,
      @NonNull RelativeLayout bottomSheetParent, @NonNull TextView btnPause,
      @NonNull TextView btnStop, @NonNull RelativeLayout header, @NonNull RelativeLayout lay2g,
      @NonNull RelativeLayout lay3g, @NonNull RelativeLayout lay4g, @NonNull RelativeLayout lay5g,
      @NonNull RelativeLayout layLoading, @NonNull RelativeLayout layNetworkBand,
      @NonNull RelativeLayout layThroughput, @NonNull RelativeLayout layWifi,
      @NonNull FloatingActionButton myLocationButton, @NonNull ProgressBar progressCircular,
      @NonNull TextView titleText, @NonNull TextView tvNetworkOperator,
      @NonNull TextView tvNetworkType, @NonNull TextView tvTestTitle, @NonNull TextView txt2g,
      @NonNull TextView txt2glabel, @NonNull TextView txt3g, @NonNull TextView txt3glabel,
      @NonNull TextView txt4g, @NonNull TextView txt4glabel, @NonNull TextView txt5g,
      @NonNull TextView txt5glabel, @NonNull TextView txtDistance, @NonNull TextView txtDuration,
      @NonNull TextView txtNetworkBand, @NonNull TextView txtThroughput,
      @NonNull TextView txtThroughputUnit, @NonNull TextView txtWifi,
      @NonNull TextView txtWifilabel) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomSheetParent = bottomSheetParent;
    this.btnPause = btnPause;
    this.btnStop = btnStop;
    this.header = header;
    this.lay2g = lay2g;
    this.lay3g = lay3g;
    this.lay4g = lay4g;
    this.lay5g = lay5g;
    this.layLoading = layLoading;
    this.layNetworkBand = layNetworkBand;
    this.layThroughput = layThroughput;
    this.layWifi = layWifi;
    this.myLocationButton = myLocationButton;
    this.progressCircular = progressCircular;
    this.titleText = titleText;
    this.tvNetworkOperator = tvNetworkOperator;
    this.tvNetworkType = tvNetworkType;
    this.tvTestTitle = tvTestTitle;
    this.txt2g = txt2g;
    this.txt2glabel = txt2glabel;
    this.txt3g = txt3g;
    this.txt3glabel = txt3glabel;
    this.txt4g = txt4g;
    this.txt4glabel = txt4glabel;
    this.txt5g = txt5g;
    this.txt5glabel = txt5glabel;
    this.txtDistance = txtDistance;
    this.txtDuration = txtDuration;
    this.txtNetworkBand = txtNetworkBand;
    this.txtThroughput = txtThroughput;
    this.txtThroughputUnit = txtThroughputUnit;
    this.txtWifi = txtWifi;
    this.txtWifilabel = txtWifilabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a detached root suited to an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the returned view is this layout's root and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_route_start, parent, false);
    // Attachment is done manually after inflation, and parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteStartBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Any failed lookup leaves this labelled block early. The return inside it is reached only
    // after a complete pass.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById returns null when no view below rootView has the id. The typed
      // assignment then casts the found view.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The lookup uses the snake_case id constant, so a missing view here is reported under the
      // name bottom_sheet_parent rather than the field name.
      id = R.id.bottom_sheet_parent;
      RelativeLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.btnPause;
      TextView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnStop;
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lay2g;
      RelativeLayout lay2g = ViewBindings.findChildViewById(rootView, id);
      if (lay2g == null) {
        break missingId;
      }

      id = R.id.lay3g;
      RelativeLayout lay3g = ViewBindings.findChildViewById(rootView, id);
      if (lay3g == null) {
        break missingId;
      }

      id = R.id.lay4g;
      RelativeLayout lay4g = ViewBindings.findChildViewById(rootView, id);
      if (lay4g == null) {
        break missingId;
      }

      id = R.id.lay5g;
      RelativeLayout lay5g = ViewBindings.findChildViewById(rootView, id);
      if (lay5g == null) {
        break missingId;
      }

      id = R.id.layLoading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.layNetworkBand;
      RelativeLayout layNetworkBand = ViewBindings.findChildViewById(rootView, id);
      if (layNetworkBand == null) {
        break missingId;
      }

      id = R.id.layThroughput;
      RelativeLayout layThroughput = ViewBindings.findChildViewById(rootView, id);
      if (layThroughput == null) {
        break missingId;
      }

      id = R.id.layWifi;
      RelativeLayout layWifi = ViewBindings.findChildViewById(rootView, id);
      if (layWifi == null) {
        break missingId;
      }

      // The assignment to FloatingActionButton performs the class check. A view of another class
      // throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.my_location_button;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvNetworkOperator;
      TextView tvNetworkOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOperator == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.txt2g;
      TextView txt2g = ViewBindings.findChildViewById(rootView, id);
      if (txt2g == null) {
        break missingId;
      }

      // Example: if txt2glabel is absent, every lookup up to txt2g succeeds, id becomes
      // R.id.txt2glabel, the check breaks out, and the thirteen lookups after it are skipped.
      id = R.id.txt2glabel;
      TextView txt2glabel = ViewBindings.findChildViewById(rootView, id);
      if (txt2glabel == null) {
        break missingId;
      }

      id = R.id.txt3g;
      TextView txt3g = ViewBindings.findChildViewById(rootView, id);
      if (txt3g == null) {
        break missingId;
      }

      id = R.id.txt3glabel;
      TextView txt3glabel = ViewBindings.findChildViewById(rootView, id);
      if (txt3glabel == null) {
        break missingId;
      }

      id = R.id.txt4g;
      TextView txt4g = ViewBindings.findChildViewById(rootView, id);
      if (txt4g == null) {
        break missingId;
      }

      id = R.id.txt4glabel;
      TextView txt4glabel = ViewBindings.findChildViewById(rootView, id);
      if (txt4glabel == null) {
        break missingId;
      }

      id = R.id.txt5g;
      TextView txt5g = ViewBindings.findChildViewById(rootView, id);
      if (txt5g == null) {
        break missingId;
      }

      id = R.id.txt5glabel;
      TextView txt5glabel = ViewBindings.findChildViewById(rootView, id);
      if (txt5glabel == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtNetworkBand;
      TextView txtNetworkBand = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkBand == null) {
        break missingId;
      }

      id = R.id.txtThroughput;
      TextView txtThroughput = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughput == null) {
        break missingId;
      }

      id = R.id.txtThroughputUnit;
      TextView txtThroughputUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughputUnit == null) {
        break missingId;
      }

      id = R.id.txtWifi;
      TextView txtWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtWifi == null) {
        break missingId;
      }

      id = R.id.txtWifilabel;
      TextView txtWifilabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWifilabel == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed. The cast of the root to FrameLayout is
      // the final check.
      return new ActivityRouteStartBinding((FrameLayout) rootView, backArrow, bottomSheetParent,
          btnPause, btnStop, header, lay2g, lay3g, lay4g, lay5g, layLoading, layNetworkBand,
          layThroughput, layWifi, myLocationButton, progressCircular, titleText, tvNetworkOperator,
          tvNetworkType, tvTestTitle, txt2g, txt2glabel, txt3g, txt3glabel, txt4g, txt4glabel, txt5g,
          txt5glabel, txtDistance, txtDuration, txtNetworkBand, txtThroughput, txtThroughputUnit,
          txtWifi, txtWifilabel);
    }
    // Runs only after a break. getResourceName maps the stored id to a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException. Only the first
    // missing view in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
