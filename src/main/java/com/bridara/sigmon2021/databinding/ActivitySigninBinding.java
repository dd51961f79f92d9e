/*
 * Builds a typed holder for the sign-in layout, R.layout.activity_signin, by inflating it or by
 * wrapping an existing root, and then finding 14 child views by id. Both inflate overloads end in
 * bind, and only bind calls the private constructor. An instance therefore never holds a missing
 * view. A lookup that finds nothing stops bind at once and throws a NullPointerException that
 * names the missing id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout because bind casts it to that class. It is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final ImageView iconEye;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final RelativeLayout layEyes;

  @NonNull
  public final RelativeLayout layFacebook;

  @NonNull
  public final RelativeLayout layForgot;

  @NonNull
  public final RelativeLayout layGoogle;

  @NonNull
  public final RelativeLayout laySignIn;

  @NonNull
  public final TextView layTextSignUp;

  @NonNull
  public final TextView txtHidePass;

  @NonNull
  public final TextView txtHideUsername;

  @NonNull
  public final TextView txtPass;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private; it is called only from bind once all 14 views are known to be non-null.
   */
  private ActivitySigninBinding(@NonNull RelativeLayout rootView, @NonNull EditText editPass,
      @NonNull EditText editUsername, @NonNull ImageView iconEye, @NonNull ImageView iconLogo,
      @NonNull RelativeLayout layEyes, @NonNull RelativeLayout layFacebook,
      @NonNull RelativeLayout layForgot, @NonNull RelativeLayout layGoogle,
      @NonNull RelativeLayout laySignIn, @NonNull TextView layTextSignUp,
      @NonNull TextView txtHidePass, @NonNull TextView txtHideUsername, @NonNull TextView txtPass,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.editPass = editPass;
    this.editUsername = editUsername;
    this.iconEye = iconEye;
    this.iconLogo = iconLogo;
    this.layEyes = layEyes;
    this.layFacebook = layFacebook;
    this.layForgot = layForgot;
    this.layGoogle = layGoogle;
    this.laySignIn = laySignIn;
    this.layTextSignUp = layTextSignUp;
    this.txtHidePass = txtHidePass;
    this.txtHideUsername = txtHideUsername;
    this.txtPass = txtPass;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no parent to resolve against.
    // The root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs. With
    // true, the parent would be returned instead. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // A true flag with a null parent fails with a NullPointerException in addView. The view is
    // attached before bind checks for missing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in constructor-parameter order, and the first null result breaks out to the
    // throw, skipping the return.
    missingId: {
      id = R.id.editPass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.editUsername;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.iconEye;
      // The found view is cast to ImageView on assignment. A different widget class under iconEye
      // throws a ClassCastException, not the missing-view error.
      ImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.layEyes;
      RelativeLayout layEyes = ViewBindings.findChildViewById(rootView, id);
      if (layEyes == null) {
        break missingId;
      }

      id = R.id.layFacebook;
      RelativeLayout layFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layFacebook == null) {
        break missingId;
      }

      id = R.id.layForgot;
      RelativeLayout layForgot = ViewBindings.findChildViewById(rootView, id);
      if (layForgot == null) {
        break missingId;
      }

      id = R.id.layGoogle;
      RelativeLayout layGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layGoogle == null) {
        break missingId;
      }

      id = R.id.laySignIn;
      RelativeLayout laySignIn = ViewBindings.findChildViewById(rootView, id);
      if (laySignIn == null) {
        break missingId;
      }

      id = R.id.layTextSignUp;
      TextView layTextSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layTextSignUp == null) {
        break missingId;
      }

      id = R.id.txtHidePass;
      TextView txtHidePass = ViewBindings.findChildViewById(rootView, id);
      if (txtHidePass == null) {
        break missingId;
      }

      id = R.id.txtHideUsername;
      TextView txtHideUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtHideUsername == null) {
        break missingId;
      }

      id = R.id.txtPass;
      TextView txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySigninBinding((RelativeLayout) rootView, editPass, editUsername, iconEye,
          iconLogo, layEyes, layFacebook, layForgot, layGoogle, laySignIn, layTextSignUp,
          txtHidePass, txtHideUsername, txtPass, txtUsername);
    }
    // Example: if editPass is found but editUsername is absent, id stays R.id.editUsername. The
    // message then ends with a name of the form package:id/editUsername, and none of the later ids
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
