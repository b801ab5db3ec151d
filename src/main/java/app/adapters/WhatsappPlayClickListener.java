/*
 * Play-icon handler for FileListAdapter rows. Instead of opening the video directly, it asks the
 * shared AdDisplayHelper to show an ad and hands over a PlayRequestCallback that starts playback
 * once the ad is dismissed.
 */
package app.adapters;

import android.view.View;

import app.ads.AdDisplayHelper;

import java.io.File;

public final class WhatsappPlayClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final File file;

    public WhatsappPlayClickListener(FileListAdapter adapter, File file) {
        this.owner = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        // The video opens once the ad is done
        AdDisplayHelper.getInstance().showAd(owner.context, new PlayRequestCallback(owner, file));
    }

}
