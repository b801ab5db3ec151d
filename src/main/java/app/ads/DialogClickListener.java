/*
 * Dialog button listener that ignores every click, for buttons needing no action.
 */
package app.ads;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
