/*
 * Retrofit interface with one GET on the relative path videos, passing part, id and the API key as
 * query parameters.
 */
package co.normetec.data.youtube;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeService {

    @GET("videos")
    Observable<YoutubeInfo> getMetadata(
            @Query("part") String part,
            @Query("id") String id,
            @Query("key") String youtubeApiKey);


}
