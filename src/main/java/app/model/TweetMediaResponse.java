package app.model;

import java.io.Serializable;

/**
 * The tweet-media API's answer for a tweet: the address of its video.
 */
public class TweetMediaResponse implements Serializable {
    public String url;
}
