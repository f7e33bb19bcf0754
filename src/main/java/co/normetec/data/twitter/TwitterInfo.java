package co.normetec.data.twitter;

/**
 * One tweet of the search answer's statuses list. created_time is in the form
 * "EEE MMM dd HH:mm:ss Z yyyy" that DateUtilFuncs.convertTwDate reads, and image_url is "" or
 * absent when the tweet has no picture.
 */
public class TwitterInfo {

    String id;
    String created_time;
    String message;
    String image_url;

    public String getId() {
        return id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getMessage() {
        return message;
    }

    public String getImage_url() {
        return image_url;
    }
}
