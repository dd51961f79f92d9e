/*
 * Gives typed access to the views of the edit-profile layout, including the avatar row and the
 * three text fields. inflate creates the layout and passes its root to bind. bind resolves each
 * view in a fixed order and builds the binding only when all eight are present; otherwise it
 * throws. The fields are final and set once, so a screen can read them without null checks for as
 * long as it keeps the binding.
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
 * Views of activity_edit_profile: the avatar and its change-photo row, the read-only name and
 * email fields, the editable phone field and the cancel and save buttons.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imvCircular;

  @NonNull
  public final LinearLayout layEditAvatar;

  /**
   * Takes views that bind has already resolved; nothing else can build a binding.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave, @NonNull EditText etEmail,
      @NonNull EditText etFullName, @NonNull EditText etPhoneNumber, @NonNull ImageView imvCircular,
      @NonNull LinearLayout layEditAvatar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.imvCircular = imvCircular;
    this.layEditAvatar = layEditAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching happens before bind runs. If a lookup then fails, the root has already been added
    // to parent and stays there while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Lookups run in the order of the fields, so when several views are missing, only the first
      // one in this order is reported.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imvCircular;
      ImageView imvCircular = ViewBindings.findChildViewById(rootView, id);
      if (imvCircular == null) {
        break missingId;
      }

      id = R.id.layEditAvatar;
      // layEditAvatar must be a LinearLayout in the layout. The lookup's type comes only from the
      // declared variable, so a view of another type under this id throws ClassCastException at
      // this assignment.
      LinearLayout layEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layEditAvatar == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new ActivityEditProfileBinding((LinearLayout) rootView, backArrow, btnCancel, btnSave,
          etEmail, etFullName, etPhoneNumber, imvCircular, layEditAvatar);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view except imvCircular is found, id was last set to R.id.imvCircular, and
    // the message ends with its full resource name, <package>:id/imvCircular.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
