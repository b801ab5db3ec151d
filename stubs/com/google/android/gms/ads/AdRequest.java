// Stand-in for Google Mobile Ads (AdRequest and its Builder), which is not served.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** One ad request; it only carries the test device ids it was built with. */
public class AdRequest {

    final List<String> testDevices;

    AdRequest(Builder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    /** The SDK rejects a missing request before it loads anything. */
    static void check(AdRequest request) {
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
    }
}
