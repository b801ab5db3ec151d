/*
 * Loads status media files into a two-column grid and hands the whole list to a full-screen viewer
 * on request. onCreateView inflates the layout, recreates the lists and starts LoadStatusTask.
 * That task fills mediaItems on a background thread, then attaches a MediaAdapter over the same
 * list in onPostExecute. On Android 10 and later the entries come from a document tree whose URI
 * was saved under "path" in the "Permission" preferences. On older versions they come from a fixed
 * folder under external storage. onItemAction indexes into the same mediaItems list.
 */
package app.downloader.browse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.adapters.FileListAdapter;

import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusFragment extends Fragment implements FileListAdapter.FileClickListener {
    public ArrayList<File> files;
    public RecyclerView recyclerView;
    /**
     * Written only by LoadStatusTask and read by the adapter and onItemAction. onCreateView
     * replaces it with an empty list, so a recreated view reloads from scratch.
     */
    public ArrayList<MediaItem> mediaItems;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onItemAction(int position, File file) {
        // Passes the whole list together with the clicked position, rather than the single file,
        // so the viewer receives every item and the index to start from.
        Intent intent = new Intent(this.getActivity(), FullViewActivity.class);
        intent.putExtra("ImageDataFile", this.mediaItems);
        intent.putExtra("isStatus", 0);
        intent.putExtra("Position", position);
        this.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.rv_fileList);
        this.refreshLayout = view.findViewById(R.id.swiperefresh);

        // The lists are rebuilt before the task starts, so the background thread never adds to a
        // list left over from an earlier view.
        this.files = new ArrayList<>();
        this.mediaItems = new ArrayList<>();
        LoadStatusTask loadStatusTask = new LoadStatusTask();
        // The Integer parameters are never read by doInBackground, so an empty array is enough.
        loadStatusTask.execute(new Integer[0]);
        this.refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));

        return view;
    }

    /**
     * Inner (non-static) class so it can write the outer fragment's mediaItems and recyclerView.
     */
    public class LoadStatusTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread, so it
         * is set before any dismiss call.
         */
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Integer... integers) {

            File[] whatsappFiles;
            File[] whatsappBusinessFiles;


            // Android 10 and later go through the Storage Access Framework tree URI; older
            // versions read the folder directly as a File.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DocumentFile documentFile;
                SharedPreferences prefs = StatusFragment.this.getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE);
                String treePath = prefs.getString("path", "");
                final Context context = StatusFragment.this.requireActivity().getApplicationContext();
                final Uri treeUri = Uri.parse(treePath);
                documentFile = DocumentFile.fromTreeUri(context, treeUri);

                DocumentFile[] children;
                // Lists children only if the tree is an existing directory that is both readable
                // and writable. Otherwise children stays null and no items are added.
                if (documentFile.exists() && documentFile.isDirectory()
                        && documentFile.canRead() && documentFile.canWrite()) {
                    // Lists the documents inside the chosen tree directory
                    children = documentFile.listFiles();
                } else {
                    children = null;
                }
                if (children != null) {
                    int count = 0;
                    while (count < children.length) {
                        // Drops any entry whose URI text contains ".nomedia" anywhere. For
                        // example, the ".nomedia" marker is skipped while "a.jpg" is kept.
                        if (!children[count].getUri().toString().contains(".nomedia")) {
                            // The display name fills both name and title, and the URI string
                            // stands in for the path.
                            MediaItem mediaItem = new MediaItem(children[count].getName(), children[count].getUri(), children[count].getUri().toString(), children[count].getName());
                            StatusFragment.this.mediaItems.add(mediaItem);
                        }
                        count++;
                    }
                }
            } else {
                // listFiles returns null when the folder is missing or unreadable, which the null
                // check below guards.
                whatsappFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses").listFiles();
                whatsappBusinessFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses").listFiles();
                if (whatsappFiles != null) {
                    try {
                        // Sorting happens before filtering. An exception from sorting or from
                        // building items is printed and stops the loop, leaving only the items
                        // added so far.
                        Arrays.sort(whatsappFiles, FileModifiedComparator.INSTANCE);
                        for (int i = 0; i < whatsappFiles.length; i++) {
                            // Same ".nomedia" filter as the tree branch, but tested on the
                            // absolute file path.
                            if (!whatsappFiles[i].getAbsolutePath().contains(".nomedia")) {
                                MediaItem mediaItem = new MediaItem(whatsappFiles[i].getName(), Uri.fromFile(whatsappFiles[i]), whatsappFiles[i].getAbsolutePath(), whatsappFiles[i].getName());
                                StatusFragment.this.mediaItems.add(mediaItem);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The adapter is attached only after loading finishes, so the grid never reads the
            // list while it is still being filled.
            MediaAdapter mediaAdapter = new MediaAdapter(StatusFragment.this.getActivity(), StatusFragment.this.mediaItems);
            // Lays the items out two per row.
            StatusFragment.this.recyclerView.setLayoutManager(new GridLayoutManager(StatusFragment.this.getActivity(), 2));
            StatusFragment.this.recyclerView.setAdapter(mediaAdapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is tied to the host activity and shown before doInBackground starts.
            progressDialog = new ProgressDialog(StatusFragment.this.getActivity());
            progressDialog.setTitle("Please wait...");
            progressDialog.setMessage("fetch status");
            progressDialog.show();
        }
    }
}
