/*
 * Exposes the nine children of the terms_n_conditions layout as typed fields on one object, from
 * the confirm Button and agree CheckBox to the ScrollView and title text. inflate builds the
 * CardView tree and passes it to bind. bind walks the ids in alphabetical field order, fills
 * locals, and constructs the binding only after every lookup succeeds. A single absent child stops
 * binding with a NullPointerException naming it, so a caller never holds a partly bound object.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class TermsNConditionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkBoxAgree;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layCheckbox;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and bind is its only caller, so all nine arguments are already non-null when they are
   * stored.
   */
  private TermsNConditionsBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox checkBoxAgree, @NonNull View divider, @NonNull RelativeLayout footer,
      @NonNull RelativeLayout header, @NonNull LinearLayout layCheckbox,
      @NonNull TextView privacyContent, @NonNull ScrollView scrollView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBoxAgree = checkBoxAgree;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.layCheckbox = layCheckbox;
    this.privacyContent = privacyContent;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsNConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsNConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.terms_n_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsNConditionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layCheckbox;
      LinearLayout layCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layCheckbox == null) {
        break missingId;
      }

      id = R.id.privacyContent;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      // If both scrollView and titleText are missing, the break leaves id at R.id.scrollView, so
      // only that one is reported.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // bind expects the layout's CardView root; any other view class fails this cast after the
      // lookups.
      return new TermsNConditionsBinding((CardView) rootView, btnConfirm, checkBoxAgree, divider,
          footer, header, layCheckbox, privacyContent, scrollView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id through rootView's Resources, so the message shows the id's
    // name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
