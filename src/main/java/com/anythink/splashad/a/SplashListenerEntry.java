/*
 * Pairs an ATSplashAdListener with an int field. Both fields are public and are set from outside.
 */
package com.anythink.splashad.a;

import com.anythink.splashad.api.ATSplashAdListener;

public final class SplashListenerEntry {
    public ATSplashAdListener listener;
    public int b;
}
