/*
 * Queries the device's MediaStore video table in a chosen sort order, turns each row whose display
 * name carries one of four container extensions into a Video, and stores that list in the videos
 * field. getFolders groups that stored list by parent directory, so it reflects only the last load
 * whose query returned a cursor. Before any load it returns an empty list.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaScanner {

    public Context context;
    /**
     * Columns requested from the query; every name passed to getColumnIndexOrThrow below must be
     * among them, or that call throws IllegalArgumentException.
     */
    public String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE};
    /**
     * Starts empty and is replaced, never appended to, by each load that gets a cursor.
     */
    public List<Video> videos = new ArrayList<>();

    public MediaScanner(Context context) {
        // The application context outlives the caller's context, so the scanner holds no reference
        // to a short-lived activity.
        this.context = context.getApplicationContext();
    }

    /**
     * showby picks the sort order: 0 is name ascending, 1 is name descending, 2 is date added
     * ascending, and 3 is date added descending. 4 is size ascending, 5 is size descending, and any
     * other value sorts by date added descending.
     */
    public List<Video> loadVideos(int showby) {
        Cursor cursor;
        if (showby == 0) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "_display_name ASC");
        } else if (showby == 1) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "_display_name DESC");
        } else if (showby == 2) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "date_added ASC");
        } else if (showby == 3) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "date_added DESC");
        } else if (showby == 4) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "_size ASC");
        } else if (showby != 5) {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "date_added DESC");
        } else {
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "_size DESC");
        }
        // query may return null; the old list is then returned unchanged.
        if (cursor != null) {
            // Rows collect in a fresh list that replaces videos only after the loop, so a scan
            // that throws midway leaves the previous list in place.
            ArrayList scanned = new ArrayList();
            while (cursor.moveToNext()) {
                Video video = new Video();
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                Log.e("path", cursor.getString(dataIndex));
                // Keeps a row only when the name is non-null and contains .mp4, .avi, .mkv or .vob
                // anywhere, case-sensitive: "clip.MP4" is skipped, while "a.mp4.txt" is kept.
                if (!(displayName == null || (!displayName.contains(".mp4") && !displayName.contains(".avi") && !displayName.contains(".mkv") && !displayName.contains(".vob")))) {

                    video.setPath(cursor.getString(dataIndex));
                    // This parse sits outside the try below, so a non-numeric _id ends the whole
                    // scan.
                    video.set_ID(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_id"))));
                    video.setName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
                    video.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    // date_added is in seconds and formatDate is passed milliseconds; 42 becomes
                    // 42000.
                    video.setDateAdded(TopTvActivityLocalFolderList.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("date_added"))) * 1000));
                    video.setDuration(TopTvActivityLocalFolderList.formatDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration"))));
                    video.setResolution(cursor.getString(cursor.getColumnIndexOrThrow("resolution")));
                    Log.e("size", String.valueOf(cursor.getColumnIndexOrThrow("_size")));
                    // A non-numeric or null _size makes Long.parseLong throw
                    // NumberFormatException, a subclass of IllegalArgumentException, so only this
                    // video is dropped and the scan goes on.
                    try {
                        video.setSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_size"))));
                        video.setSizeReadable(TopTvActivityLocalFolderList.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("_size"))), false));
                        video.setData(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                        video.setMime(cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
                        scanned.add(video);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.videos = scanned;
            cursor.close();
        }
        return this.videos;
    }

    /**
     * Groups the videos of the last loadVideos call by the folder that holds them, in the order
     * the folders first appear in that (sorted) list, each with its number of videos.
     */
    public List<Folder> getFolders() {
        Map<String, Folder> byPath = new LinkedHashMap<>();
        for (Video video : this.videos) {
            // A path with no parent directory is skipped, so that video counts toward no folder.
            File parent = new File(video.getPath()).getParentFile();
            if (parent == null) {
                continue;
            }
            Folder folder = byPath.get(parent.getPath());
            if (folder == null) {
                folder = new Folder(parent.getName(), parent.getPath());
                byPath.put(parent.getPath(), folder);
            }
            // Adds one per video to whatever count the new Folder started with.
            folder.setTotalVideos(folder.getTotalVideos() + 1);
        }
        // new ArrayList copies the map's values, so callers can change the returned list without
        // touching the map.
        return new ArrayList<>(byPath.values());
    }
}
