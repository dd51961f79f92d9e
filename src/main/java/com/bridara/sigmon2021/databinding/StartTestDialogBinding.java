/*
 * Binds the start_test_dialog layout, rooted at a CardView, to four typed child fields. Either
 * inflate overload leads into bind, which finds btnStart, footer, header and providerContent in
 * that order. It constructs the binding only once all four are present. Any absent child stops the
 * search and raises a NullPointerException carrying that child's resource name.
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

public final class StartTestDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView providerContent;

  private StartTestDialogBinding(@NonNull CardView rootView, @NonNull TextView btnStart,
      @NonNull RelativeLayout footer, @NonNull LinearLayout header,
      @NonNull TextView providerContent) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.footer = footer;
    this.header = header;
    this.providerContent = providerContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this inflate call. The flag is honoured by addView below, which
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.start_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartTestDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The footer must be a RelativeLayout and the header a LinearLayout. A different class under
      // either id ends in a ClassCastException, not in the missing-view path.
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

      return new StartTestDialogBinding((CardView) rootView, btnStart, footer, header,
          providerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
