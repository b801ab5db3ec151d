// Stand-in for TopOn/AnyThink's com.anythink.splashad.api.ATSplashAdListener. Only the type is
// named (by the copied splash internals in src/main/java/com/anythink/splashad/a); nothing calls it.
package com.anythink.splashad.api;

public interface ATSplashAdListener {
}
