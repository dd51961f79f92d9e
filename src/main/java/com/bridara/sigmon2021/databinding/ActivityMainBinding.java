/*
 * Binds the activity_main layout to seventeen typed, final view references under a
 * ConstraintLayout root. Apart from a FrameLayout and a CardView, the views form five parallel
 * sets, each made of a LinearLayout, an AppCompatImageView and a TextView, for explore, history,
 * home, news and profile. Control always flows from either inflate method into bind, which
 * resolves each id in turn and calls the private constructor only when all seventeen are present.
 * Because the fields are final and set once, a binding never changes which views it points at; to
 * reach a fresh view tree a new binding must be made.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which widens nothing: callers receive it as a
   * ConstraintLayout, the same class bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.fragment_container; the Java name is a camel-case form of the layout id,
   * so searching the layout for this field name will not find it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgExplore;

  @NonNull
  public final AppCompatImageView imgHistory;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgNews;

  @NonNull
  public final AppCompatImageView imgProfile;

  /**
   * Looked up under R.id.nav_view and typed as CardView, so the view carrying that id in the
   * layout must be a CardView or binding fails.
   */
  @NonNull
  public final CardView navView;

  /**
   * The five navigation fields come from ids written with underscores, such as navigation_explore,
   * while the image and text fields use ids identical to their field names.
   */
  @NonNull
  public final LinearLayout navigationExplore;

  @NonNull
  public final LinearLayout navigationHistory;

  @NonNull
  public final LinearLayout navigationHome;

  @NonNull
  public final LinearLayout navigationNews;

  @NonNull
  public final LinearLayout navigationProfile;

  @NonNull
  public final TextView txtExplore;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtNews;

  @NonNull
  public final TextView txtProfile;

  /**
   * Private, so instances come only from bind after each of the seventeen views has been found and
   * checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imgExplore,
      @NonNull AppCompatImageView imgHistory, @NonNull AppCompatImageView imgHome,
      @NonNull AppCompatImageView imgNews, @NonNull AppCompatImageView imgProfile,
      @NonNull CardView navView, @NonNull LinearLayout navigationExplore,
      @NonNull LinearLayout navigationHistory, @NonNull LinearLayout navigationHome,
      @NonNull LinearLayout navigationNews, @NonNull LinearLayout navigationProfile,
      @NonNull TextView txtExplore, @NonNull TextView txtHistory, @NonNull TextView txtHome,
      @NonNull TextView txtNews, @NonNull TextView txtProfile) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgExplore = imgExplore;
    this.imgHistory = imgHistory;
    this.imgHome = imgHome;
    this.imgNews = imgNews;
    this.imgProfile = imgProfile;
    this.navView = navView;
    this.navigationExplore = navigationExplore;
    this.navigationHistory = navigationHistory;
    this.navigationHome = navigationHome;
    this.navigationNews = navigationNews;
    this.navigationProfile = navigationProfile;
    this.txtExplore = txtExplore;
    this.txtHistory = txtHistory;
    this.txtHome = txtHome;
    this.txtNews = txtNews;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and carries no
    // parent-derived layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so that the inflated root, not the parent
    // LayoutInflater would otherwise return, reaches bind; attaching, if asked for, happens just
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, and only the first missing one is
      // reported: if both nav_view and txtHome are absent, the message names nav_view and txtHome
      // is never looked up.
      id = R.id.fragment_container;
      // The generic lookup returns whatever view carries the id, so a view of another class makes
      // this assignment throw ClassCastException, which the missing-view path does not catch.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgExplore;
      AppCompatImageView imgExplore = ViewBindings.findChildViewById(rootView, id);
      if (imgExplore == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      AppCompatImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgNews;
      AppCompatImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.nav_view;
      CardView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_explore;
      LinearLayout navigationExplore = ViewBindings.findChildViewById(rootView, id);
      if (navigationExplore == null) {
        break missingId;
      }

      id = R.id.navigation_history;
      LinearLayout navigationHistory = ViewBindings.findChildViewById(rootView, id);
      if (navigationHistory == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      LinearLayout navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_news;
      LinearLayout navigationNews = ViewBindings.findChildViewById(rootView, id);
      if (navigationNews == null) {
        break missingId;
      }

      id = R.id.navigation_profile;
      LinearLayout navigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationProfile == null) {
        break missingId;
      }

      id = R.id.txtExplore;
      TextView txtExplore = ViewBindings.findChildViewById(rootView, id);
      if (txtExplore == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txtHome;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtNews;
      TextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children resolve, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException, not as a missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, imgExplore,
          imgHistory, imgHome, imgNews, imgProfile, navView, navigationExplore, navigationHistory,
          navigationHome, navigationNews, navigationProfile, txtExplore, txtHistory, txtHome,
          txtNews, txtProfile);
    }
    // Converts the integer id left over from the failed step into its resource name, so the
    // message identifies, for example, id/txtProfile rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception, so neither bind nor the inflate methods ever hand
    // back null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
