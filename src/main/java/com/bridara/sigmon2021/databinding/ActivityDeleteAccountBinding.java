/*
 * Gives typed access to the views of the delete-account layout. A screen either calls inflate,
 * which hands the new root to bind, or calls bind on a root it already has. bind looks up each
 * view below the root and stores the results in final fields, so every reference is non-null for
 * the binding's whole life. Callers reach the views through the public fields and put getRoot() on
 * screen.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_delete_account: the password field with its show/hide toggle and error line,
 * and the cancel and delete buttons.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final TextView txtHidePassword;

  /**
   * This is private, so bind is the only way in, and bind passes only views it has found.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull EditText etPassword, @NonNull ImageView ivTogglePassword,
      @NonNull TextView txtHidePassword) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.etPassword = etPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.txtHidePassword = txtHidePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // The root is inflated against parent even when it is not attached, so its layout params come
    // from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns the first match when an id repeats. A view of another type under this
      // id fails the assignment with ClassCastException.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivTogglePassword;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.txtHidePassword;
      TextView txtHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtHidePassword == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, backArrow, btnCancel,
          btnDelete, etPassword, ivTogglePassword, txtHidePassword);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with etPassword absent, the message reads "Missing required view with ID:
    // <package>:id/etPassword".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
