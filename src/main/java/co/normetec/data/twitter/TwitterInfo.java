package co.normetec.data.twitter;

import java.util.List;

/**
 * One tweet of the search answer's statuses list. created_at is in the form
 * "EEE MMM dd HH:mm:ss Z yyyy" that DateUtilFuncs.convertTwDate reads, and the picture is the
 * first item of entities.media, absent when the tweet has none.
 */
public class TwitterInfo {

    String id_str;
    String created_at;
    String text;
    Entities entities;

    static class Entities {
        List<Media> media;
    }

    static class Media {
        String media_url_https;
    }

    public String getId() {
        return id_str;
    }

    public String getCreated_time() {
        return created_at;
    }

    public String getMessage() {
        return text;
    }

    public String getImage_url() {
        if (entities == null || entities.media == null || entities.media.isEmpty()) return null;
        return entities.media.get(0).media_url_https;
    }
}
