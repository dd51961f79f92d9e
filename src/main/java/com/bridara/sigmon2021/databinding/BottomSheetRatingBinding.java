/*
 * Binds bottom_sheet_rating's root and its close button into final fields. inflate builds the tree
 * and calls bind, which returns a binding only when btnClose is found and otherwise throws, naming
 * that id.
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

import com.bridara.sigmon2021.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of bottom_sheet_rating, the rating sheet shown after a test; only its close button has an
 * id.
 */
public final class BottomSheetRatingBinding implements ViewBinding {
  /**
   * The tree root given to bind, as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  private BottomSheetRatingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout params whether or not the root is attached to it.
   */
  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    // The root is added before bind, so if btnClose is missing the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      // With one lookup, the missing-view message can only name btnClose. A view with this id that
      // is not a MaterialButton throws ClassCastException instead.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException.
      return new BottomSheetRatingBinding((LinearLayout) rootView, btnClose);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
