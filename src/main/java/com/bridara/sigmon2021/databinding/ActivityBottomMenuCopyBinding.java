/*
 * Binds the activity_bottom_menu_copy layout to typed fields: the root itself as container, a
 * BottomNavigationView and a Toolbar. The inflate overloads inflate that layout without attaching
 * it, optionally add it to a parent, and then call bind. bind looks up nav_view and then toolbar,
 * returns a binding when both exist, and otherwise throws a NullPointerException with the missing
 * resource name.
 */
package com.bridara.sigmon2021.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bridara.sigmon2021.R;

@SuppressWarnings("unused")
@SuppressLint("UnknownNullness")
public final class ActivityBottomMenuCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView, because bind assigns both from one cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBottomMenuCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomMenuCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomMenuCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root rather than the parent. The
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_bottom_menu_copy, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomMenuCopyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because container is the root cast rather than a lookup, it cannot be missing. A root of
      // any other view type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup order fixes which id is reported: if both views are absent, the message names
      // nav_view.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBottomMenuCopyBinding((ConstraintLayout) rootView, container, navView, toolbar);
    }
    // id still holds the failed lookup when control breaks out, and getResourceName gives its
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
