/*
 * Inflates or wraps the activity_forgotpassword layout and exposes its root plus eleven child
 * views as typed, final fields. Callers either use inflate, which inflates the layout and passes
 * the new root to bind, or call bind directly on a view tree they already hold. bind looks up
 * every required id in a fixed order and builds the object only once all of them are found, so
 * every public field stays non-null for the life of the binding. A missing view, or a view of the
 * wrong class, fails the whole bind with an exception rather than yielding a partial binding.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type matches the cast made in
   * bind, so the root of the layout must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextView emailDescription;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtHideEmail;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null before calling here.
   */
  private ActivityForgotpasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LinearLayout buttonLayout, @NonNull EditText editEmail,
      @NonNull LinearLayout emailContainer, @NonNull TextView emailDescription,
      @NonNull TextView emailTitle, @NonNull RelativeLayout header, @NonNull TextView titleText,
      @NonNull TextView txtHideEmail) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buttonLayout = buttonLayout;
    this.editEmail = editEmail;
    this.emailContainer = emailContainer;
    this.emailDescription = emailDescription;
    this.emailTitle = emailTitle;
    this.header = header;
    this.titleText = titleText;
    this.txtHideEmail = txtHideEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container and
    // nothing is attached, so the caller must still place getRoot() into a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attachment is always
    // false here because LayoutInflater would otherwise return the parent instead of the inflated
    // root, and bind needs the root; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the message
      // names the first one reached: with both btnCancel and header absent, id still holds
      // R.id.btnCancel at the break.
      id = R.id.backArrow;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of breaking out of the block, so the missing-view message does
      // not cover a wrong view class.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailDescription;
      TextView emailDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailDescription == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtHideEmail;
      TextView txtHideEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtHideEmail == null) {
        break missingId;
      }

      // The cast happens only after all eleven children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityForgotpasswordBinding((ConstraintLayout) rootView, backArrow, btnCancel,
          btnConfirm, buttonLayout, editEmail, emailContainer, emailDescription, emailTitle, header,
          titleText, txtHideEmail);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message ends in something like id/editEmail instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor either inflate method ever returns null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
