/*
 * Gives typed access to the ten views of the news video layout. inflate creates the layout and
 * hands its root to bind. bind finds the views below the root in a fixed order and builds the
 * binding only when all are present; otherwise it throws with the first missing id. The root here
 * is a FrameLayout, so getRoot and the final cast use that type.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Views of activity_news_video_detail: the header, the YouTube player (its automatic
 * initialization is off in the layout), the container that takes the player's fullscreen view, the
 * video texts and the share buttons.
 */
public final class ActivityNewsVideoDetailBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, and bind casts the root to it, so a layout whose root is another type
   * fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final MaterialButton twitterButton;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private and reached only from bind, which passes views it has already found and checked.
   */
  private ActivityNewsVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView backArrow,
      @NonNull MaterialButton facebookButton, @NonNull FrameLayout fullscreenContainer,
      @NonNull LinearLayout header, @NonNull MaterialButton linkButton, @NonNull TextView tvAuthor,
      @NonNull TextView tvTime, @NonNull TextView tvVideoTitle,
      @NonNull MaterialButton twitterButton, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.facebookButton = facebookButton;
    this.fullscreenContainer = fullscreenContainer;
    this.header = header;
    this.linkButton = linkButton;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
    this.twitterButton = twitterButton;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_news_video_detail, parent, false);
    // When attaching, the root is added before bind runs, so it remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Each lookup searches below the root only. With a repeated id, the first match in child
      // order wins.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      // fullscreenContainer is a FrameLayout inside the root. The root's own FrameLayout never
      // matches this lookup, because the root itself is not searched.
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // header must be a LinearLayout. A view of another type under this id throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      MaterialButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The layout id uses underscores and the field uses camelCase. The player view is the last
      // lookup, so a missing player is reported only after all other views are found.
      id = R.id.youtube_player_view;
      // This lookup only resolves the player view; nothing here initializes the player.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all ten views are present.
      return new ActivityNewsVideoDetailBinding((FrameLayout) rootView, backArrow, facebookButton,
          fullscreenContainer, header, linkButton, tvAuthor, tvTime, tvVideoTitle, twitterButton,
          youtubePlayerView);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTime is missing, id is R.id.tvTime and the message ends with
    // <package>:id/tvTime; tvVideoTitle and the views after it are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
