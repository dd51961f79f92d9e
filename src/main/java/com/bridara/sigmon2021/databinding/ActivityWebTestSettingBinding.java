/*
 * Binds the activity_web_test_setting views to final fields: the back arrow, two LinearLayouts, a
 * PowerSpinnerView and a progress bar. inflate creates the tree and hands it to bind, and bind
 * alone checks the five ids in turn. A returned binding therefore has every field set, and a
 * missing view ends in an exception that names the first absent id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Views of activity_web_test_setting: the website spinner, its loading indicator and the cancel
 * and save buttons.
 */
public final class ActivityWebTestSettingBinding implements ViewBinding {
  /**
   * The tree root passed to bind. Private, so getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final LinearLayout laySave;

  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind, after its null checks, constructs a binding. layCancel and laySave
   * share a type, so their order in the call must match the parameters.
   */
  private ActivityWebTestSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull LinearLayout layCancel, @NonNull LinearLayout laySave,
      @NonNull PowerSpinnerView powerSpinner, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.layCancel = layCancel;
    this.laySave = laySave;
    this.powerSpinner = powerSpinner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent even when not attaching, so the root's layout params suit
   * parent's type.
   */
  @NonNull
  public static ActivityWebTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_test_setting, parent, false);
    // addView precedes bind, so an exception from bind comes after the root has joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTestSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.layCancel;
      // Any LinearLayout with this id passes the typed assignment. A view of another type throws
      // ClassCastException here.
      LinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.laySave;
      LinearLayout laySave = ViewBindings.findChildViewById(rootView, id);
      if (laySave == null) {
        break missingId;
      }

      id = R.id.powerSpinner;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      // If both powerSpinner and progressBar are missing, the break happens at powerSpinner, so
      // the message names powerSpinner.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityWebTestSettingBinding((LinearLayout) rootView, backArrow, layCancel,
          laySave, powerSpinner, progressBar);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
