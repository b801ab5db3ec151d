package app.ads;

import com.daldelin.quickdownloader2020.AdManager.MyApplication;

/**
 * AppOpenCallback with no behaviour; the manager argument is not kept.
 */
public class AppAdCallbackAdapter implements MyApplication.AppOpenCallback {

    public AppAdCallbackAdapter(MyApplication.AppOpenAdManager appOpenAdManager) {
    }
}
