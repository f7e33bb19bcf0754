package co.normetec.data.youtube;

/**
 * One size of a video's thumbnails as the videos response gives it under snippet.thumbnails:
 * the image URL and its size in pixels.
 */
public class YoutubeThumbnails {

    String url;
    int width;
    int height;
}
