// Stand-in for Google Mobile Ads (initialization.InitializationStatus), which is not served.
package com.google.android.gms.ads.initialization;

/** The status handed to OnInitializationCompleteListener; the callers read nothing from it. */
public interface InitializationStatus {
}
