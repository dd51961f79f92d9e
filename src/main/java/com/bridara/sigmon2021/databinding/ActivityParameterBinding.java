/*
 * Gives callers typed, final references to the views of the activity_parameter layout, so they
 * need no id lookups of their own. An instance comes only from bind, either on a view tree that
 * already exists or through inflate, which builds the tree from the layout and then calls bind.
 * bind fills every field or throws, so a binding that is returned never holds a null view. getRoot
 * returns the same LinearLayout that bind was given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bridara.sigmon2021.R;

/**
 * Views of activity_parameter: the RF and Wi-Fi tab labels and the pager they switch.
 */
public final class ActivityParameterBinding implements ViewBinding {
  /**
   * The object passed to bind, kept under its LinearLayout type. It is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final TextView tabRfParameter;

  @NonNull
  public final TextView tabWifiParameter;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is its only caller and has already checked each argument for null.
   */
  private ActivityParameterBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull TextView tabRfParameter, @NonNull TextView tabWifiParameter,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.tabRfParameter = tabRfParameter;
    this.tabWifiParameter = tabWifiParameter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater even when attachToParent is false, so the root still gets layout
   * params of the kind that parent's type creates.
   */
  @NonNull
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_parameter, parent, false);
    // addView runs before bind, so if bind throws, the root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParameterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Assigning to a typed local checks the found view's class, so a view with this id but
      // another type throws ClassCastException here instead of breaking out.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.tabRfParameter;
      TextView tabRfParameter = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. If tabRfParameter and viewPager are both missing, the
      // message names only tabRfParameter.
      if (tabRfParameter == null) {
        break missingId;
      }

      id = R.id.tabWifiParameter;
      TextView tabWifiParameter = ViewBindings.findChildViewById(rootView, id);
      if (tabWifiParameter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException even when all ids are present.
      return new ActivityParameterBinding((LinearLayout) rootView, backArrow, tabRfParameter,
          tabWifiParameter, viewPager);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
