// Stand-in for TopOn/AnyThink's com.anythink.nativead.unitgroup.api.CustomNativeAd (a loaded
// native ad's content). The stand-in's ad is titled "Ad".
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {

    public String getTitle() {
        return "Ad";
    }
}
