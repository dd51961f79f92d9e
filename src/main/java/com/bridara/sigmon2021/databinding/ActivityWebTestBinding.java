/*
 * Binds the activity_web_test layout, with its ConstraintLayout root and thirteen required child
 * views, into a single object with one final field per view. The views include a header bar, a
 * card, settings rows, a website selector image and text fields for website, IP and network
 * operator. The inflate overloads create the hierarchy and pass it to bind. bind resolves each id
 * in turn and calls the private constructor only when none are missing. If any id is absent, bind
 * throws a NullPointerException that names it, so no half-filled binding is ever returned.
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

public final class ActivityWebTestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. It is distinct from the header field, which is a
   * separate ConstraintLayout found by id inside this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * A CardView from androidx.cardview, looked up and checked like the plain widgets.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Shares its type with the root but is a child found by the header id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView ivWebsiteSelect;

  /**
   * laySetting and laySettingHeader are both LinearLayouts with separate ids, and both must be
   * present.
   */
  @NonNull
  public final LinearLayout laySetting;

  @NonNull
  public final LinearLayout laySettingHeader;

  @NonNull
  public final TextView titleText;

  /**
   * One of four TextViews, with tvNetworkOperator, tvWebsite and txtCurrentTest, that also needs
   * titleText beside it for bind to succeed.
   */
  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvNetworkOperator;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView txtCurrentTest;

  /**
   * Private, so every instance passes through bind's null checks before these thirteen assignments
   * run.
   */
  private ActivityWebTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull CardView cardView, @NonNull ConstraintLayout header,
      @NonNull ImageView imgCurrentTest, @NonNull ImageView imgStart,
      @NonNull ImageView ivWebsiteSelect, @NonNull LinearLayout laySetting,
      @NonNull LinearLayout laySettingHeader, @NonNull TextView titleText, @NonNull TextView tvIP,
      @NonNull TextView tvNetworkOperator, @NonNull TextView tvWebsite,
      @NonNull TextView txtCurrentTest) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.imgStart = imgStart;
    this.ivWebsiteSelect = ivWebsiteSelect;
    this.laySetting = laySetting;
    this.laySettingHeader = laySettingHeader;
    this.titleText = titleText;
    this.tvIP = tvIP;
    this.tvNetworkOperator = tvNetworkOperator;
    this.tvWebsite = tvWebsite;
    this.txtCurrentTest = txtCurrentTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits handing the root to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching and makes it return the inflated
    // ConstraintLayout itself. That is the view bind needs as its root, whereas an attached
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    // If attachToParent is true, parent may not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Thirteen lookups in field order, from backArrow to txtCurrentTest. For example, if tvIP
      // and tvWebsite are both missing, tvIP is reported, since the block breaks at the tenth
      // lookup and never reaches the twelfth.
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

      id = R.id.ivWebsiteSelect;
      ImageView ivWebsiteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsiteSelect == null) {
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

      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvNetworkOperator;
      TextView tvNetworkOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOperator == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also fails, with ClassCastException, if
      // given a root of another type that still contains every id.
      return new ActivityWebTestBinding((ConstraintLayout) rootView, backArrow, cardView, header,
          imgCurrentTest, imgStart, ivWebsiteSelect, laySetting, laySettingHeader, titleText, tvIP,
          tvNetworkOperator, tvWebsite, txtCurrentTest);
    }
    // After a break, id holds the value of the lookup that failed, and getResourceName yields the
    // package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
