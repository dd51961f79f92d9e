/*
 * Wires EditProfileActivity's layout views into the activity's fields and sends clicks on the
 * back, profile-image and save controls to target.onClick, while unbind undoes all of it. The
 * constructor looks each view up under a root view. The three clickable ones are also fetched raw
 * with findViewById, so a listener is attached only when the view exists, and that view is kept in
 * a field for later detaching. Construct once after the layout is set, then call unbind before the
 * activity goes away; a second unbind throws.
 */
package com.bridara.sigmon2021.features.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.ViewClickListener;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  public EditProfileActivity target;

  /**
   * Holds the back view only if it was found and given a listener, so unbind knows which listener
   * to remove; the two fields below work the same way.
   */
  public View ivBtnBackView;

  public View btnProfileImageView;

  public View btnSaveView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.findOptionalViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.btnProfileImage);
    target.btnProfileImage = ViewFinder.findOptionalViewAsType(source, R.id.btnProfileImage, "field 'btnProfileImage'", RelativeLayout.class);
    if (view != null) {
      btnProfileImageView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.civProfile = ViewFinder.findRequiredViewAsType(source, R.id.civProfile, "field 'civProfile'", ImageView.class);
    target.etName = ViewFinder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.etEmail = ViewFinder.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextInputEditText.class);
    view = source.findViewById(R.id.btnSave);
    target.btnSave = ViewFinder.findOptionalViewAsType(source, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    if (view != null) {
      btnSaveView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.btnProfileImage = null;
    target.civProfile = null;
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.btnSave = null;

    // Passing null drops the anonymous listener, which holds a reference to target.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (btnProfileImageView != null) {
      btnProfileImageView.setOnClickListener(null);
      btnProfileImageView = null;
    }
    if (btnSaveView != null) {
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
    }
  }
}
