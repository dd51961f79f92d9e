/*
 * Binds the activity_video_test_main layout, whose root is a RelativeLayout holding a YouTube
 * player view, text readouts and several control containers, to one object with a field per view.
 * inflate builds the hierarchy and can hand it to a parent. It then delegates to bind, which looks
 * up all ten required ids in a fixed order. The constructor runs only after every lookup succeeds,
 * so callers can dereference any field without a null check. A layout lacking one of the ids makes
 * bind throw instead of returning.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoTestMainBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bufferingTotalTime;

  @NonNull
  public final TextView dataUsage;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final TextView initialLoading;

  /**
   * One of three RelativeLayout containers fetched here; they differ only by id, and each must
   * exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layRestart;

  /**
   * The only LinearLayout in this binding; bind casts the found view to this type, so a different
   * widget type under this id fails there.
   */
  @NonNull
  public final LinearLayout layRestartAndCancel;

  @NonNull
  public final RelativeLayout layReturn;

  @NonNull
  public final RelativeLayout layStop;

  @NonNull
  public final TextView txtCurrentTest;

  /**
   * Player view from the android-youtube-player library, found by the youtube_player_view id like
   * any other child.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Reached only from bind, so every argument has been confirmed non-null before assignment.
   */
  private ActivityVideoTestMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bufferingTotalTime, @NonNull TextView dataUsage,
      @NonNull ImageView imgCurrentTest, @NonNull TextView initialLoading,
      @NonNull RelativeLayout layRestart, @NonNull LinearLayout layRestartAndCancel,
      @NonNull RelativeLayout layReturn, @NonNull RelativeLayout layStop,
      @NonNull TextView txtCurrentTest, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.bufferingTotalTime = bufferingTotalTime;
    this.dataUsage = dataUsage;
    this.imgCurrentTest = imgCurrentTest;
    this.initialLoading = initialLoading;
    this.layRestart = layRestart;
    this.layRestartAndCancel = layRestartAndCancel;
    this.layReturn = layReturn;
    this.layStop = layStop;
    this.txtCurrentTest = txtCurrentTest;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which is the common case for an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so this method, not the inflater, decides
    // whether to add the view. The returned root is therefore always the layout's own
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_video_test_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bufferingTotalTime is checked first and youtube_player_view last. The first id that
      // returns null is the one reported, and the later ids are not looked up at all.
      id = R.id.bufferingTotalTime;
      TextView bufferingTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (bufferingTotalTime == null) {
        break missingId;
      }

      id = R.id.dataUsage;
      TextView dataUsage = ViewBindings.findChildViewById(rootView, id);
      if (dataUsage == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.initialLoading;
      TextView initialLoading = ViewBindings.findChildViewById(rootView, id);
      if (initialLoading == null) {
        break missingId;
      }

      id = R.id.layRestart;
      RelativeLayout layRestart = ViewBindings.findChildViewById(rootView, id);
      if (layRestart == null) {
        break missingId;
      }

      id = R.id.layRestartAndCancel;
      LinearLayout layRestartAndCancel = ViewBindings.findChildViewById(rootView, id);
      if (layRestartAndCancel == null) {
        break missingId;
      }

      id = R.id.layReturn;
      RelativeLayout layReturn = ViewBindings.findChildViewById(rootView, id);
      if (layReturn == null) {
        break missingId;
      }

      id = R.id.layStop;
      RelativeLayout layStop = ViewBindings.findChildViewById(rootView, id);
      if (layStop == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind also requires the passed root itself to be
      // that type.
      return new ActivityVideoTestMainBinding((RelativeLayout) rootView, bufferingTotalTime,
          dataUsage, imgCurrentTest, initialLoading, layRestart, layRestartAndCancel, layReturn,
          layStop, txtCurrentTest, youtubePlayerView);
    }
    // id is left at the failed lookup's value when the labelled block breaks, so the name resolved
    // here matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
