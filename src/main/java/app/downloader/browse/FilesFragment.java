/*
 * Lists saved media files from disk in a staggered grid and opens a full-screen viewer for a
 * tapped item after an ad is dismissed. onCreateView builds the views and the items list and hooks
 * swipe-to-refresh, and onResume calls refreshFiles. refreshFiles clears items, refills it from
 * the folders for the running API level, sets the empty-state text and attaches a new adapter over
 * the same list. onItemAction hands that list and the tapped position to the viewer.
 */
package app.downloader.browse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.StorageDirs;
import app.adapters.FileListAdapter;
import app.ads.AdDisplayHelper;
import app.download.AppUtils;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FilesFragment extends Fragment implements FileListAdapter.FileClickListener {
    public Activity activity;
    public TextView emptyText;
    public RecyclerView fileList;
    public SwipeRefreshLayout swipeRefresh;


    public ArrayList<File> files;
    /**
     * One list instance created in onCreateView; refreshFiles clears and refills it rather than
     * replacing it, so anything holding it sees the new contents.
     */
    public ArrayList<MediaItem> items;

    /**
     * Rebuilds items from disk and sets a fresh adapter each time. It must run after onCreateView, which
     * creates items and the views.
     */
    public void refreshFiles() {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.items.clear();
            // Both folders are resolved by StorageDirs against the cached host activity; listFiles
            // returns null when a folder is missing or unreadable, which the null checks below
            // treat as no files.
            String imageFolderPath = StorageDirs.getMediaDir(this.activity, "Images").getAbsolutePath();
            String videoFolderPath = StorageDirs.getMediaDir(this.activity, "Videos").getAbsolutePath();
            File imageFolder = new File(imageFolderPath);
            File[] imageFiles = imageFolder.listFiles();
            File videoFolder = new File(videoFolderPath);
            File[] videoFiles = videoFolder.listFiles();
            if (imageFiles != null) {
                try {
                    // Images are added before videos, so every image precedes every video in the
                    // grid, each group in the order its comparator gives.
                    Arrays.sort(imageFiles, ImageFileComparator.INSTANCE);
                    for (int i = 0; i < imageFiles.length; i++) {
                        file = imageFiles[i];
                        MediaItem mediaItem = new MediaItem(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), file.getName());
                        this.items.add(mediaItem);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        this.swipeRefresh.setRefreshing(false);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.swipeRefresh.setRefreshing(false);
                    }
                }
            }
            if (videoFiles != null) {
                try {
                    Arrays.sort(videoFiles, VideoFileComparator.INSTANCE);
                    for (int i = 0; i < videoFiles.length; i++) {
                        file = videoFiles[i];
                        MediaItem mediaItem = new MediaItem(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), file.getName());
                        this.items.add(mediaItem);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        this.swipeRefresh.setRefreshing(false);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.swipeRefresh.setRefreshing(false);
                    }
                }
            }
            // The empty-state text reflects the combined count of both folders.
            if (this.items.size() > 0) {
                this.emptyText.setVisibility(View.GONE);
            } else {
                this.emptyText.setVisibility(View.VISIBLE);
            }
            // A new adapter and grid setup on every refresh; the adapter gets this fragment as its
            // click listener, which leads to onItemAction.
            FileListAdapter adapter = new FileListAdapter(getActivity(), this.items, this);
            AppUtils.setupStaggeredGrid(this.fileList);
            this.fileList.setAdapter(adapter);
        } else {
            this.items.clear();
            // Below API 29 only the saved-status folder under AppUtils.downloadDir is listed.
            File[] whatsappFiles = new File(AppUtils.downloadDir + "/Wp").listFiles();
            if (whatsappFiles != null) {
                try {
                    // Here the empty-state text follows the raw file count before any items are
                    // built; when the folder lists as null the text keeps whatever visibility it
                    // had.
                    if (whatsappFiles.length > 0) {
                        this.emptyText.setVisibility(View.GONE);
                    } else {
                        this.emptyText.setVisibility(View.VISIBLE);
                    }
                    try {
                        Arrays.sort(whatsappFiles, StatusFileComparator.INSTANCE);
                        for (int i = 0; i < whatsappFiles.length; i++) {
                            MediaItem mediaItem = new MediaItem(whatsappFiles[i].getName(), Uri.fromFile(whatsappFiles[i]), whatsappFiles[i].getAbsolutePath(), whatsappFiles[i].getName());
                            this.items.add(mediaItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.swipeRefresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.swipeRefresh.setRefreshing(false);
                }
            }
            FileListAdapter adapter = new FileListAdapter(getActivity(), this.items, this);
            AppUtils.setupStaggeredGrid(this.fileList);
            this.fileList.setAdapter(adapter);
        }
    }

    @Override
    public void onItemAction(int position, File file) {
        // items is read when the ad is dismissed, not when tapped, so a refresh in between changes
        // the list the viewer receives and position may then point at a different file.
        AdDisplayHelper.getInstance().showAd(getActivity(), new AdDisplayHelper.AdCallback() {
            @Override
            public void onDismissed() {

                Intent intent = new Intent(getActivity(), FullViewActivity.class);
                intent.putExtra("ImageDataFile", items);
                // isStatus 1 marks items from this screen; ImageClickListener sends 0.
                intent.putExtra("isStatus", 1);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);

        emptyText  = view.findViewById(R.id.tv_NoResult);
        swipeRefresh  = view.findViewById(R.id.swiperefresh);
        fileList  = view.findViewById(R.id.rv_fileList);

        items = new ArrayList();
        files = new ArrayList();
        swipeRefresh.setOnRefreshListener(new FilesRefreshListener(this));

        // Cached for refreshFiles, which resolves the storage folders against it.
        activity = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only while the user-visible hint is set. Otherwise the list keeps
        // its last contents.
        if (getUserVisibleHint()) {
            refreshFiles();
        }
    }
}
