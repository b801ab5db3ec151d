package app.ads.core.helpers;

/**
 * Parameter type of GoogleAds.UnityAdsListener's constructor; it carries nothing and callers pass
 * null.
 */
public final class UnityListenerKey {

    private UnityListenerKey() {
    }
}
