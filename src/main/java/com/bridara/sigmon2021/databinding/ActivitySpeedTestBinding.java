/*
 * Inflates the activity_speed_test layout and wraps its root ConstraintLayout and sixteen required
 * child views in one object whose references never change. Both inflate overloads end in bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only after all
 * sixteen are found. Callers then reach views through the public final fields and give getRoot to
 * whatever hosts the layout. If the layout lacks any of these IDs, bind throws instead of
 * returning a partly filled binding.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance. It
 * holds nothing but view references set once at construction.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. A root of another type
   * fails with ClassCastException there, after all child lookups have already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null, because bind returns only when the matching
   * lookup found a view.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout layDescription;

  @NonNull
  public final LinearLayout laySettingHeader;

  @NonNull
  public final LinearLayout optionMax;

  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final PowerSpinnerView powerSpinnerServer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtServer;

  @NonNull
  public final TextView txtTitleServer;

  /**
   * Only bind calls this, and it passes views it has already checked for null, so the constructor
   * stores them without further checks.
   */
  private ActivitySpeedTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull CardView cardView, @NonNull ConstraintLayout header,
      @NonNull ImageView imgCurrentTest, @NonNull ImageView imgStart,
      @NonNull LinearLayout layDescription, @NonNull LinearLayout laySettingHeader,
      @NonNull LinearLayout optionMax, @NonNull PowerSpinnerView powerSpinner,
      @NonNull PowerSpinnerView powerSpinnerServer, @NonNull TextView titleText,
      @NonNull TextView tvIP, @NonNull TextView tvNetworkOperator,
      @NonNull TextView txtCurrentTest, @NonNull TextView txtServer,
      @NonNull TextView txtTitleServer) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.imgStart = imgStart;
    this.layDescription = layDescription;
    this.laySettingHeader = laySettingHeader;
    this.optionMax = optionMax;
    this.powerSpinner = powerSpinner;
    this.powerSpinnerServer = powerSpinnerServer;
    this.titleText = titleText;
    this.tvIP = tvIP;
    this.tvNetworkOperator = tvNetworkOperator;
    this.txtCurrentTest = txtCurrentTest;
    this.txtServer = txtServer;
    this.txtTitleServer = txtTitleServer;
  }

  /**
   * Returns the same root on every call, narrowed from View to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's layout attributes
   * have no container to resolve against, and the view stays detached.
   */
  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Passing false keeps the
    // inflater from attaching the view, because attaching is done below and only on request.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; otherwise addView runs on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; rootView must already contain the sixteen children. Lookups run in
   * alphabetical ID order, so if both backArrow and tvIP are missing, the error names backArrow.
   */
  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.backArrow;
      // findChildViewById is generic, so the declared local type adds a cast. A view of another
      // class under this ID fails with ClassCastException, not null.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.layDescription;
      LinearLayout layDescription = ViewBindings.findChildViewById(rootView, id);
      if (layDescription == null) {
        break missingId;
      }

      id = R.id.laySettingHeader;
      LinearLayout laySettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (laySettingHeader == null) {
        break missingId;
      }

      id = R.id.optionMax;
      LinearLayout optionMax = ViewBindings.findChildViewById(rootView, id);
      if (optionMax == null) {
        break missingId;
      }

      id = R.id.powerSpinner;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = R.id.powerSpinnerServer;
      PowerSpinnerView powerSpinnerServer = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinnerServer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvNetworkOperator;
      TextView tvNetworkOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOperator == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextView txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtTitleServer;
      TextView txtTitleServer = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleServer == null) {
        break missingId;
      }

      return new ActivitySpeedTestBinding((ConstraintLayout) rootView, backArrow, cardView, header,
          imgCurrentTest, imgStart, layDescription, laySettingHeader, optionMax, powerSpinner,
          powerSpinnerServer, titleText, tvIP, tvNetworkOperator, txtCurrentTest, txtServer,
          txtTitleServer);
    }
    // Example: if every ID up to imgCurrentTest exists but imgStart does not, id holds
    // R.id.imgStart here, and the resolved name ends in id/imgStart.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
