package com.anythink.splashad.a;

import com.anythink.splashad.api.ATSplashAdListener;

public final class g_2 {
    public ATSplashAdListener a;
    public int b;
}
