/*
 * Shows a start screen and, when the start button is tapped, switches to a processing layout and
 * plays a YouTube video in an embedded player. ButterKnife fills the fields in onCreate. A tap
 * reaches onClick, which first changes which sections are visible and then sets up the player,
 * whose ready callback loads the video id supplied by VideoIdSource.
 */
package com.bridara.sigmon2021.features.speedtest.video;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.NonNull;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.bridara.sigmon2021.utils.VideoIdSource;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoTestActivitySample extends AppCompatActivity {

    @BindView(R.id.layoutStart)
    public NestedScrollView layoutStart;
    @BindView(R.id.layoutProcess)
    public RelativeLayout layoutProcess;
    @BindView(R.id.layoutButton)
    public RelativeLayout layoutButton;
    @BindView(R.id.layoutBottom)
    public CoordinatorLayout layoutBottom;
    @BindView(R.id.layoutStatus)
    public LinearLayout layoutStatus;
    @BindView(R.id.layoutResult)
    public LinearLayout layoutResult;

    @BindView(R.id.btnStart)
    public MaterialButton btnStart;
    @BindView(R.id.btnStop)
    public MaterialButton btnStop;
    @BindView(R.id.btnRestart)
    public MaterialButton btnRestart;

    @BindView(R.id.tvResult)
    public TextView tvResult;
    @BindView(R.id.tvResolution)
    public TextView tvResolution;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test_sample);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // content. The @BindView fields stay null until it runs.
        ButterKnife.bind(this);
    }

    /**
     * Compares by reference against the bound field, so the branch runs only for the exact
     * btnStart instance.
     */
    @OnClick(R.id.btnStart)
    public void onClick(View view) {
        if (view == btnStart) {
            showProcessingLayout();
            initYouTubePlayer();
        }
    }

    public final void initYouTubePlayer() {
        // The player view is looked up directly instead of through a bound field. Registering it
        // as a lifecycle observer lets it follow the activity's lifecycle.
        final YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Runs once the player is ready. loadOrCueVideo starts playback only while the
                // lifecycle is resumed and otherwise just cues the video, with the start position
                // at second 0.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), VideoIdSource.getVideoId(), 0f);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }
        });
    }

    /**
     * Hides the start, bottom and result sections and shows the processing, button and status
     * sections, with only the Stop button offered.
     */
    public final void showProcessingLayout() {
        layoutStart.setVisibility(View.GONE);

        layoutBottom.setVisibility(View.GONE);
        layoutResult.setVisibility(View.GONE);
        layoutProcess.setVisibility(View.VISIBLE);
        layoutButton.setVisibility(View.VISIBLE);
        layoutStatus.setVisibility(View.VISIBLE);
        btnStop.setVisibility(View.VISIBLE);
        btnRestart.setVisibility(View.GONE);

        // INVISIBLE, unlike GONE, keeps the space these texts take in the layout, so showing them
        // later does not move the views around them.
        tvResult.setVisibility(View.INVISIBLE);
        tvResolution.setVisibility(View.INVISIBLE);
    }
}
