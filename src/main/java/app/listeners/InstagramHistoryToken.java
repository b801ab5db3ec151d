package app.listeners;

import app.model.CacheEntry;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken captures CacheEntry as the type Gson deserializes into.
 */
public class InstagramHistoryToken extends TypeToken<CacheEntry> {

    public InstagramHistoryToken(InstagramActivity.InstagramLoader instagramLoader) {
    }


}
