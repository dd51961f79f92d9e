/*
 * Gives typed access to the views of the current_provider_dialog layout, whose CardView root holds
 * three TextViews, a RelativeLayout and a LinearLayout. Inflating always goes through bind, which
 * resolves every child by id before the constructor runs, so a built instance never holds a null
 * view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class CurrentProviderDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView providerContent;

  private CurrentProviderDialogBinding(@NonNull CardView rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull RelativeLayout footer, @NonNull LinearLayout header,
      @NonNull TextView providerContent) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.footer = footer;
    this.header = header;
    this.providerContent = providerContent;
  }

  /**
   * Typed as CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentProviderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is always inflated detached and
   * added to parent afterwards only on request.
   */
  @NonNull
  public static CurrentProviderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.current_provider_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentProviderDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each step sets id before searching, so on any break id names the view just missed. The order
    // is btnNo, btnYes, footer, header, providerContent.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.providerContent;
      TextView providerContent = ViewBindings.findChildViewById(rootView, id);
      if (providerContent == null) {
        break missingId;
      }

      // The root must itself be a CardView; a root of another class passes the child lookups and
      // then throws ClassCastException here.
      return new CurrentProviderDialogBinding((CardView) rootView, btnNo, btnYes, footer, header,
          providerContent);
    }
    // Resolves the failing id to its resource name. For example, a layout lacking only header
    // yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
