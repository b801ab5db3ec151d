package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

/**
 * Asks for confirmation before deleting the media item shown on the full view screen.
 */
public final class FullViewDeleteListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullViewActivity activity = this.activity;
        d.b.c.g_2.a builder = new d.b.c.g_2.a(activity.context);
        FullViewDeleteConfirmListener deleteConfirmListener = new FullViewDeleteConfirmListener(activity);
        AlertController.b params = builder.a;
        // Yes deletes through FullViewDeleteConfirmListener. No only cancels the dialog through
        // the shared CancelDialogListener.
        params.h = "Yes";
        params.i = deleteConfirmListener;
        CancelDialogListener noListener = CancelDialogListener.INSTANCE;
        params.j = "No";
        params.k = noListener;
        d.b.c.g_2 dialog = builder.create();
        dialog.setTitle("Are you sure to delete it?");
        dialog.s.f(R.drawable.logo);
        dialog.show();
    }

    public FullViewDeleteListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
