/*
 * Gives typed access to the views of custom_toast_layout_2: two ImageViews and two TextViews
 * inside a LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * finds the four children by id and either builds the instance or throws for the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class CustomToastLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor and is never null, since bind refuses
   * to construct with a missing child.
   */
  @NonNull
  public final ImageView toastClose;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final TextView toastTitle;

  private CustomToastLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView toastClose,
      @NonNull ImageView toastIcon, @NonNull TextView toastMessage, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastClose = toastClose;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is appended as the parent's last child and keeps the layout
   * parameters produced by inflating against parent.
   */
  @NonNull
  public static CustomToastLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayout2Binding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order toast_close, toast_icon, toast_message, toast_title, so with icon
      // and title both absent the error names only toast_icon.
      id = R.id.toast_close;
      ImageView toastClose = ViewBindings.findChildViewById(rootView, id);
      if (toastClose == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toast_title;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new CustomToastLayout2Binding((LinearLayout) rootView, toastClose, toastIcon,
          toastMessage, toastTitle);
    }
    // Builds the exception text from the resource name rather than the raw int, so the message
    // reads like id/toast_message instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
