package app.model;

import java.io.Serializable;

/**
 * A post's data as the post-data request answers it: graphql.shortcode_media holds the media.
 */
public class InstagramPost implements Serializable {
    public Graphql graphql;

    public static class Graphql implements Serializable {
        public ShortcodeMedia shortcode_media;
    }

    public static class ShortcodeMedia implements Serializable {
        public boolean is_video;
        public String video_url;
        public String display_url;
    }
}
