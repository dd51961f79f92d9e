/*
 * Binds the views of the fragment_profile layout to typed fields. inflate builds the view tree,
 * and bind looks up fifteen child views by id beneath the root. bind then passes them, with the
 * root cast to RelativeLayout, to the private constructor. The constructor is reached only after
 * every lookup succeeds, so each public field is non-null for the life of the object. If an id is
 * absent, bind stops at the first missing view in its fixed lookup order and throws a
 * NullPointerException naming that id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bridara.sigmon2021.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to RelativeLayout, so a layout whose top
   * view is another class fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final ImageView changePasswordArrow;

  @NonNull
  public final ImageView changePasswordImg;

  @NonNull
  public final TextView changePasswordTv;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final LinearLayout editProfile;

  /**
   * Typed as ShapeableImageView rather than ImageView. If the view with this id is a different
   * class, the lookup in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ShapeableImageView imvCircular;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout logout;

  /**
   * Unlike about, logout and the other LinearLayout fields, setting is bound as a RelativeLayout,
   * so its lookup in bind expects that class.
   */
  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPoints;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout changePassword, @NonNull ImageView changePasswordArrow,
      @NonNull ImageView changePasswordImg, @NonNull TextView changePasswordTv,
      @NonNull LinearLayout deleteAccount, @NonNull LinearLayout editProfile,
      @NonNull ShapeableImageView imvCircular, @NonNull LinearLayout layTop,
      @NonNull LinearLayout logout, @NonNull RelativeLayout setting, @NonNull TextView txtEmail,
      @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull TextView txtPoints) {
    this.rootView = rootView;
    this.about = about;
    this.changePassword = changePassword;
    this.changePasswordArrow = changePasswordArrow;
    this.changePasswordImg = changePasswordImg;
    this.changePasswordTv = changePasswordTv;
    this.deleteAccount = deleteAccount;
    this.editProfile = editProfile;
    this.imvCircular = imvCircular;
    this.layTop = layTop;
    this.logout = logout;
    this.setting = setting;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtPoints = txtPoints;
  }

  /**
   * Returns the same root instance on every call. All child fields sit somewhere beneath it,
   * because bind searches only its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes are not turned into layout params, and
   * the tree is left detached for the caller to add.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. This makes the inflater return the
    // layout's own top view rather than parent, which is what bind must cast to RelativeLayout.
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. The
    // one-argument inflate passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching and against root itself, so lookups search only this layout's
    // subtree, not the rest of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold all fifteen ids. Each step sets id just before its
   * search, so when a check breaks out, id still holds the id that failed.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared type on assignment, so a view of the wrong class throws here rather than counting
      // as missing.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.changePassword;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePasswordArrow;
      ImageView changePasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordArrow == null) {
        break missingId;
      }

      id = R.id.changePasswordImg;
      ImageView changePasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImg == null) {
        break missingId;
      }

      id = R.id.changePasswordTv;
      TextView changePasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTv == null) {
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

      id = R.id.imvCircular;
      ShapeableImageView imvCircular = ViewBindings.findChildViewById(rootView, id);
      if (imvCircular == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Example: if txtEmail and txtName are both absent, the run stops here at txtEmail, the
      // earlier check, and the message names only that id.
      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast comes last, so a missing
      // child id is reported before a wrong root class.
      return new FragmentProfileBinding((RelativeLayout) rootView, about, changePassword,
          changePasswordArrow, changePasswordImg, changePasswordTv, deleteAccount, editProfile,
          imvCircular, layTop, logout, setting, txtEmail, txtName, txtPhone, txtPoints);
    }
    // Maps the numeric id back to its full resource name, in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
