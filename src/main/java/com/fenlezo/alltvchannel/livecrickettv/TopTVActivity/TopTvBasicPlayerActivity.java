/*
 * Plays one YouTube video full screen, using the video id passed in the "id" extra. onCreate
 * starts the YouTube player with Constant.developerKey, and the two listener methods receive the
 * outcome. On success the video is loaded unless the player was restored. On failure a toast is
 * shown.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class TopTvBasicPlayerActivity extends YouTubeBaseActivity  implements YouTubePlayer.OnInitializedListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, because window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_basic_player);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Initialisation is asynchronous, and this activity receives the success or failure
        // callback.
        youTubePlayerView.initialize(Constant.developerKey, this);
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!(player == null)) {
            // A restored player already holds its video and position, so the video is loaded only
            // on a fresh start.
            if (!wasRestored) {
                player.loadVideo(getIntent().getStringExtra("id"));
            }
            YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
            };
            // Playback and state listeners are registered with no handling code of their own.
            player.setPlaybackEventListener(playbackListener);

            YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {
            };
            player.setPlayerStateChangeListener(stateListener);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // The user sees only a generic message, and the initialisation result is not inspected.
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }
}
