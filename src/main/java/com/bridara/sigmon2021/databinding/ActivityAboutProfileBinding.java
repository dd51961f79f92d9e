/*
 * Binds the views of the activity_about_profile layout to typed final fields so callers can use
 * them without repeated id lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up eleven child views by id in a fixed order and builds the binding
 * only when every lookup succeeds. If any view is absent it throws a NullPointerException that
 * names the missing resource. Each instance holds only references fixed at construction and has no
 * other state.
 */
package com.bridara.sigmon2021.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

@SuppressWarnings("unused")
@SuppressLint("UnknownNullness")
public final class ActivityAboutProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null on a returned binding,
   * because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final NestedScrollView aboutContainer;

  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareLink;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every reference
   * passed in has already passed a null check.
   */
  private ActivityAboutProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView aboutContainer, @NonNull TextView aboutDescription,
      @NonNull TextView aboutTitle, @NonNull ImageView backArrow,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout header,
      @NonNull ImageView shareFacebook, @NonNull ImageView shareLink, @NonNull TextView shareText,
      @NonNull ImageView shareTwitter, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.aboutDescription = aboutDescription;
    this.aboutTitle = aboutTitle;
    this.backArrow = backArrow;
    this.footerLayout = footerLayout;
    this.header = header;
    this.shareFacebook = shareFacebook;
    this.shareLink = shareLink;
    this.shareText = shareText;
    this.shareTwitter = shareTwitter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // sized for one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs. Passing the parent still lets the root receive layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_about_profile, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one id is reported. For
    // example, if header and titleText are both absent, header is named because it is checked
    // first.
    missingId: {
      id = R.id.aboutContainer;
      NestedScrollView aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.aboutDescription;
      TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescription == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.shareFacebook;
      ImageView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.shareLink;
      ImageView shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.shareTwitter;
      ImageView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all eleven lookups have succeeded.
      return new ActivityAboutProfileBinding((ConstraintLayout) rootView, aboutContainer, aboutDescription, aboutTitle, backArrow, footerLayout, header, shareFacebook, shareLink, shareText, shareTwitter, titleText);
    }
    // This point is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
