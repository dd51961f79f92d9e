/*
 * Binds the views of the fragment_profile_copy1 layout. inflate builds the view tree, and bind
 * looks up seven child views by id beneath a LinearLayout root and passes them to the private
 * constructor. Each public field is therefore non-null once an instance exists. If an id is
 * absent, bind stops at the first one in its fixed lookup order and throws a NullPointerException
 * naming it.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bridara.sigmon2021.R;

public final class FragmentProfileCopy1Binding implements ViewBinding {
  /**
   * Here the root must be a LinearLayout, not the RelativeLayout of the fragment_profile binding.
   * bind casts to it, so another root class gives ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final LinearLayout editProfile;

  @NonNull
  public final ShapeableImageView imvCircular;

  @NonNull
  public final LinearLayout logout;

  /**
   * In this binding setting is a LinearLayout. A view with this id of another class would fail the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout setting;

  private FragmentProfileCopy1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout changePassword, @NonNull LinearLayout deleteAccount,
      @NonNull LinearLayout editProfile, @NonNull ShapeableImageView imvCircular,
      @NonNull LinearLayout logout, @NonNull LinearLayout setting) {
    this.rootView = rootView;
    this.about = about;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.editProfile = editProfile;
    this.imvCircular = imvCircular;
    this.logout = logout;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCopy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCopy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root but is not attached by the inflater. This keeps root
    // as the layout's own top view, which bind casts to LinearLayout; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_profile_copy1, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order about, changePassword, deleteAccount, editProfile, imvCircular,
   * logout, setting. id is set just before each, so a break leaves it at the failing one.
   */
  @NonNull
  public static FragmentProfileCopy1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.changePassword;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editProfile;
      LinearLayout editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      // Bound as ShapeableImageView. A plain ImageView with this id throws ClassCastException here
      // rather than being reported as missing.
      id = R.id.imvCircular;
      ShapeableImageView imvCircular = ViewBindings.findChildViewById(rootView, id);
      if (imvCircular == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view, which is what makes the @NonNull
      // fields hold.
      return new FragmentProfileCopy1Binding((LinearLayout) rootView, about, changePassword,
          deleteAccount, editProfile, imvCircular, logout, setting);
    }
    // Example: a layout lacking both logout and setting stops at logout, so only logout's resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
