/*
 * Binds the activity_multi_test_main layout to typed fields: both inflate methods build the view
 * tree and pass it to bind, which finds each required child by id and hands them all to the
 * private constructor. The resulting object holds one final reference per view plus the root, so
 * callers use fields instead of repeated lookups. If any child is missing, binding stops with a
 * NullPointerException naming the first absent id. The root view must be a RelativeLayout for the
 * final cast in bind to succeed.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.bridara.sigmon2021.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Every public field is non-null for the object's whole life, because bind constructs the object
 * only after every lookup has succeeded.
 */
public final class ActivityMultiTestMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a caller attaches or
   * displays.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checklist1;

  @NonNull
  public final LinearLayout checklist2;

  @NonNull
  public final LinearLayout checklist3;

  /**
   * Download and upload values use two separate PointerSpeedometer instances; uploadSpeedometer is
   * the other one.
   */
  @NonNull
  public final PointerSpeedometer downloadSpeedometer;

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
  public final LinearLayout layLogo;

  @NonNull
  public final RelativeLayout laySpeed;

  @NonNull
  public final RelativeLayout layStop;

  @NonNull
  public final RelativeLayout layToolbar;

  /**
   * layVideo and layWeb are CardView containers, unlike the RelativeLayout and LinearLayout
   * sections bound above them.
   */
  @NonNull
  public final CardView layVideo;

  @NonNull
  public final CardView layWeb;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtButton2;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtNetworkBand;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeed1;

  @NonNull
  public final TextView txtSpeed2;

  @NonNull
  public final TextView txtSpeed3;

  @NonNull
  public final TextView txtVideo1;

  @NonNull
  public final TextView txtVideo2;

  @NonNull
  public final TextView txtVideo3;

  @NonNull
  public final TextView txtWeb1;

  @NonNull
  public final TextView txtWeb2;

  @NonNull
  public final TextView txtWeb3;

  @NonNull
  public final PointerSpeedometer uploadSpeedometer;

  /**
   * The WebView and the YouTubePlayerView are bound like any other child, so a layout without them
   * cannot be bound at all.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and the non-null
   * guarantee rests on its checks.
   */
  private ActivityMultiTestMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checklist1, @NonNull LinearLayout checklist2,
      @NonNull LinearLayout checklist3, @NonNull PointerSpeedometer downloadSpeedometer,
      @NonNull ImageView imgBack, @NonNull ImageView imgCurrentTest,
      @NonNull RelativeLayout layButton, @NonNull RelativeLayout layCompleted,
      @NonNull RelativeLayout layDetail, @NonNull LinearLayout layLogo,
      @NonNull RelativeLayout laySpeed, @NonNull RelativeLayout layStop,
      @NonNull RelativeLayout layToolbar, @NonNull CardView layVideo, @NonNull CardView layWeb,
      @NonNull TextView txtButton, @NonNull TextView txtButton2, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtNetworkBand, @NonNull TextView txtOperator, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeed1, @NonNull TextView txtSpeed2, @NonNull TextView txtSpeed3,
      @NonNull TextView txtVideo1, @NonNull TextView txtVideo2, @NonNull TextView txtVideo3,
      @NonNull TextView txtWeb1, @NonNull TextView txtWeb2, @NonNull TextView txtWeb3,
      @NonNull PointerSpeedometer uploadSpeedometer, @NonNull WebView webView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    // Assignment order here does not matter, but the parameter order must match the argument order
    // in bind. Fifteen parameters are TextViews, so swapping two of them would still compile and
    // silently bind the wrong views.
    this.rootView = rootView;
    this.checklist1 = checklist1;
    this.checklist2 = checklist2;
    this.checklist3 = checklist3;
    this.downloadSpeedometer = downloadSpeedometer;
    this.imgBack = imgBack;
    this.imgCurrentTest = imgCurrentTest;
    this.layButton = layButton;
    this.layCompleted = layCompleted;
    this.layDetail = layDetail;
    this.layLogo = layLogo;
    this.laySpeed = laySpeed;
    this.layStop = layStop;
    this.layToolbar = layToolbar;
    this.layVideo = layVideo;
    this.layWeb = layWeb;
    this.txtButton = txtButton;
    this.txtButton2 = txtButton2;
    this.txtCurrentTest = txtCurrentTest;
    this.txtNetworkBand = txtNetworkBand;
    this.txtOperator = txtOperator;
    this.txtSpeed = txtSpeed;
    this.txtSpeed1 = txtSpeed1;
    this.txtSpeed2 = txtSpeed2;
    this.txtSpeed3 = txtSpeed3;
    this.txtVideo1 = txtVideo1;
    this.txtVideo2 = txtVideo2;
    this.txtVideo3 = txtVideo3;
    this.txtWeb1 = txtWeb1;
    this.txtWeb2 = txtWeb2;
    this.txtWeb3 = txtWeb3;
    this.uploadSpeedometer = uploadSpeedometer;
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static ActivityMultiTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, is used only to build the
    // root's LayoutParams, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_multi_test_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Inflation alone does not check the layout, so bind is what confirms that every required view
    // exists.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiTestMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the failing id. For example,
      // if checklist1 exists but checklist2 does not, the break leaves id equal to
      // R.id.checklist2.
      id = R.id.checklist1;
      // findChildViewById searches rootView's descendants and returns null when nothing has the
      // id. The result is cast to the declared variable type, so a view of the wrong class fails
      // with a ClassCastException rather than a null.
      LinearLayout checklist1 = ViewBindings.findChildViewById(rootView, id);
      if (checklist1 == null) {
        break missingId;
      }

      id = R.id.checklist2;
      LinearLayout checklist2 = ViewBindings.findChildViewById(rootView, id);
      if (checklist2 == null) {
        break missingId;
      }

      id = R.id.checklist3;
      LinearLayout checklist3 = ViewBindings.findChildViewById(rootView, id);
      if (checklist3 == null) {
        break missingId;
      }

      // The lookup order sets which id the error names: when several views are missing, only the
      // first one checked is reported.
      id = R.id.downloadSpeedometer;
      PointerSpeedometer downloadSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedometer == null) {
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

      id = R.id.layLogo;
      LinearLayout layLogo = ViewBindings.findChildViewById(rootView, id);
      if (layLogo == null) {
        break missingId;
      }

      id = R.id.laySpeed;
      RelativeLayout laySpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySpeed == null) {
        break missingId;
      }

      id = R.id.layStop;
      RelativeLayout layStop = ViewBindings.findChildViewById(rootView, id);
      if (layStop == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      RelativeLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.layVideo;
      CardView layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.layWeb;
      CardView layWeb = ViewBindings.findChildViewById(rootView, id);
      if (layWeb == null) {
        break missingId;
      }

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtButton2;
      TextView txtButton2 = ViewBindings.findChildViewById(rootView, id);
      if (txtButton2 == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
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

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtSpeed1;
      TextView txtSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed1 == null) {
        break missingId;
      }

      id = R.id.txtSpeed2;
      TextView txtSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed2 == null) {
        break missingId;
      }

      id = R.id.txtSpeed3;
      TextView txtSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed3 == null) {
        break missingId;
      }

      id = R.id.txtVideo1;
      TextView txtVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo1 == null) {
        break missingId;
      }

      id = R.id.txtVideo2;
      TextView txtVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo2 == null) {
        break missingId;
      }

      id = R.id.txtVideo3;
      TextView txtVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo3 == null) {
        break missingId;
      }

      id = R.id.txtWeb1;
      TextView txtWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb1 == null) {
        break missingId;
      }

      id = R.id.txtWeb2;
      TextView txtWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb2 == null) {
        break missingId;
      }

      id = R.id.txtWeb3;
      TextView txtWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb3 == null) {
        break missingId;
      }

      id = R.id.uploadSpeedometer;
      PointerSpeedometer uploadSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedometer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The resource id uses the name youtube_player_view, while the field is youtubePlayerView,
      // so renaming one does not rename the other.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout, whichever way it was obtained.
      return new ActivityMultiTestMainBinding((RelativeLayout) rootView, checklist1, checklist2,
          checklist3, downloadSpeedometer, imgBack, imgCurrentTest, layButton, layCompleted,
          layDetail, layLogo, laySpeed, layStop, layToolbar, layVideo, layWeb, txtButton, txtButton2,
          txtCurrentTest, txtNetworkBand, txtOperator, txtSpeed, txtSpeed1, txtSpeed2, txtSpeed3,
          txtVideo1, txtVideo2, txtVideo3, txtWeb1, txtWeb2, txtWeb3, uploadSpeedometer, webView,
          youtubePlayerView);
    }
    // getResourceName gives the full package:type/entry form, so the message shows which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
