/*
 * Forwards a banner tap to AppActionHelper.launch with the owning MovieAdapter's activity, read
 * when the tap happens rather than at construction.
 */
package app.home.adapters;

import android.view.View;

import app.startup.AppActionHelper;

public class AdBannerClickListener implements View.OnClickListener {
    public final MovieAdapter owner;


    public AdBannerClickListener(MovieAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppActionHelper.getInstance().launch(owner.activity);
    }

}
