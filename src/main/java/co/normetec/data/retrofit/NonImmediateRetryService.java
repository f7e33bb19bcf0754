/*
 * Retrofit interface for two endpoints under the versioned path. A GET fetches an anonymous key
 * identified by device id, and a JSON POST sends user feedback with an Authorization header. Both
 * send no-cache, so neither should be answered from a cache.
 */
package co.normetec.data.retrofit;

import co.normetec.domain.entities.AnonymousKey;
import co.normetec.domain.entities.Feedback;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NonImmediateRetryService {

    @GET(ConfigBaseUrls.VERSION + "user/anonymous-key")
    @Headers({
            "X-Os-Type: android",
            "Cache-Control: no-cache"
    })
    Observable<AnonymousKey> getAnonymousKey(
            @Header("User-Agent") String userAgent,
            @Header("X-Device-Id") String deviceId
    );

    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache"
    })
    @POST(ConfigBaseUrls.VERSION + "user/feedback")
    Observable<Void> postFeedback(
            @Header("User-Agent") String userAgent,
            @Header("Authorization") String authorization,
            @Header("Language") String language,
            @Body Feedback feedback
    );
}
