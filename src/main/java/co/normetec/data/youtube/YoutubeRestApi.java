/*
 * Builds a Retrofit client for the video metadata endpoint and turns each videos response into one
 * YoutubeInfo. The constructor wires a Gson instance with a custom deserializer into Retrofit, so
 * the Observable from YoutubeService already emits a parsed YoutubeInfo. getMetadata then stamps
 * that object with the caller's video index. The deserializer reads only the first entry of the
 * items array.
 */
package co.normetec.data.youtube;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YoutubeRestApi {

    private Retrofit.Builder builder;
    private YoutubeService youtubeService;
    /**
     * The field initializer runs before the constructor body, so this Gson is ready when the
     * converter factory is built. Registering it for YoutubeInfo hands the whole response body to
     * YoutubeInfoDeserializer instead of mapping fields by name.
     */
    private Gson gson = new GsonBuilder().registerTypeAdapter(YoutubeInfo.class, new YoutubeInfoDeserializer()).create();

    public YoutubeRestApi() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // The swips.server system property overrides the base URL. The default ends in a slash,
        // which Retrofit needs to resolve the relative path videos.
        builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("swips.server", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build());


        Retrofit retrofit = builder.build();
        youtubeService = retrofit.create(YoutubeService.class);
    }


    /**
     * videoIndex is never sent to the server; it only travels with the result.
     */
    public Observable<YoutubeInfo> getMetadata(
            String part,
            String id,
            String youtubeApiKey,
            int videoIndex) {
        return youtubeService.getMetadata(
                part,
                id,
                youtubeApiKey
        ).flatMap( // tag the result with the index of the requested video
                youtubeInfo -> {
                    // The emitted object is the same instance Gson built, now mutated. An error
                    // from the request bypasses this step and reaches the subscriber directly.
                    youtubeInfo.setVideoIndex(videoIndex);
                    return Observable.just(youtubeInfo);
                }
        );

    }

    public static class YoutubeInfoDeserializer implements JsonDeserializer<YoutubeInfo> {

        @Override
        public YoutubeInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {

            // Only the first item is read, and any later ones are ignored. An empty items array
            // makes get(0) throw IndexOutOfBoundsException.
            JsonElement items = json.getAsJsonObject().get("items");
            JsonObject item = items.getAsJsonArray().get(0).getAsJsonObject();

            YoutubeInfo youtubeInfo = new YoutubeInfo();
            // id and snippet.title must be present; a missing key makes get return null and the
            // chained call throw NullPointerException.
            youtubeInfo.setId(item.get("id").getAsString());
            youtubeInfo.setTitle(item.get("snippet").getAsJsonObject().get("title").getAsString());

            // Each size is optional, and a missing key leaves that field null. Each size that is
            // present is mapped into YoutubeThumbnails by a fresh default Gson, matching by field
            // name.
            JsonObject thumbnails = item.get("snippet").getAsJsonObject().get("thumbnails").getAsJsonObject();
            if(thumbnails.get("default") != null) youtubeInfo.setThumbnail_default(new Gson().fromJson(thumbnails.get("default").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("medium") != null) youtubeInfo.setThumbnail_medium(new Gson().fromJson(thumbnails.get("medium").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("high") != null) youtubeInfo.setThumbnail_high(new Gson().fromJson(thumbnails.get("high").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("standard") != null) youtubeInfo.setThumbnail_standard(new Gson().fromJson(thumbnails.get("standard").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("maxres") != null) youtubeInfo.setThumbnail_maxres(new Gson().fromJson(thumbnails.get("maxres").getAsJsonObject(), YoutubeThumbnails.class));
            return youtubeInfo;
        }


    }

}
