/*
 * Gson type token that keeps the full generic type List<Folder> at runtime, so saved JSON can be
 * read back as a list of Folder objects.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;

import java.util.List;

public class LocalFolderListTypeToken extends TypeToken<List<Folder>> {

    public LocalFolderListTypeToken(TopTvActivityLocalFolderList folderList) {
    }
}
