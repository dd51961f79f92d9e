/*
 * Gives typed, non-null references to the views of the activity_my_stats layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes the root to bind; bind looks
 * up 12 child views by id in a fixed order and hands them to the private constructor, which stores
 * them. The first lookup that returns null stops bind with an exception naming that id, so a
 * returned binding holds no null view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bridara.sigmon2021.R;

public final class ActivityMyStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layMyDataUsage;

  /**
   * Both AAChartView fields come from the aachartmodel chart library; the views under these ids
   * must be that class at runtime, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AAChartView myConnectivity;

  @NonNull
  public final AAChartView myDataUsage;

  @NonNull
  public final LinearLayout negativeConnectivity;

  @NonNull
  public final LinearLayout negativeDataUsage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtTotalData;

  @NonNull
  public final TextView txtTotalMobile;

  @NonNull
  public final TextView txtTotalWiFi;

  /**
   * Private and reached only from bind after all 12 lookups succeed; several parameters share a
   * type, such as the four TextViews, so the argument order in bind must line up with this list.
   */
  private ActivityMyStatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull GridLayout gridLayout, @NonNull RelativeLayout header,
      @NonNull LinearLayout layMyDataUsage, @NonNull AAChartView myConnectivity,
      @NonNull AAChartView myDataUsage, @NonNull LinearLayout negativeConnectivity,
      @NonNull LinearLayout negativeDataUsage, @NonNull TextView titleText,
      @NonNull TextView txtTotalData, @NonNull TextView txtTotalMobile,
      @NonNull TextView txtTotalWiFi) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.gridLayout = gridLayout;
    this.header = header;
    this.layMyDataUsage = layMyDataUsage;
    this.myConnectivity = myConnectivity;
    this.myDataUsage = myDataUsage;
    this.negativeConnectivity = negativeConnectivity;
    this.negativeDataUsage = negativeDataUsage;
    this.titleText = titleText;
    this.txtTotalData = txtTotalData;
    this.txtTotalMobile = txtTotalMobile;
    this.txtTotalWiFi = txtTotalWiFi;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself rather than parent;
    // parent only supplies LayoutParams here, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed: if everything up to myConnectivity is found but myDataUsage is
    // not, id is R.id.myDataUsage.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layMyDataUsage;
      LinearLayout layMyDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (layMyDataUsage == null) {
        break missingId;
      }

      id = R.id.myConnectivity;
      AAChartView myConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (myConnectivity == null) {
        break missingId;
      }

      id = R.id.myDataUsage;
      AAChartView myDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (myDataUsage == null) {
        break missingId;
      }

      id = R.id.negativeConnectivity;
      LinearLayout negativeConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (negativeConnectivity == null) {
        break missingId;
      }

      id = R.id.negativeDataUsage;
      LinearLayout negativeDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (negativeDataUsage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtTotalData;
      TextView txtTotalData = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalData == null) {
        break missingId;
      }

      id = R.id.txtTotalMobile;
      TextView txtTotalMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMobile == null) {
        break missingId;
      }

      id = R.id.txtTotalWiFi;
      TextView txtTotalWiFi = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWiFi == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup, so a tree with all ids but
      // another root type fails here with ClassCastException.
      return new ActivityMyStatsBinding((RelativeLayout) rootView, backArrow, gridLayout, header,
          layMyDataUsage, myConnectivity, myDataUsage, negativeConnectivity, negativeDataUsage,
          titleText, txtTotalData, txtTotalMobile, txtTotalWiFi);
    }
    // Reached only through a break; the resource name of the failing id forms the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
