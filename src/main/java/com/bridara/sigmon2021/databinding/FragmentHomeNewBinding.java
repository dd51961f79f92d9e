/*
 * Binds the fragment_home_new layout and exposes twenty-five child views as final fields on a
 * LinearLayout root. These are images, text views, layout containers, a card and two spinners. The
 * inflate overloads create the tree and defer to bind, which looks up each view by id in the order
 * the fields are declared. It stops at the first view not found and throws with that view's
 * resource name. The holder is built only when all lookups succeed, so every public field is
 * non-null for the holder's lifetime.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type must match the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ShapeableImageView imvCircular;

  @NonNull
  public final LinearLayout layDescription;

  @NonNull
  public final RelativeLayout layNotification;

  @NonNull
  public final RelativeLayout laySignIn;

  /**
   * bind requires both the guest and the login top bars to exist together in the layout. It checks
   * that each is present, not which one is visible.
   */
  @NonNull
  public final RelativeLayout layTopGuest;

  @NonNull
  public final RelativeLayout layTopLogin;

  /**
   * Looked up by the id nav_view, so failure messages show that name rather than navView.
   */
  @NonNull
  public final CardView navView;

  @NonNull
  public final LinearLayout optionMax;

  @NonNull
  public final RelativeLayout otherConfig;

  /**
   * bind only checks that the two spinners exist. Their items and listeners are not set up here.
   */
  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final PowerSpinnerView powerSpinnerServer;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtMultiTest;

  @NonNull
  public final TextView txtServer;

  @NonNull
  public final TextView txtSpeedTest;

  @NonNull
  public final TextView txtTitleServer;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtVideoTest;

  @NonNull
  public final TextView txtWebTest;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View viewNotificationDot;

  @NonNull
  public final RelativeLayout webConfig;

  /**
   * Private so instances come only from bind. The argument order must stay in step with the
   * constructor call there, because many adjacent parameters share the TextView type and a swap
   * would still compile.
   */
  private FragmentHomeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCurrentTest,
      @NonNull ImageView imgStart, @NonNull ShapeableImageView imvCircular,
      @NonNull LinearLayout layDescription, @NonNull RelativeLayout layNotification,
      @NonNull RelativeLayout laySignIn, @NonNull RelativeLayout layTopGuest,
      @NonNull RelativeLayout layTopLogin, @NonNull CardView navView,
      @NonNull LinearLayout optionMax, @NonNull RelativeLayout otherConfig,
      @NonNull PowerSpinnerView powerSpinner, @NonNull PowerSpinnerView powerSpinnerServer,
      @NonNull TextView tvIP, @NonNull TextView tvNetworkOperator, @NonNull TextView txtCurrentTest,
      @NonNull TextView txtMultiTest, @NonNull TextView txtServer, @NonNull TextView txtSpeedTest,
      @NonNull TextView txtTitleServer, @NonNull TextView txtUsername,
      @NonNull TextView txtVideoTest, @NonNull TextView txtWebTest,
      @NonNull View viewNotificationDot, @NonNull RelativeLayout webConfig) {
    this.rootView = rootView;
    this.imgCurrentTest = imgCurrentTest;
    this.imgStart = imgStart;
    this.imvCircular = imvCircular;
    this.layDescription = layDescription;
    this.layNotification = layNotification;
    this.laySignIn = laySignIn;
    this.layTopGuest = layTopGuest;
    this.layTopLogin = layTopLogin;
    this.navView = navView;
    this.optionMax = optionMax;
    this.otherConfig = otherConfig;
    this.powerSpinner = powerSpinner;
    this.powerSpinnerServer = powerSpinnerServer;
    this.tvIP = tvIP;
    this.tvNetworkOperator = tvNetworkOperator;
    this.txtCurrentTest = txtCurrentTest;
    this.txtMultiTest = txtMultiTest;
    this.txtServer = txtServer;
    this.txtSpeedTest = txtSpeedTest;
    this.txtTitleServer = txtTitleServer;
    this.txtUsername = txtUsername;
    this.txtVideoTest = txtVideoTest;
    this.txtWebTest = txtWebTest;
    this.viewNotificationDot = viewNotificationDot;
    this.webConfig = webConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach step. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Presence is checked under rootView regardless of visibility, so a child set to gone still
   * binds.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it holds the failing view's id. For
      // example, if the first eight views are found but nav_view is not, the error names nav_view
      // and the sixteen lookups after it never run.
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

      id = R.id.imvCircular;
      ShapeableImageView imvCircular = ViewBindings.findChildViewById(rootView, id);
      if (imvCircular == null) {
        break missingId;
      }

      id = R.id.layDescription;
      LinearLayout layDescription = ViewBindings.findChildViewById(rootView, id);
      if (layDescription == null) {
        break missingId;
      }

      id = R.id.layNotification;
      RelativeLayout layNotification = ViewBindings.findChildViewById(rootView, id);
      if (layNotification == null) {
        break missingId;
      }

      id = R.id.laySignIn;
      RelativeLayout laySignIn = ViewBindings.findChildViewById(rootView, id);
      if (laySignIn == null) {
        break missingId;
      }

      id = R.id.layTopGuest;
      RelativeLayout layTopGuest = ViewBindings.findChildViewById(rootView, id);
      if (layTopGuest == null) {
        break missingId;
      }

      id = R.id.layTopLogin;
      RelativeLayout layTopLogin = ViewBindings.findChildViewById(rootView, id);
      if (layTopLogin == null) {
        break missingId;
      }

      id = R.id.nav_view;
      CardView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionMax;
      LinearLayout optionMax = ViewBindings.findChildViewById(rootView, id);
      if (optionMax == null) {
        break missingId;
      }

      id = R.id.otherConfig;
      RelativeLayout otherConfig = ViewBindings.findChildViewById(rootView, id);
      if (otherConfig == null) {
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

      id = R.id.txtMultiTest;
      TextView txtMultiTest = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiTest == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextView txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtSpeedTest;
      TextView txtSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedTest == null) {
        break missingId;
      }

      id = R.id.txtTitleServer;
      TextView txtTitleServer = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleServer == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtVideoTest;
      TextView txtVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTest == null) {
        break missingId;
      }

      id = R.id.txtWebTest;
      TextView txtWebTest = ViewBindings.findChildViewById(rootView, id);
      if (txtWebTest == null) {
        break missingId;
      }

      id = R.id.viewNotificationDot;
      View viewNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationDot == null) {
        break missingId;
      }

      id = R.id.webConfig;
      RelativeLayout webConfig = ViewBindings.findChildViewById(rootView, id);
      if (webConfig == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. A root that is not a LinearLayout
      // fails this cast with ClassCastException instead of the missing-view error.
      return new FragmentHomeNewBinding((LinearLayout) rootView, imgCurrentTest, imgStart,
          imvCircular, layDescription, layNotification, laySignIn, layTopGuest, layTopLogin, navView,
          optionMax, otherConfig, powerSpinner, powerSpinnerServer, tvIP, tvNetworkOperator,
          txtCurrentTest, txtMultiTest, txtServer, txtSpeedTest, txtTitleServer, txtUsername,
          txtVideoTest, txtWebTest, viewNotificationDot, webConfig);
    }
    // Reached only through a break. The numeric id is turned into its resource name, and the error
    // is raised as NullPointerException, so callers must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
