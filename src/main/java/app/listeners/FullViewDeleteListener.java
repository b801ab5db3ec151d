/*
 * Delete control on the full-view screen. Instead of deleting at once, it builds and shows a
 * Yes/No confirmation dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

public final class FullViewDeleteListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullViewActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        // Yes hands over to FullViewDeleteConfirmListener, which reads the activity's position
        // only when the button is pressed, not when the dialog opens.
        FullViewDeleteConfirmListener deleteConfirmListener = new FullViewDeleteConfirmListener(activity);
        builder.setPositiveButton("Yes", deleteConfirmListener);
        // No only cancels the dialog, through the shared stateless instance.
        CancelDialogListener noListener = CancelDialogListener.INSTANCE;
        builder.setNegativeButton("No", noListener);
        AlertDialog dialog = builder.create();
        dialog.setTitle("Are you sure to delete it?");
        dialog.setIcon(R.drawable.logo);
        dialog.show();
    }

    public FullViewDeleteListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
