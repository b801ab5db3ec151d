package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Where saved statuses go from API 29 on, and handing a saved item to other apps. The Images and
 * Videos folders live in the app's own external files folder, which needs no storage permission.
 */
public class StorageDirs {

    /**
     * The folder for one kind of media ("Images" or "Videos"), created if missing.
     */
    public static File getMediaDir(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Offers the item to any app that takes a shared image or video.
     */
    public static void openMedia(Context context, boolean isVideo, String path) {
        context.startActivity(Intent.createChooser(shareIntent(context, isVideo, path), "Share"));
    }

    /**
     * A status from the document tree is already a content URI. A plain file path goes through
     * the app's FileProvider ("<package>.provider"), since file URIs cannot leave the app.
     */
    public static Intent shareIntent(Context context, boolean isVideo, String path) {
        Uri uri = path.startsWith("content")
                ? Uri.parse(path)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
