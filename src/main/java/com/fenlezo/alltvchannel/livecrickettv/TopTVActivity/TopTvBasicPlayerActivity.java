package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayerView;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import e.h.b.e.a.b;
import e.h.b.e.a.c_2;
import e.h.b.e.a.d_2;
import e.h.b.e.a.g.l_2;
import e.h.b.e.a.g.n_2;
import e.h.b.e.a.g.o_2;
import e.h.b.e.a.g.p;

/**
 * Full-screen player for the video id passed in the "id" extra.
 */
public class TopTvBasicPlayerActivity extends b  implements d_2.b {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_basic_player);

        YouTubePlayerView youTubePlayerView = (YouTubePlayerView)  findViewById(R.id.youtube_player_view);
        String developerKey = Constant.developerKey;
        e.h.b.d.a.b(developerKey, "Developer key cannot be null or empty");
        youTubePlayerView.s_2.b(youTubePlayerView, developerKey, this);
    }


    @Override
    public void a(d_2.e_2 provider, d_2 player, boolean wasRestored) {
        // With no player, no video is loaded and no listeners are registered.
        if (!(player == null)) {
            // On a restored player the video is not loaded again, so the restored playback is left
            // as it is.
            if (!wasRestored) {
                String videoId = getIntent().getStringExtra("id");
                p videoPlayer = (p) player;
                try {
                    videoPlayer.b.n3(videoId, 0);
                } catch (RemoteException e) {
                    // The remote failure is rethrown, so it escapes this callback instead of being
                    // ignored.
                    throw new l_2(e);
                }
            }
            // These listeners have empty bodies; they are registered but handle nothing here.
            d_2.d_3 playbackListener = new d_2.d_3() {
            };
            p playerImpl = (p) player;
            try {
                playerImpl.b.v2(new n_2(playerImpl, playbackListener));
            } catch (RemoteException e) {
                throw new l_2(e);
            }

            d_2.c_2 stateListener = new d_2.c_2() {
            };
            try {
                playerImpl.b.Y3(new o_2(playerImpl, stateListener));
            } catch (RemoteException e) {
                throw new l_2(e);
            }
        }
    }

    @Override
    public void b(d_2.e_2 provider, c_2 youTubeInitializationResult) {
        // Initialization failure only shows a toast; the activity stays open with no video.
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }
}
