/*
 * Robolectric tests of the live TV flow, each starting StandInServer and resetting the shared
 * Constant state first. The first test taps the sports card, checks that the channel list is
 * started with type 3, and waits for four channels to load. It then taps the second channel and
 * follows the intent into the player, checking that the stream URL reaches its VideoView. The
 * second test blocks requests, confirms that the list stays on its progress view, and then sends a
 * keyless request whose refused answer must still end the load with an empty adapter.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static com.fenlezo.alltvchannel.livecrickettv.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoPlayer;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitychannellist;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitytvchannel;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import java.time.Duration;

import app.api.VideoApi;
import app.media.VideoListCallback;
import app.reactive.ReactiveUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** Live TV: category → channel grid from the records API (stand-in server) → stream player. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {


    /**
     * Constant holds static state shared by every test in the JVM. Clearing videoList, the
     * callback and the block flag keeps one test's loaded channels or blocked state from leaking
     * into the next.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start(0);
        Constant.videoList.clear();
        Constant.videoListCallback = null;
        Constant.getInstance().requestBlocked = false;
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void sportsCategoryListsItsChannelsAndATapPlaysThatChannel() throws Exception {
        TopTvActivitytvchannel categories = Robolectric.buildActivity(TopTvActivitytvchannel.class).setup().get();
        categories.findViewById(R.id.tvpro).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a TopOn interstitial closes after 2 s
        Intent toList = shadowOf(categories).getNextStartedActivity();
        // The default of 0 means a missing extra fails the check instead of passing by accident.
        assertEquals(3, toList.getIntExtra("type", 0));

        TopTvActivitychannellist list = Robolectric.buildActivity(TopTvActivitychannellist.class, toList).setup().get();
        // The progress layout turning GONE is the signal that the records request has finished and
        // the adapter is filled.
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(4, list.adapter.getItemCount());
        // RecyclerView creates item holders only during a layout pass, so the holder at position 1
        // can be null until then.
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(1) != null);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent toPlayer = shadowOf(list).getNextStartedActivity();
        assertEquals(TopTvActivityLocalVideoPlayer.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals("http://live.example.com/sports/cricket-2.m3u8", toPlayer.getStringExtra("url"));

        TopTvActivityLocalVideoPlayer player = Robolectric.buildActivity(TopTvActivityLocalVideoPlayer.class, toPlayer).setup().get();
        // The shadow returns the path given to setVideoPath, which shows that the player loads the
        // url extra it was started with.
        assertEquals("http://live.example.com/sports/cricket-2.m3u8", shadowOf(player.videoView).getVideoPath());
    }

    @Test
    public void blockedRequestsSendNothingAndARefusedAnswerStillEndsTheLoad() throws Exception {
        // Set after setUp's reset, so only this test runs with blocked requests; the list is then
        // built with type 2.
        Constant.getInstance().requestBlocked = true;
        TopTvActivitychannellist list = Robolectric.buildActivity(TopTvActivitychannellist.class,
                new Intent().putExtra("type", 2)).setup().get();
        // The real-time sleep gives any background request thread a chance to run before the
        // looper is drained. If a request had gone out, the load would already have ended.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.progressLayout.getVisibility());
        // no key: the records API answers 401
        ReactiveUtils.createRetrofit().create(VideoApi.class).getWithAuth(Constant.channelmusic(), "").enqueue(new VideoListCallback());
        waitFor(() -> list.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, list.adapter.getItemCount());
    }
}
