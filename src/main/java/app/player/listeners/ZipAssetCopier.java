/*
 * Copies a zip archive from the app's assets into its private files directory, then asks the
 * splash screen to extract it. The asset name is zipfile() plus ".zip", and the copy keeps that
 * name. An IOException is printed and ends the step, so extraction runs only after a complete
 * copy.
 */
package app.player.listeners;

import android.content.res.AssetManager;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ZipAssetCopier implements Runnable {
    public final TopTvActivitySplashScreen activity;

    public ZipAssetCopier(TopTvActivitySplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TopTvActivitySplashScreen target = this.activity;
        try {
            AssetManager assetMgr = target.getAssets();
            String archiveName = target.zipfile() + ".zip";
            InputStream input = assetMgr.open(archiveName);
            String destDirPath = target.getFilesDir().getAbsolutePath();
            OutputStream output = new FileOutputStream(new File(destDirPath, archiveName));
            // The file is copied in 1024-byte chunks, and only len bytes of each read are written,
            // so a short final read of 300 bytes writes exactly 300.
            byte[] buffer = new byte[1024];
            while (true) {
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }
                output.write(buffer, 0, len);
            }
            input.close();
            output.close();
            target.extractArchive();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
