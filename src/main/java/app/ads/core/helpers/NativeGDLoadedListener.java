package app.ads.core.helpers;

import android.app.Activity;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.AdNativeGD;

/**
 * The AdMob native ad of ActivityAppBase: put in its container as AdmobNativeListener does.
 */
public class NativeGDLoadedListener extends AdmobNativeListener {

    public NativeGDLoadedListener(AdNativeGD adData, Activity activity, LinearLayout container) {
        super(null, activity, container);
    }
}
