/*
 * Binds the views of the activity_route_test layout to typed, final fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads create the layout and hand its
 * root to bind. bind looks up fourteen child views by id, one after another, and either builds the
 * binding or throws naming the first absent id. getRoot then returns the FrameLayout that was
 * passed in, so it can be handed to whatever displays the screen.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridara.sigmon2021.R;

/**
 * All view fields are set once by the private constructor and never reassigned; the class adds no
 * listeners or logic of its own.
 */
public final class ActivityRouteTestBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView bottomSheetParent;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SwitchCompat switchCb;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtUpload;

  @NonNull
  public final TextView txtVideo;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view before this runs; the constructor itself does no checks.
   */
  private ActivityRouteTestBinding(@NonNull FrameLayout rootView, @NonNull ImageView backArrow,
      @NonNull CardView bottomSheetParent, @NonNull TextView btnClose,
      @NonNull RelativeLayout header, @NonNull ImageView imgRoute,
      @NonNull RelativeLayout layLoading, @NonNull FloatingActionButton myLocationButton,
      @NonNull ProgressBar progressCircular, @NonNull SwitchCompat switchCb,
      @NonNull TextView titleText, @NonNull TextView txtBasic, @NonNull TextView txtDownload,
      @NonNull TextView txtUpload, @NonNull TextView txtVideo) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomSheetParent = bottomSheetParent;
    this.btnClose = btnClose;
    this.header = header;
    this.imgRoute = imgRoute;
    this.layLoading = layLoading;
    this.myLocationButton = myLocationButton;
    this.progressCircular = progressCircular;
    this.switchCb = switchCb;
    this.titleText = titleText;
    this.txtBasic = txtBasic;
    this.txtDownload = txtDownload;
    this.txtUpload = txtUpload;
    this.txtVideo = txtVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are left for whatever container it is
   * later added to.
   */
  @NonNull
  public static ActivityRouteTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attachment returns the
    // parent instead of the layout's root, and bind needs the root; passing parent still gives the
    // root layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_route_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the final constructor call casts it; a root of another
   * type raises ClassCastException, and only after all fourteen lookups have succeeded.
   */
  @NonNull
  public static ActivityRouteTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the throw,
    // with id still holding the id just tried. Example: if both imgRoute and txtVideo are absent,
    // imgRoute is checked fifth and is the one reported, and txtVideo is never looked up.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_parent;
      CardView bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgRoute;
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.layLoading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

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

      id = R.id.switchCb;
      SwitchCompat switchCb = ViewBindings.findChildViewById(rootView, id);
      if (switchCb == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtBasic;
      TextView txtBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtBasic == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ActivityRouteTestBinding((FrameLayout) rootView, backArrow, bottomSheetParent,
          btnClose, header, imgRoute, layLoading, myLocationButton, progressCircular, switchCb,
          titleText, txtBasic, txtDownload, txtUpload, txtVideo);
    }
    // getResourceName turns the integer id into its full name of the form package:type/entry, so
    // the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
