// Stand-in for Google Mobile Ads (AdRequest and its Builder), which is not served.
package com.google.android.gms.ads;

/** One ad request. The stand-in's ads are the same for every request, so it carries nothing. */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** The SDK rejects a missing request before it loads anything. */
    static void check(AdRequest request) {
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
    }
}
