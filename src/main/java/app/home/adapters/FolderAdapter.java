/*
 * Shows folders in a RecyclerView list, with one row per folder holding its name, an optional
 * video count and a checkbox. A plain tap opens that folder's videos in
 * TopTvActivityLocalVideoList. A long press puts every row into selection mode. After that, taps
 * flip each Folder's selected flag and report the change to the selection listener. The adapter
 * reads and changes the caller's folders list directly, and filter rebuilds that list from the
 * full copy kept in selectedFolders.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.FolderItemClickListener;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, not a copy: getItemCount and binding read it, and filter clears and
     * refills it, so the caller sees the filtered contents too.
     */
    public List<Folder> folders;
    /**
     * The full set of folders, captured once in the constructor. filter draws its results only
     * from here, so a folder added to the caller's list later never comes back after a filter.
     */
    public List<Folder> selectedFolders;
    public Activity activity;
    /**
     * Told after each selection toggle. The click handlers cast it to FolderItemClickListener, so
     * whatever is assigned here must be of that type.
     */
    public FolderSelectionListener selectionListener;

    public interface FolderSelectionListener {
        void updateSelectedCount();
    }

    /**
     * selectedFolders starts out holding every folder passed in. Toggling a row changes
     * Folder.isSelected and leaves this list as it is; filter rebuilds folders from it.
     */
    public FolderAdapter(Activity activity, List<Folder> folders, boolean selection) {
        this.folders = folders;
        this.activity = activity;
        selectedFolders = new ArrayList<>();
        selectedFolders.addAll(this.folders);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for every position, so only case 0 is reached and the null
        // return does not occur.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(activity).inflate(R.layout.row_folder, parent, false);
                return new FolderViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return folders.size();

    }

    @Override
    public void onBindViewHolder(@SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                FolderViewHolder viewHolder = (FolderViewHolder) holder;
                Folder folder = folders.get(position);
                // Striped rows by position parity: position 3 gives 3 % 2 == 1 and takes
                // folder_row_color, while position 4 gives 0 and is white.
                if (position % 2 == 0) {
                    viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    viewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.folder_row_color));
                }
                viewHolder.nameView.setText(folder.getName());
                // Reads the boolean "total" from the "total" preferences file on every bind,
                // defaulting to true. With no saved value, a folder of 12 shows "12 Videos"; a
                // saved false hides the line.
                int total = activity.getSharedPreferences("total", Context.MODE_PRIVATE).getBoolean("total", true) ? View.VISIBLE : View.GONE;
                if (total == View.VISIBLE) {
                    viewHolder.totalVideosView.setVisibility(View.VISIBLE);
                    viewHolder.totalVideosView.setText(folder.getTotalVideos() + " Videos");
                } else viewHolder.totalVideosView.setVisibility(View.GONE);

                // position is fixed when the row is bound, but folders.get(position) is looked up
                // at tap time. The handler therefore acts on whatever folder sits at that index
                // when the tap happens.
                viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the checkboxes hidden a tap opens the folder, otherwise it toggles the selection
                        if (viewHolder.checkBox.getVisibility() == View.GONE) {
                            Intent intent = new Intent(activity, TopTvActivityLocalVideoList.class);
                            intent.putExtra("path", folders.get(position).getPath());
                            intent.putExtra("name", folders.get(position).getName());
                            activity.startActivity(intent);
                        } else {
                            if (folders.get(position).isSelected()) {
                                folders.get(position).setSelected(false);

                            } else {
                                folders.get(position).setSelected(true);

                            }

                            // A full refresh rebinds every row, so each checkbox is redrawn from
                            // its Folder's isSelected flag.
                            FolderAdapter.this.notifyDataSetChanged();
                            if (FolderAdapter.this.selectionListener != null) {
                                ((FolderItemClickListener) FolderAdapter.this.selectionListener).updateSelectedCount();
                            }
                        }
                    }
                });
                // Flips the same flag as a row tap in selection mode. The checkbox's own checked
                // state is then overwritten by the refresh, which reads isSelected.
                viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (folders.get(position).isSelected()) {
                            folders.get(position).setSelected(false);

                        } else {
                            folders.get(position).setSelected(true);

                        }

                        FolderAdapter.this.notifyDataSetChanged();
                        if (FolderAdapter.this.selectionListener != null) {
                            ((FolderItemClickListener) FolderAdapter.this.selectionListener).updateSelectedCount();
                        }
                    }
                });
                // Switches selection mode on for every folder, not just this one. It returns true
                // so the long press is consumed and no plain click follows it.
                viewHolder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        for (int i = 0; i < folders.size(); i++) {
                            folders.get(i).setShowallChck(true);
                        }
                        FolderAdapter.this.notifyDataSetChanged();
                        if (selectionListener != null) {
                            ((FolderItemClickListener) FolderAdapter.this.selectionListener).holder.screen.headerLayout.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                });
                // Checked state and visibility are set on every bind because holders are recycled
                // and may still carry a previous folder's values.
                if (folder.isSelected()) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);

                }
                if (folder.isShowallChck()) {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);

                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView nameView;
        public TextView totalVideosView;
        public CheckBox checkBox;

        /**
         * Looks up the row's views once; these ids must exist in row_folder.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.llMainView);
            nameView = itemView.findViewById(R.id.tvName);
            totalVideosView = itemView.findViewById(R.id.tvTotalVideo);
            checkBox = itemView.findViewById(R.id.chk);
        }
    }

    /**
     * Keeps the folders whose name contains the query, ignoring case; an empty query restores
     * them all. Like VideoAdapter.filterVideos, it refills the caller's list in place.
     */
    public void filter(String filterString) {
        // Both the query and each name are lowercased with the default locale, so a query of "CAM"
        // matches a folder named "Camera".
        filterString = filterString.toLowerCase(Locale.getDefault());
        // Cleared before refilling. This is possible because selectedFolders is a separate list
        // made in the constructor, so the source survives the clear.
        this.folders.clear();
        if (filterString.length() == 0) {
            this.folders.addAll(this.selectedFolders);
        } else {
            for (Folder folder : this.selectedFolders) {
                if (folder.getName().toLowerCase(Locale.getDefault()).contains(filterString)) {
                    this.folders.add(folder);
                }
            }
        }
        notifyDataSetChanged();
    }
}
