/*
 * Selection callback that recounts the selected folders on each change and writes the count as
 * "selected/total" into the folder screen's counter text.
 */
package app.player.listeners;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;

import app.home.adapters.FolderAdapter;

public class FolderItemClickListener implements FolderAdapter.FolderSelectionListener {
    public final TopTvActivityLocalFolderList.FolderLoadTask holder;

    public FolderItemClickListener(TopTvActivityLocalFolderList.FolderLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void updateSelectedCount() {
        // The count starts from zero on every call instead of tracking changes. With 5 folders and
        // 2 selected the text reads 2/5, and an empty list gives 0/0.
        int selectedCount = 0;
        for (int i = 0; i < holder.screen.folders.size(); i++) {
            if (holder.screen.folders.get(i).isSelected()) {
                selectedCount++;
            }
        }
        holder.screen.totalFolderText.setText(selectedCount + "/" + holder.screen.folders.size());
    }
}
