// Stand-in for the YouTube Android Player API (YouTubeInitializationResult), which is not served.
// Written from the callers: handed to OnInitializedListener.onInitializationFailure.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialised.
 */
public enum YouTubeInitializationResult {
}
