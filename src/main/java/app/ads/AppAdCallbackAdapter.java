package app.ads;

import com.daldelin.quickdownloader2020.AdManager.MyApplication;

/**
 * ShowCompleteListener with no behaviour; the manager argument is not kept.
 */
public class AppAdCallbackAdapter implements MyApplication.ShowCompleteListener {

    public AppAdCallbackAdapter(MyApplication.AppOpenAdManager appOpenAdManager) {
    }
}
