package app.model;

import java.io.Serializable;

/**
 * The media API's answer for a TikTok or Moj link: the address of the media file.
 */
public class MediaResponse implements Serializable {
    public String url;
}
