/*
 * Hands out SwipsService proxies. Every method is identical: each builds a fresh Retrofit from the
 * shared builder in SwipsApi and creates the full SwipsService, so the method name only signals
 * the intended call.
 */
package co.normetec.data.swips;

public class SwipsApiCaller {

    /**
     * Any of these methods serves any endpoint, since each returned proxy exposes every
     * SwipsService method.
     */
    public static SwipsService postReplyLikes() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService delReplyLikes() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService postNewsOrVideoLikes() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService delNewsOrVideoLikes() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService getRepliesOnANewsOrVideos() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService postReply() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService delReply() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }

    public static SwipsService postFanzonePoll() {
        return SwipsApi.getInstance().build().create(SwipsService.class);
    }
}
