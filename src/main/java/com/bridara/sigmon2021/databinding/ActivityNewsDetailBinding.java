/*
 * Gives typed access to the views of the news article layout: its texts, its image and its share
 * buttons. inflate creates the layout and passes its root to bind. bind returns a binding only
 * after every one of the nine views is found below the root; otherwise it throws with the missing
 * view's resource name. Because the fields are final and checked at bind time, a screen can use
 * them directly without null checks.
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
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_news_detail: the article texts, its image (tvImage is an ImageView despite its
 * name) and the three share buttons.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton twitterButton;

  /**
   * Called only from bind, after all nine views are found.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull MaterialButton facebookButton, @NonNull MaterialButton linkButton,
      @NonNull TextView tvAuthor, @NonNull TextView tvBody, @NonNull ImageView tvImage,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull MaterialButton twitterButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.facebookButton = facebookButton;
    this.linkButton = linkButton;
    this.tvAuthor = tvAuthor;
    this.tvBody = tvBody;
    this.tvImage = tvImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received as rootView, typed as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // The root is attached before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Lookups search the descendants of the root, never the root itself. A root that is not a
      // ViewGroup finds nothing, so the first lookup fails and the message names backArrow.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.linkButton;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvImage;
      // Typed as ImageView to match the layout. If the view under this id were a TextView, this
      // assignment would throw ClassCastException rather than the missing-view error.
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      // twitterButton is the last lookup, so reaching the constructor below means every earlier id
      // was found.
      MaterialButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, backArrow, facebookButton,
          linkButton, tvAuthor, tvBody, tvImage, tvTime, tvTitle, twitterButton);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvAuthor missing, the lookups stop after backArrow, facebookButton and
    // linkButton, and the message ends with <package>:id/tvAuthor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
