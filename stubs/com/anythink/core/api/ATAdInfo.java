// Stand-in for TopOn/AnyThink's com.anythink.core.api.ATAdInfo (the info passed to ad listeners).
package com.anythink.core.api;

public class ATAdInfo {
}
