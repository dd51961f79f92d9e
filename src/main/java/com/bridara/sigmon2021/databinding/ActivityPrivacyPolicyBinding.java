/*
 * Binds the views of activity_privacy_policy to final fields: the back arrow, sign-up button,
 * agreement check box, policy text and scroll view. inflate builds the tree from the layout and
 * passes it to bind, and bind can also wrap a tree that already exists. bind resolves the five ids
 * in a fixed order. It either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_privacy_policy: the scrolling policy text (the scroll view's only child), the
 * agreement check box and the button that returns the agreement.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, after every argument has been found, so no field can be null.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull MaterialButton btnSignUp, @NonNull CheckBox checkBoxAgree,
      @NonNull TextView privacyContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnSignUp = btnSignUp;
    this.checkBoxAgree = checkBoxAgree;
    this.privacyContent = privacyContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only shapes the root's layout params and the caller adds
   * the root itself.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // Adding happens before binding, so a missing id still leaves the root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // findChildViewById returns null when no view under the root carries the id, and that null
      // sends control to the error path.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      // If btnSignUp and scrollView are both absent, control breaks here and the message names
      // btnSignUp. The later lookups never run.
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      // A view with this id that is not a CheckBox throws ClassCastException on this assignment,
      // not the missing-view error.
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.privacyContent;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backArrow, btnSignUp,
          checkBoxAgree, privacyContent, scrollView);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
