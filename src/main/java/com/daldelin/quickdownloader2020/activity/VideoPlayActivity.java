package com.daldelin.quickdownloader2020.activity;

import android.app.PictureInPictureParams;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.listeners.VideoPlayBackClickListener;
import app.listeners.VideoPlayPipClickListener;
import app.listeners.VideoPlayStopRunnable;

import java.io.File;

/**
 * Plays one saved or status video. The "path" extra is a file path or, for statuses read through
 * the document tree, a content URI string; "name" is shown as the title.
 */
public class VideoPlayActivity extends AppCompatActivity {

    public VideoView player;

    public PictureInPictureParams.Builder pipParamsBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        this.player = findViewById(R.id.videoView);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.imBack).setOnClickListener(new VideoPlayBackClickListener(this));
        findViewById(R.id.imPip).setOnClickListener(new VideoPlayPipClickListener(this));

        String path = getIntent().getStringExtra("path");
        this.player.setVideoURI(path.startsWith("content") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        this.player.setOnPreparedListener(new PlayerListener());
    }

    /**
     * Starts playback once the video is ready and keeps the last frame when it ends.
     */
    public class PlayerListener implements MediaPlayer.OnPreparedListener {
        public final VideoPlayActivity activity = VideoPlayActivity.this;

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            activity.player.start();
            mediaPlayer.setOnCompletionListener(new Callback());
        }

        public class Callback implements MediaPlayer.OnCompletionListener {
            public final PlayerListener listener = PlayerListener.this;

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                activity.runOnUiThread(new VideoPlayStopRunnable(this));
            }
        }
    }
}
