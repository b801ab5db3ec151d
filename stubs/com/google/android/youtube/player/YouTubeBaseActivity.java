// Stand-in for the YouTube Android Player API (YouTubeBaseActivity), which is not served.
// Written from the callers: activities that hold a YouTubePlayerView extend it.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base activity for screens that show a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
