/*
 * Click listener that routes a view click through the ChingariActivity's OnBackPressedDispatcher,
 * so registered back callbacks run just as they do for a system back press.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.ChingariActivity;

public final class ChingariBackClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariBackClickListener(ChingariActivity chingariActivity) {
        this.activity = chingariActivity;
    }

    @Override
    public final void onClick(View view) {
        ChingariActivity chingariActivity = this.activity;
        chingariActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
