/*
 * Click handler that only dismisses the local folder list's dialog, so the folder list and its
 * other state stay as they were.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;

public class FingerprintCancelListener implements View.OnClickListener {
    public final TopTvActivityLocalFolderList folderList;

    public FingerprintCancelListener(TopTvActivityLocalFolderList folderList) {
        this.folderList = folderList;
    }

    @Override
    public void onClick(View v) {
        folderList.dialog.dismiss();
    }
}
