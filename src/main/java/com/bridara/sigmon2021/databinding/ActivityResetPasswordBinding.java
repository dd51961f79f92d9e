/*
 * Wraps the reset-password layout's view tree and holds a typed, final reference to each of its
 * sixteen child views, plus the ConstraintLayout root. You get an instance in one of two ways:
 * inflate builds R.layout.activity_reset_password and passes the root to bind, or you call bind on
 * a tree you already have. bind looks up every child by id in a fixed order and builds the object
 * only after every lookup succeeds, so each field stays non-null for the life of the instance. If
 * a view is missing, binding stops with a NullPointerException that names that view's id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Generated class from viewBinding, replacing findViewById calls.
 */
@SuppressWarnings("all")
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reachable only through getRoot. bind casts the view
   * it is given to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Each is non-null because bind
   * refuses to construct the binding until every lookup has returned a view.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView confirmPasswordContainer;

  @NonNull
  public final TextView confirmPasswordTitle;

  /**
   * The two EditText fields are the only editable views in this binding. Each has its own id, so
   * the new-password and confirm-password entries are separate views.
   */
  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iconToggleConfirmPassword;

  @NonNull
  public final ImageView iconToggleNewPassword;

  @NonNull
  public final LinearLayout newPasswordContainer;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtHideConfirmPassword;

  @NonNull
  public final TextView txtHideNewPassword;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument. The parameter order must match the argument order in the call at
   * the end of bind.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LinearLayout buttonLayout, @NonNull CardView confirmPasswordContainer,
      @NonNull TextView confirmPasswordTitle, @NonNull EditText editConfirmPassword,
      @NonNull EditText editNewPassword, @NonNull RelativeLayout header,
      @NonNull ImageView iconToggleConfirmPassword, @NonNull ImageView iconToggleNewPassword,
      @NonNull LinearLayout newPasswordContainer, @NonNull TextView newPasswordTitle,
      @NonNull TextView titleText, @NonNull TextView txtHideConfirmPassword,
      @NonNull TextView txtHideNewPassword) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buttonLayout = buttonLayout;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
    this.header = header;
    this.iconToggleConfirmPassword = iconToggleConfirmPassword;
    this.iconToggleNewPassword = iconToggleNewPassword;
    this.newPasswordContainer = newPasswordContainer;
    this.newPasswordTitle = newPasswordTitle;
    this.titleText = titleText;
    this.txtHideConfirmPassword = txtHideConfirmPassword;
    this.txtHideNewPassword = txtHideNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does no attachment: it passes null and false, so the root is
    // not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns this
    // layout's own root rather than the parent; the parent only helps resolve layout parameters.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Attachment is done by hand after inflation and adds the root as the last child of parent.
    // With attachToParent true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. It is updated before each lookup, so its value on leaving
    // the labelled block is exactly the id that came back null.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the return.
    // Only a full pass reaches the constructor.
    missingId: {
      id = R.id.backArrow;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. The cast to the variable's type happens at this assignment, so a view of the wrong
      // class throws ClassCastException rather than taking the missing-id path.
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

      id = R.id.confirmPasswordContainer;
      CardView confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTitle;
      TextView confirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      // Example: if the layout has no header view, id equals R.id.header when this check breaks.
      // The five lookups after it never run, and the exception message names header.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconToggleConfirmPassword;
      ImageView iconToggleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconToggleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iconToggleNewPassword;
      ImageView iconToggleNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconToggleNewPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordContainer;
      LinearLayout newPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordContainer == null) {
        break missingId;
      }

      id = R.id.newPasswordTitle;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtHideConfirmPassword;
      TextView txtHideConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtHideConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtHideNewPassword;
      TextView txtHideNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtHideNewPassword == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeeded. The root is cast to
      // ConstraintLayout here, after the children were found.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, backArrow, btnCancel,
          btnConfirm, buttonLayout, confirmPasswordContainer, confirmPasswordTitle,
          editConfirmPassword, editNewPassword, header, iconToggleConfirmPassword,
          iconToggleNewPassword, newPasswordContainer, newPasswordTitle, titleText,
          txtHideConfirmPassword, txtHideNewPassword);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding is reported as a NullPointerException. Only the
    // first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
