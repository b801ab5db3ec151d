// Stand-in for Google Mobile Ads (VideoOptions and its Builder), which is not served.
package com.google.android.gms.ads;

/** Options for the video of a native ad; the callers build the defaults. */
public final class VideoOptions {

    VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
