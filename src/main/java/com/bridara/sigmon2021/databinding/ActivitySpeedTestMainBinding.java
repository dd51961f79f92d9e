/*
 * Inflates the activity_speed_test_main layout and collects its root RelativeLayout plus
 * twenty-two required child views into one binding whose references never change. The children
 * include two PointerSpeedometer gauges from speedviewlib, as well as ImageViews, TextViews and
 * RelativeLayout containers. inflate creates the view tree and passes it to bind, which performs
 * every lookup before calling the private constructor. If any ID is missing, bind throws with its
 * resource name, so callers either get every field filled or no binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.bridara.sigmon2021.R;

/**
 * A final class with a private constructor, so instances come only from bind and its fields never
 * change afterwards.
 */
public final class ActivitySpeedTestMainBinding implements ViewBinding {
  /**
   * Declared RelativeLayout because bind casts the root to that type; a layout with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both speedometer fields use speedviewlib's PointerSpeedometer. The layout must declare these
   * IDs with that class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final PointerSpeedometer downloadSpeedometer;

  @NonNull
  public final ImageView graphLine1;

  @NonNull
  public final ImageView graphLine2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout layButton;

  @NonNull
  public final RelativeLayout layCompleted;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtJitter;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtNetworkBand;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtPing;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtUpload;

  /**
   * uploadActive is an ImageView but uploadIdle is a RelativeLayout. Each lookup is typed to its
   * own ID, so changing one view's class in the layout means changing this field too.
   */
  @NonNull
  public final ImageView uploadActive;

  @NonNull
  public final RelativeLayout uploadIdle;

  @NonNull
  public final PointerSpeedometer uploadSpeedometer;

  /**
   * Called only from bind with twenty-two views already checked for null, so it simply stores
   * them.
   */
  private ActivitySpeedTestMainBinding(@NonNull RelativeLayout rootView,
      @NonNull PointerSpeedometer downloadSpeedometer, @NonNull ImageView graphLine1,
      @NonNull ImageView graphLine2, @NonNull ImageView imgBack,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout layButton,
      @NonNull RelativeLayout layCompleted, @NonNull RelativeLayout layDetail,
      @NonNull RelativeLayout layToolbar, @NonNull TextView txtButton,
      @NonNull TextView txtCurrentTest, @NonNull TextView txtDownload, @NonNull TextView txtJitter,
      @NonNull TextView txtLoss, @NonNull TextView txtNetworkBand, @NonNull TextView txtOperator,
      @NonNull TextView txtPing, @NonNull TextView txtSpeed, @NonNull TextView txtUpload,
      @NonNull ImageView uploadActive, @NonNull RelativeLayout uploadIdle,
      @NonNull PointerSpeedometer uploadSpeedometer) {
    this.rootView = rootView;
    this.downloadSpeedometer = downloadSpeedometer;
    this.graphLine1 = graphLine1;
    this.graphLine2 = graphLine2;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.layButton = layButton;
    this.layCompleted = layCompleted;
    this.layDetail = layDetail;
    this.layToolbar = layToolbar;
    this.txtButton = txtButton;
    this.txtCurrentTest = txtCurrentTest;
    this.txtDownload = txtDownload;
    this.txtJitter = txtJitter;
    this.txtLoss = txtLoss;
    this.txtNetworkBand = txtNetworkBand;
    this.txtOperator = txtOperator;
    this.txtPing = txtPing;
    this.txtSpeed = txtSpeed;
    this.txtUpload = txtUpload;
    this.uploadActive = uploadActive;
    this.uploadIdle = uploadIdle;
    this.uploadSpeedometer = uploadSpeedometer;
  }

  /**
   * Hands back the stored root, typed as RelativeLayout; repeated calls return the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is built without a container and left
   * detached.
   */
  @NonNull
  public static ActivitySpeedTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivitySpeedTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies the context for the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.activity_speed_test_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as letting the inflater attach.
      // bind still receives the new root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, so binding once and reusing the fields avoids repeating
   * twenty-two searches. Lookups follow alphabetical ID order, from downloadSpeedometer to
   * uploadSpeedometer.
   */
  @NonNull
  public static ActivitySpeedTestMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Reaching the lines after this block means a break occurred, because the block ends in a
    // return; id then names the view that was not found.
    missingId: {
      id = R.id.downloadSpeedometer;
      // The generic lookup's result is cast to PointerSpeedometer on assignment, so a wrong view
      // class fails with ClassCastException rather than returning null.
      PointerSpeedometer downloadSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedometer == null) {
        break missingId;
      }

      id = R.id.graphLine1;
      ImageView graphLine1 = ViewBindings.findChildViewById(rootView, id);
      if (graphLine1 == null) {
        break missingId;
      }

      id = R.id.graphLine2;
      ImageView graphLine2 = ViewBindings.findChildViewById(rootView, id);
      if (graphLine2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.layButton;
      RelativeLayout layButton = ViewBindings.findChildViewById(rootView, id);
      if (layButton == null) {
        break missingId;
      }

      id = R.id.layCompleted;
      RelativeLayout layCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layCompleted == null) {
        break missingId;
      }

      id = R.id.layDetail;
      RelativeLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      RelativeLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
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

      id = R.id.txtNetworkBand;
      TextView txtNetworkBand = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkBand == null) {
        break missingId;
      }

      id = R.id.txtOperator;
      TextView txtOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtOperator == null) {
        break missingId;
      }

      id = R.id.txtPing;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.uploadActive;
      ImageView uploadActive = ViewBindings.findChildViewById(rootView, id);
      if (uploadActive == null) {
        break missingId;
      }

      id = R.id.uploadIdle;
      RelativeLayout uploadIdle = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdle == null) {
        break missingId;
      }

      // Example: if only uploadSpeedometer is absent, all twenty-one earlier lookups run, id
      // becomes R.id.uploadSpeedometer, and the break below leads to the exception.
      id = R.id.uploadSpeedometer;
      PointerSpeedometer uploadSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedometer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the RelativeLayout cast on the root is the
      // final possible failure.
      return new ActivitySpeedTestMainBinding((RelativeLayout) rootView, downloadSpeedometer,
          graphLine1, graphLine2, imgBack, imgCurrentTest, layButton, layCompleted, layDetail,
          layToolbar, txtButton, txtCurrentTest, txtDownload, txtJitter, txtLoss, txtNetworkBand,
          txtOperator, txtPing, txtSpeed, txtUpload, uploadActive, uploadIdle, uploadSpeedometer);
    }
    // getResourceName turns the numeric ID into the full resource name, ending in id/ plus the
    // missing view's ID name, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name appended to a fixed prefix; bind never returns a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
