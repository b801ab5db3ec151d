/*
 * Click handler that dismisses SettingActivity's dialog if it is set and showing. The field is
 * read at click time, so a dialog assigned after construction is the one dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.SettingActivity;

public final class SettingDismissListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Dialog dialog = activity.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
    }

    public SettingDismissListener(SettingActivity parent) {
        this.activity = parent;
    }
}
