/*
 * Binds the views of the activity_web_test_main layout, whose root is a RelativeLayout and which
 * includes a WebView, to typed final fields. The inflate overloads inflate that layout and pass
 * its root to bind. bind looks up thirteen required children by id, in a fixed order. It returns a
 * binding only if all are found, and otherwise throws a NullPointerException that names the first
 * missing one, so callers never see a null view field.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityWebTestMainBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it receives to RelativeLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public view fields are final and take a view that bind has already checked is not null.
   */
  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout layStop;

  @NonNull
  public final TextView tvBufferingTime;

  @NonNull
  public final TextView tvDataUsed;

  @NonNull
  public final TextView tvInitialLoading;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPerformanceRate;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView txtAnalyzing;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtWebsite;

  @NonNull
  public final WebView webView;

  /**
   * Private, leaving bind as the only source of instances, each built from thirteen found views.
   */
  private ActivityWebTestMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCurrentTest, @NonNull RelativeLayout layStop,
      @NonNull TextView tvBufferingTime, @NonNull TextView tvDataUsed,
      @NonNull TextView tvInitialLoading, @NonNull TextView tvNetworkOperator,
      @NonNull TextView tvNetworkType, @NonNull TextView tvPerformanceRate,
      @NonNull TextView tvStop, @NonNull TextView txtAnalyzing, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtWebsite, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgCurrentTest = imgCurrentTest;
    this.layStop = layStop;
    this.tvBufferingTime = tvBufferingTime;
    this.tvDataUsed = tvDataUsed;
    this.tvInitialLoading = tvInitialLoading;
    this.tvNetworkOperator = tvNetworkOperator;
    this.tvNetworkType = tvNetworkType;
    this.tvPerformanceRate = tvPerformanceRate;
    this.tvStop = tvStop;
    this.txtAnalyzing = txtAnalyzing;
    this.txtCurrentTest = txtCurrentTest;
    this.txtWebsite = txtWebsite;
    this.webView = webView;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityWebTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater because attaching there would make it return the parent
   * instead of the layout's root; parent is still used for the root's layout parameters.
   */
  @NonNull
  public static ActivityWebTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_test_main, parent, false);
    // When attaching, addView is called on parent, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and end at the first miss. For example, if the layout lacks only
   * webView, all twelve earlier lookups succeed first, and id holds R.id.webView when the block is
   * left, so the message ends in id/webView.
   */
  @NonNull
  public static ActivityWebTestMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits here before the constructor call; since id is set before each lookup, the
    // error path always reports the view that was just searched for.
    missingId: {
      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.layStop;
      RelativeLayout layStop = ViewBindings.findChildViewById(rootView, id);
      if (layStop == null) {
        break missingId;
      }

      id = R.id.tvBufferingTime;
      TextView tvBufferingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferingTime == null) {
        break missingId;
      }

      id = R.id.tvDataUsed;
      TextView tvDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsed == null) {
        break missingId;
      }

      id = R.id.tvInitialLoading;
      TextView tvInitialLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialLoading == null) {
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

      id = R.id.tvPerformanceRate;
      TextView tvPerformanceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceRate == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.txtAnalyzing;
      TextView txtAnalyzing = ViewBindings.findChildViewById(rootView, id);
      if (txtAnalyzing == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found.
      return new ActivityWebTestMainBinding((RelativeLayout) rootView, imgCurrentTest, layStop,
          tvBufferingTime, tvDataUsed, tvInitialLoading, tvNetworkOperator, tvNetworkType,
          tvPerformanceRate, tvStop, txtAnalyzing, txtCurrentTest, txtWebsite, webView);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
