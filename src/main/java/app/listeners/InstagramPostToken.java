package app.listeners;

import app.model.InstagramPost;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken captures InstagramPost as the type Gson deserializes into.
 */
public class InstagramPostToken extends TypeToken<InstagramPost> {

    public InstagramPostToken(InstagramActivity.InstagramLoader instagramLoader) {
    }


}
