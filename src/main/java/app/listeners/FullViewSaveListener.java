/*
 * Copies the current status item to the app's saved-media location, by a route that depends on the
 * Android version. On API 29 and later it streams the source, a content URI or a file path, into
 * an Images or Videos directory from StorageDirs, chosen by MIME type, and then broadcasts a
 * media-scan request. Below API 29 it copies the file into savedDirPath with commons-io, asks the
 * media scanner to index the stripped name and renames the copy to it. On success both routes swap
 * the delete icon for the saved icon and show a toast; a failed copy shows "Save Failed" and
 * returns early.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import app.StorageDirs;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public final class FullViewSaveListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullViewActivity activity = this.activity;
        File file = activity.savedFile();
        // The existence check looks where the copy is written. If that file exists, nothing is copied
        // and only a toast appears.
        if (!file.exists()) {
            String mimeType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Context context = activity.activity;
                String sourcePath = activity.mediaItems.get(activity.position).path;
                // videoFormat stays false unless a MIME type starting with "video" is found, so
                // any unknown type is saved to Images.
                boolean videoFormat = false;
                if (sourcePath.startsWith("content")) {
                    Uri sourceUri = Uri.parse(sourcePath);
                    // getType reads the provider's mime_type column. A directory type counts as
                    // unknown (null), so it falls through to the Images folder.
                    mimeType = DocumentFile.fromSingleUri(context, sourceUri).getType();
                    if (mimeType != null) {
                        if (mimeType.startsWith("video")) {
                            videoFormat = true;
                        }
                    }
                } else {
                    // A file path's type is guessed from its extension alone. For example,
                    // clip.mp4 gives video/mp4 and goes to Videos, while an extension with no
                    // known type gives null and goes to Images.
                    mimeType = URLConnection.guessContentTypeFromName(sourcePath);
                    if (mimeType != null) {
                        if (mimeType.startsWith("video")) {
                            videoFormat = true;
                        }
                    }
                }
                File destinationDirectory = videoFormat ? StorageDirs.getMediaDir(context, "Videos") : StorageDirs.getMediaDir(context, "Images");
                String destinationPath = destinationDirectory.getAbsolutePath();
                // The target keeps the status's name. For example, a status named clip.mp4 becomes
                // <Videos dir>/clip.mp4.
                Uri fileUri = Uri.fromFile(new File(new StringBuilder(destinationPath).append(File.separator).append(activity.mediaItems.get(activity.position).name).toString()));
                // A plain path is opened as a file URI; the streams are closed on every path.
                try (InputStream inputStream = context.getContentResolver().openInputStream(sourcePath.startsWith("content") ? Uri.parse(sourcePath) : Uri.fromFile(new File(sourcePath)));
                     OutputStream outputStream = context.getContentResolver().openOutputStream(fileUri, "w")) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream. For
                    // example, a 2500-byte file is written as 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int length = inputStream.read(buffer);
                        if (length <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, length);
                    }
                    // The output is flushed and closed before the broadcast below, so the scanner
                    // is pointed at a finished file.
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                    // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file
                    // so media apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(fileUri);
                    context.sendBroadcast(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity.activity, "Save Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.imDelete.setImageResource(R.drawable.ic_saved);
                Toast.makeText(activity.activity, "Saved!", Toast.LENGTH_LONG).show();
            } else {
                // Before API 29 the source is a plain file path. It is copied into savedDirPath under
                // its own name and then renamed.
                String sourcePath = activity.mediaItems.get(activity.position).path;
                // Takes the text after the last slash. For example, /a/b/name.jpg gives name.jpg;
                // a path with no slash yields the whole path, because lastIndexOf returns -1.
                String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                File sourceLocation = new File(sourcePath);
                File targetLocation = new File(activity.savedDirPath);
                try {
                    // Copies the source into the directory under its own name. commons-io creates
                    // the target directory if it does not exist, and throws IOException when the
                    // copy fails.
                    FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity.activity, "Save Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The copied file's name carries a 12-character prefix that is stripped when renaming it
                String savedName = fileName.substring(12);
                // The path is built by plain concatenation, so it matches the renamed file only
                // when savedDirPath ends with a separator. For example, a 16-character name is
                // scanned under its last 4 characters.
                File scannedFile = new File(activity.savedDirPath + savedName);
                MediaScannerConnection.scanFile(activity.activity, new String[]{scannedFile.getAbsolutePath()}, new String[]{activity.mediaItems.get(activity.position).name.endsWith(".mp4") ? "video/*" : "image/*"}, new MediaScanListener(activity));
                File copiedFile = new File(activity.savedDirPath, fileName);
                File savedFile = new File(activity.savedDirPath, savedName);
                // Renames the copy, within the same directory, from the name it came in with to
                // the name with its prefix removed.
                copiedFile.renameTo(savedFile);
                activity.imDelete.setImageResource(R.drawable.ic_saved);
                Toast.makeText(activity.activity, "Saved!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    public FullViewSaveListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
