/*
 * Click handler that dismisses the dialog given at construction, but only while that dialog exists
 * and is still showing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The field is copied to a local once, so a null dialog makes the click do nothing and a
        // dismissed one is not dismissed again.
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
