/*
 * Binds the six TextViews of item_rf_parameter_table to final fields. inflate creates the row from
 * the layout and passes it to bind, or bind can take a row that already exists. bind looks up
 * lacCid, rxl, rxq, snr, tech and time in that order and builds the binding only when all six
 * exist. Otherwise it throws, naming the first absent id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Views of one row of the RF parameter table, one text per column.
 */
public final class ItemRfParameterTableBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lacCid;

  @NonNull
  public final TextView rxl;

  @NonNull
  public final TextView rxq;

  @NonNull
  public final TextView snr;

  @NonNull
  public final TextView tech;

  @NonNull
  public final TextView time;

  /**
   * All six views are TextViews, so the compiler cannot catch two swapped arguments in bind's
   * call. Such a swap would show each value in the wrong column.
   */
  private ItemRfParameterTableBinding(@NonNull LinearLayout rootView, @NonNull TextView lacCid,
      @NonNull TextView rxl, @NonNull TextView rxq, @NonNull TextView snr, @NonNull TextView tech,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.lacCid = lacCid;
    this.rxl = rxl;
    this.rxq = rxq;
    this.snr = snr;
    this.tech = tech;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRfParameterTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent, attached or not, decides what kind of layout params the inflated root carries.
   */
  @NonNull
  public static ItemRfParameterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rf_parameter_table, parent, false);
    // addView precedes bind, so a row with a missing id is still added to parent before the
    // exception.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRfParameterTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.lacCid;
      // Each typed assignment checks the view's class, so a view with this id that is not a
      // TextView throws ClassCastException here.
      TextView lacCid = ViewBindings.findChildViewById(rootView, id);
      if (lacCid == null) {
        break missingId;
      }

      id = R.id.rxl;
      TextView rxl = ViewBindings.findChildViewById(rootView, id);
      if (rxl == null) {
        break missingId;
      }

      id = R.id.rxq;
      TextView rxq = ViewBindings.findChildViewById(rootView, id);
      if (rxq == null) {
        break missingId;
      }

      id = R.id.snr;
      // Lookups stop at the first null. With snr and time both missing, the message names snr and
      // time is never searched.
      TextView snr = ViewBindings.findChildViewById(rootView, id);
      if (snr == null) {
        break missingId;
      }

      id = R.id.tech;
      TextView tech = ViewBindings.findChildViewById(rootView, id);
      if (tech == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRfParameterTableBinding((LinearLayout) rootView, lacCid, rxl, rxq, snr, tech,
          time);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
