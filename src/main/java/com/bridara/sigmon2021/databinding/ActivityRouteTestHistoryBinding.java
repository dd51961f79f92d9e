/*
 * Holds typed references to thirty views from the activity_route_test_history layout, which has a
 * CoordinatorLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * each required id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. No view is optional, so a layout
 * that leaves out any of the thirty ids fails at bind time rather than later, when a field is
 * used. Several id names also appear in ActivityRouteTestBinding, but each class resolves them
 * against its own inflated tree, so shared names do not link the two.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridara.sigmon2021.R;

/**
 * All thirty-one fields (the root plus thirty views) are final and set once; the class has no
 * setters or listeners, so any behaviour is wired up by whoever holds the instance.
 */
public final class ActivityRouteTestHistoryBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout here, unlike the FrameLayout root of the other binding; getRoot
   * returns this narrower type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * A RelativeLayout in this layout, while the field of the same name in ActivityRouteTestBinding
   * is a CardView, so code shared between the two bindings cannot treat this field as one type.
   */
  @NonNull
  public final RelativeLayout bottomSheetParent;

  @NonNull
  public final RelativeLayout header;

  /**
   * The lay fields and the txt fields are separate views, and bind requires each one on its own,
   * so a container present without its text view still makes bind throw.
   */
  @NonNull
  public final RelativeLayout lay2g;

  @NonNull
  public final RelativeLayout lay3g;

  @NonNull
  public final RelativeLayout lay4g;

  @NonNull
  public final RelativeLayout lay5g;

  @NonNull
  public final RelativeLayout layNetworkBand;

  @NonNull
  public final RelativeLayout layThroughput;

  @NonNull
  public final RelativeLayout layWifi;

  @NonNull
  public final FloatingActionButton myLocationButton;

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

  /**
   * Each label field is a distinct TextView looked up by its own id; removing a label from the
   * layout makes bind throw even if txt2g and the other value views remain.
   */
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

  /**
   * Bound separately from txtThroughput and checked right after it, so if both are absent the
   * error names txtThroughput.
   */
  @NonNull
  public final TextView txtThroughputUnit;

  @NonNull
  public final TextView txtWifi;

  @NonNull
  public final TextView txtWifilabel;

  /**
   * Private and unchecked: it only stores the thirty views. The argument order must match the call
   * at the end of bind, because many parameters share the type TextView or RelativeLayout, and a
   * swap would still compile.
   */
  private ActivityRouteTestHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backArrow, @NonNull RelativeLayout bottomSheetParent,
      @NonNull RelativeLayout header, @NonNull RelativeLayout lay2g, @NonNull RelativeLayout lay3g,
      @NonNull RelativeLayout lay4g, @NonNull RelativeLayout lay5g,
      @NonNull RelativeLayout layNetworkBand, @NonNull RelativeLayout layThroughput,
      @NonNull RelativeLayout layWifi, @NonNull FloatingActionButton myLocationButton,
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
    this.header = header;
    this.lay2g = lay2g;
    this.lay3g = lay3g;
    this.lay4g = lay4g;
    this.lay5g = lay5g;
    this.layNetworkBand = layNetworkBand;
    this.layThroughput = layThroughput;
    this.layWifi = layWifi;
    this.myLocationButton = myLocationButton;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root's layout parameters to be filled in by
   * whatever container it is later added to.
   */
  @NonNull
  public static ActivityRouteTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call because inflating with attachment returns the
    // parent, not the CoordinatorLayout root that bind needs; the parent is still passed so the
    // root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_route_test_history, parent, false);
    // With attachToParent true, parent must be non-null. The view is added as the parent's last
    // child before the lookups run, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the constructor call casts it to CoordinatorLayout, so a root of another
   * type fails with ClassCastException, and only after all thirty lookups pass.
   */
  @NonNull
  public static ActivityRouteTestHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in source order and stop at the first null, leaving that lookup's id in id.
    // Example: with lay5g and txt5g both absent, lay5g is checked seventh and is the one reported,
    // and the ids after it are not tried.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camelCase; bottom_sheet_parent maps to
      // bottomSheetParent, and my_location_button to myLocationButton below.
      id = R.id.bottom_sheet_parent;
      RelativeLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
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

      id = R.id.my_location_button;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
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

      // Reached only after every lookup returned a view, so none of these arguments is null here.
      return new ActivityRouteTestHistoryBinding((CoordinatorLayout) rootView, backArrow,
          bottomSheetParent, header, lay2g, lay3g, lay4g, lay5g, layNetworkBand, layThroughput,
          layWifi, myLocationButton, titleText, tvNetworkOperator, tvNetworkType, tvTestTitle,
          txt2g, txt2glabel, txt3g, txt3glabel, txt4g, txt4glabel, txt5g, txt5glabel, txtDistance,
          txtDuration, txtNetworkBand, txtThroughput, txtThroughputUnit, txtWifi, txtWifilabel);
    }
    // The id is turned into its full resource name of the form package:type/entry for the message,
    // and the NullPointerException propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
