/*
 * Declares the Retrofit endpoints for likes, replies and a poll on the board service. Retrofit
 * turns each method into an HTTP call with the given path, headers and JSON body. Every method
 * sends the User-Agent, Authorization and Language headers, and path values replace the braced
 * names in the route.
 */
package co.normetec.data.swips;

import co.normetec.data.swips.model.common.res.ResGetReplies;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SwipsService {
    /**
     * post_ids is inserted as a single path segment and URL-encoded by Retrofit, so a slash in it
     * does not create a new segment.
     */
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @POST("v1/board/like/{post_ids}")
    Call<Response<Void>> postNewsOrVideoLikes(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Path("post_ids") String post_ids, @Body Object body);

    /**
     * Uses the same route and method as postNewsOrVideoLikes; the two differ only in name.
     */
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @POST("v1/board/like/{post_ids}")
    Call<Response<Void>> postReplyLikes(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Path("post_ids") String post_ids, @Body Object body);

    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @HTTP(method = "DELETE", path = "v1/board/like/{post_ids}", hasBody = true)
    Call<Response<Void>> delNewsOrVideoLikes(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Path("post_ids") String post_ids, @Body Object body);

    /**
     * Sends the same request as delNewsOrVideoLikes under another name.
     */
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @HTTP(method = "DELETE", path = "v1/board/like/{post_ids}", hasBody = true)
    Call<Response<Void>> delReplyLikes(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Path("post_ids") String post_ids, @Body Object body);

    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @POST("v1/comm/poll/all")
    Call<Response<Void>> postFanzonePoll(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Body Object body);

    /**
     * Besides the common headers, it sends X-Pf, X-Pf-User-Id, X-Best and X-Is-Asc, and the
     * response body is parsed into ResGetReplies.
     */
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @POST("v1/board/{type}/{id}/{post_id}/reply")
    Call<ResGetReplies> postAReplyOnANewsOrVideos(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Header("X-Pf") String xPf, @Header("X-Pf-User-Id") String xPfUserId, @Header("X-Best") String xBest, @Header("X-Is-Asc") String xIsAsc, @Path("type") String type, @Path("id") String id, @Path("post_id") String post_id, @Body Object body);

    /**
     * Parameter order differs from the POST: the path values come first and X-Time is added.
     * Retrofit binds each value by its annotation, not by its position.
     */
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    @GET("v1/board/{type}/{id}/{post_id}/reply")
    Call<ResGetReplies> getRepliesOnANewsOrVideos(@Path("type") String type, @Path("id") String id, @Path("post_id") String post_id, @Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Header("X-Pf") String xPf, @Header("X-Pf-User-Id") String xPfUserId, @Header("X-Best") String xBest, @Header("X-Is-Asc") String xIsAsc, @Header("X-Time") String xTime);

    /**
     * Annotation order does not matter to Retrofit. The body is sent with DELETE for the same
     * reason as in the like deletions.
     */
    @HTTP(method = "DELETE", path = "v1/board/{type}/{id}/{post_id}/reply/{reply_id}", hasBody = true)
    @Headers({
            "Cache-Control: no-cache",
            "Content-Type:application/json"
    })
    Call<Response<Void>> delAReplyOnANewsOrVideos(@Header("User-Agent") String userAgent, @Header("Authorization") String auth, @Header("Language") String language, @Path("type") String type, @Path("id") String id, @Path("post_id") String post_id, @Path("reply_id") String reply_id, @Body Object body);

}
