/*
 * Binds item_dot, a layout that is a single view, to a holder in which the root itself serves as
 * the dot. Nothing is looked up by id: bind only rejects a null root.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridara.sigmon2021.R;

public final class ItemDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewDot;

  private ItemDotBinding(@NonNull View rootView, @NonNull View viewDot) {
    this.rootView = rootView;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups other bindings use, since there are no
    // children to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The dot and the root are the same object, so changes made through viewDot apply to
    // getRoot().
    View viewDot = rootView;

    return new ItemDotBinding(rootView, viewDot);
  }
}
