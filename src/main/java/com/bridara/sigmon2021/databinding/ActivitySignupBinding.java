/*
 * Builds a typed holder for the sign-up layout, R.layout.activity_signup, either by inflating it
 * or by wrapping a root inflated elsewhere, and then finding 26 child views by id. Each path ends
 * in bind. bind looks the views up in the same order as the constructor parameters and calls the
 * private constructor only when none is absent. An absent view stops the search and produces a
 * NullPointerException naming that view's id. A view of the wrong class produces a
 * ClassCastException. The root is exposed through getRoot, and the children are public final
 * fields fixed at construction.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that class. Callers reach it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CheckBox from the platform widgets; bind requires the layout's checkbox id to name a view of
   * this class.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editConfirm;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView iconEye;

  @NonNull
  public final ImageView iconEye2;

  @NonNull
  public final RelativeLayout layEyes;

  @NonNull
  public final RelativeLayout layEyes2;

  @NonNull
  public final RelativeLayout layFacebook;

  @NonNull
  public final RelativeLayout layGoogle;

  @NonNull
  public final RelativeLayout laySignUp;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHideEmail;

  @NonNull
  public final TextView txtHideName;

  @NonNull
  public final TextView txtHidePass;

  @NonNull
  public final TextView txtHidePhone;

  @NonNull
  public final TextView txtHideRetype;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPass;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRetype;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtSignIN;

  /**
   * Private and called only by bind, after each of the 26 lookups has returned non-null. So every
   * field, including the paired iconEye2 and layEyes2 views, refers to a real view.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText editConfirm, @NonNull EditText editEmail, @NonNull EditText editName,
      @NonNull EditText editPass, @NonNull EditText editPhone, @NonNull ImageView iconEye,
      @NonNull ImageView iconEye2, @NonNull RelativeLayout layEyes,
      @NonNull RelativeLayout layEyes2, @NonNull RelativeLayout layFacebook,
      @NonNull RelativeLayout layGoogle, @NonNull RelativeLayout laySignUp,
      @NonNull TextView txtEmail, @NonNull TextView txtHideEmail, @NonNull TextView txtHideName,
      @NonNull TextView txtHidePass, @NonNull TextView txtHidePhone,
      @NonNull TextView txtHideRetype, @NonNull TextView txtName, @NonNull TextView txtPass,
      @NonNull TextView txtPhone, @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRetype,
      @NonNull TextView txtSign, @NonNull TextView txtSignIN) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editConfirm = editConfirm;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPass = editPass;
    this.editPhone = editPhone;
    this.iconEye = iconEye;
    this.iconEye2 = iconEye2;
    this.layEyes = layEyes;
    this.layEyes2 = layEyes2;
    this.layFacebook = layFacebook;
    this.layGoogle = layGoogle;
    this.laySignUp = laySignUp;
    this.txtEmail = txtEmail;
    this.txtHideEmail = txtHideEmail;
    this.txtHideName = txtHideName;
    this.txtHidePass = txtHidePass;
    this.txtHidePhone = txtHidePhone;
    this.txtHideRetype = txtHideRetype;
    this.txtName = txtName;
    this.txtPass = txtPass;
    this.txtPhone = txtPhone;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRetype = txtRetype;
    this.txtSign = txtSign;
    this.txtSignIN = txtSignIN;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root's layout_* attributes have no parent to resolve
    // against, and the caller must add the root itself, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that the inflater returns the inflated root rather than the
    // parent, since bind must search and cast that root. The parent, if given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException. The root is
    // attached before bind runs, so a failed bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the code after this block. Only when all 26 lookups succeed
    // is the return reached.
    missingId: {
      id = R.id.checkbox;
      // The generic lookup is cast to CheckBox on assignment. A view of another class under this
      // id throws a ClassCastException instead of reaching the null check.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editConfirm;
      EditText editConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editConfirm == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Each eye icon and its layout is found by its own id. iconEye and iconEye2, as well as
      // layEyes and layEyes2, are four separate lookups, and each one must succeed.
      id = R.id.iconEye;
      ImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.iconEye2;
      ImageView iconEye2 = ViewBindings.findChildViewById(rootView, id);
      if (iconEye2 == null) {
        break missingId;
      }

      id = R.id.layEyes;
      RelativeLayout layEyes = ViewBindings.findChildViewById(rootView, id);
      if (layEyes == null) {
        break missingId;
      }

      id = R.id.layEyes2;
      RelativeLayout layEyes2 = ViewBindings.findChildViewById(rootView, id);
      if (layEyes2 == null) {
        break missingId;
      }

      id = R.id.layFacebook;
      RelativeLayout layFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layFacebook == null) {
        break missingId;
      }

      id = R.id.layGoogle;
      RelativeLayout layGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layGoogle == null) {
        break missingId;
      }

      id = R.id.laySignUp;
      RelativeLayout laySignUp = ViewBindings.findChildViewById(rootView, id);
      if (laySignUp == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtHideEmail;
      TextView txtHideEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtHideEmail == null) {
        break missingId;
      }

      id = R.id.txtHideName;
      TextView txtHideName = ViewBindings.findChildViewById(rootView, id);
      if (txtHideName == null) {
        break missingId;
      }

      id = R.id.txtHidePass;
      TextView txtHidePass = ViewBindings.findChildViewById(rootView, id);
      if (txtHidePass == null) {
        break missingId;
      }

      id = R.id.txtHidePhone;
      TextView txtHidePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtHidePhone == null) {
        break missingId;
      }

      id = R.id.txtHideRetype;
      TextView txtHideRetype = ViewBindings.findChildViewById(rootView, id);
      if (txtHideRetype == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPass;
      TextView txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRetype;
      TextView txtRetype = ViewBindings.findChildViewById(rootView, id);
      if (txtRetype == null) {
        break missingId;
      }

      id = R.id.txtSign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txtSignIN;
      TextView txtSignIN = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIN == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order.
      return new ActivitySignupBinding((RelativeLayout) rootView, checkbox, editConfirm, editEmail,
          editName, editPass, editPhone, iconEye, iconEye2, layEyes, layEyes2, layFacebook,
          layGoogle, laySignUp, txtEmail, txtHideEmail, txtHideName, txtHidePass, txtHidePhone,
          txtHideRetype, txtName, txtPass, txtPhone, txtPrivacyPolicy, txtRetype, txtSign,
          txtSignIN);
    }
    // id still holds the first id whose lookup failed, since the block was left at that point. For
    // example, if only txtPrivacyPolicy is absent, 23 views are found, id is
    // R.id.txtPrivacyPolicy, and the message ends with a name of the form
    // package:id/txtPrivacyPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
