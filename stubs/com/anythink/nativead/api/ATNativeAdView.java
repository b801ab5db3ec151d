// Stand-in for TopOn/AnyThink's com.anythink.nativead.api.ATNativeAdView (the native ad's frame).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }
}
