/*
 * Retrofit interface for two calls that both return RxJava Observables. One posts a form-encoded
 * grant type with an Authorization header to obtain a TwitterToken; the other searches tweets into
 * TwitterInfos.
 */
package co.normetec.data.twitter;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TwitterService {

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("oauth2/token")
    Observable<TwitterToken> getTwitterAccessToken(@Header("Authorization") String auth, @Field("grant_type") String grantType);

    /**
     * All parameters are Strings, so count is sent exactly as given, and Retrofit leaves out any
     * query parameter whose value is null.
     */
    @GET("1.1/search/tweets.json")
    @Headers({"Content-Type: application/json"})
    Observable<TwitterInfos> getTwitterInfo(
            @Header("Authorization") String auth,
            @Query("trim_user") String trimUser,
            @Query("count") String count,
            @Query("q") String q);

}
