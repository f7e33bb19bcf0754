/*
 * Plain mutable holder for one video's metadata: an id, a title, five thumbnail fields at
 * different named sizes, and an int videoIndex. YoutubeRestApi's deserializer fills the id, the
 * title and whichever thumbnails the response contains, leaving the others null. getMetadata then
 * sets videoIndex so each result carries the index its caller passed in.
 */
package co.normetec.data.youtube;

public class YoutubeInfo {

    String id;
    String title;
    /**
     * Any thumbnail field may be null, because the deserializer sets only the sizes present in the
     * response; check before reading.
     */
    YoutubeThumbnails thumbnail_default;
    YoutubeThumbnails thumbnail_medium;
    YoutubeThumbnails thumbnail_high;
    YoutubeThumbnails thumbnail_standard;
    YoutubeThumbnails thumbnail_maxres;
    /**
     * Not part of the response body; it reads 0 until getMetadata copies in the caller's index, so
     * before tagging a 0 tells nothing.
     */
    int videoIndex;

    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public YoutubeThumbnails getThumbnail_default() {
        return thumbnail_default;
    }

    public void setThumbnail_default(YoutubeThumbnails thumbnail_default) {
        this.thumbnail_default = thumbnail_default;
    }

    public YoutubeThumbnails getThumbnail_medium() {
        return thumbnail_medium;
    }

    public void setThumbnail_medium(YoutubeThumbnails thumbnail_medium) {
        this.thumbnail_medium = thumbnail_medium;
    }

    public YoutubeThumbnails getThumbnail_high() {
        return thumbnail_high;
    }

    public void setThumbnail_high(YoutubeThumbnails thumbnail_high) {
        this.thumbnail_high = thumbnail_high;
    }

    public YoutubeThumbnails getThumbnail_standard() {
        return thumbnail_standard;
    }

    public void setThumbnail_standard(YoutubeThumbnails thumbnail_standard) {
        this.thumbnail_standard = thumbnail_standard;
    }

    public YoutubeThumbnails getThumbnail_maxres() {
        return thumbnail_maxres;
    }

    public void setThumbnail_maxres(YoutubeThumbnails thumbnail_maxres) {
        this.thumbnail_maxres = thumbnail_maxres;
    }
}
