/*
 * Dialog button handler that only cancels its dialog; a single shared, stateless instance is used.
 */
package app.listeners;

import android.content.DialogInterface;

public final class InstagramCancelListener implements DialogInterface.OnClickListener {
    public static final InstagramCancelListener INSTANCE = new InstagramCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
