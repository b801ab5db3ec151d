/*
 * Click handler that treats a tap on its view like the system back key by calling onBackPressed on
 * the JoshActivity it was built with.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.JoshActivity;

public final class JoshBackClickListener implements View.OnClickListener {
    public final JoshActivity activity;

    public JoshBackClickListener(JoshActivity joshActivity) {
        this.activity = joshActivity;
    }
    @Override
    public final void onClick(View view) {
        JoshActivity joshActivity = this.activity;
        joshActivity.onBackPressed();
    }
}
