/*
 * Binds item_news_search_article, a LinearLayout root with a shaped image and two text views. bind
 * does not look the container up by id: it reuses the root for both getRoot() and
 * headlineContainer. It then resolves the image, subtitle and title in that order. The first child
 * that cannot be found stops bind with a NullPointerException naming its resource. inflate is the
 * usual entry point, and bind can wrap an already inflated row.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bridara.sigmon2021.R;

public final class ItemNewsSearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so callers can use either reference interchangeably.
   */
  @NonNull
  public final LinearLayout headlineContainer;

  @NonNull
  public final ShapeableImageView headlineImage;

  @NonNull
  public final TextView headlineSubtitle;

  @NonNull
  public final TextView headlineTitle;

  /**
   * Private and called only from bind, which has already checked the three children for null.
   */
  private ItemNewsSearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headlineContainer, @NonNull ShapeableImageView headlineImage,
      @NonNull TextView headlineSubtitle, @NonNull TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineContainer = headlineContainer;
    this.headlineImage = headlineImage;
    this.headlineSubtitle = headlineSubtitle;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is added to it separately below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_news_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSearchArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so no lookup or null check is needed, and a failure at
      // this point can only be a ClassCastException if the root is not a LinearLayout.
      LinearLayout headlineContainer = (LinearLayout) rootView;

      id = R.id.headlineImage;
      ShapeableImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.headlineSubtitle;
      TextView headlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineSubtitle == null) {
        break missingId;
      }

      id = R.id.headlineTitle;
      TextView headlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts refer to the same view
      // and so produce the same reference.
      return new ItemNewsSearchArticleBinding((LinearLayout) rootView, headlineContainer,
          headlineImage, headlineSubtitle, headlineTitle);
    }
    // For example, if headlineSubtitle is the first missing child, the message ends in
    // ":id/headlineSubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
