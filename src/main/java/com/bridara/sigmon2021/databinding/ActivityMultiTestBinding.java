/*
 * Inflates or wraps the activity_multi_test layout and holds its ConstraintLayout root plus nine
 * child views in typed, final fields. inflate creates the view tree and hands its root to bind;
 * bind can also be called on an existing tree. bind resolves the nine ids one after another and
 * constructs the binding only if all are found, otherwise it throws with the name of the first
 * missing id.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ActivityMultiTestBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's outermost view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as ConstraintLayout here, while ActivityForgotpasswordBinding and
   * ActivityMultiTestDetailBinding expect a RelativeLayout under the same header id, so each
   * layout's own header class must match its binding.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout laySetting;

  @NonNull
  public final LinearLayout laySettingHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCurrentTest;

  /**
   * Private; bind is the sole caller, and only after every argument has been found non-null.
   */
  private ActivityMultiTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull CardView cardView,
      @NonNull ConstraintLayout header, @NonNull ImageView imgCurrentTest,
      @NonNull ImageView imgStart, @NonNull LinearLayout laySetting,
      @NonNull LinearLayout laySettingHeader, @NonNull TextView titleText,
      @NonNull TextView txtCurrentTest) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.imgStart = imgStart;
    this.laySetting = laySetting;
    this.laySettingHeader = laySettingHeader;
    this.titleText = titleText;
    this.txtCurrentTest = txtCurrentTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent layout parameters, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so that inflate returns the new root rather than the parent;
    // the optional attach follows explicitly.
    View root = inflater.inflate(R.layout.activity_multi_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so with both imgStart and titleText missing the error names
      // imgStart.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.laySetting;
      LinearLayout laySetting = ViewBindings.findChildViewById(rootView, id);
      if (laySetting == null) {
        break missingId;
      }

      id = R.id.laySettingHeader;
      LinearLayout laySettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (laySettingHeader == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class throws ClassCastException only after
      // all nine children have been found.
      return new ActivityMultiTestBinding((ConstraintLayout) rootView, backArrow, cardView, header,
          imgCurrentTest, imgStart, laySetting, laySettingHeader, titleText, txtCurrentTest);
    }
    // Resolves the stored integer id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
