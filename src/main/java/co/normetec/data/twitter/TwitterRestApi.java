package co.normetec.data.twitter;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the Twitter search once per instance, in the manner of
 * YoutubeRestApi.
 */
public class TwitterRestApi {

    private Retrofit.Builder builder;
    private TwitterService twitterService;

    public TwitterRestApi() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("swips.server", "https://api.twitter.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();
        twitterService = retrofit.create(TwitterService.class);
    }

    /**
     * Searches the tweets of one account between two dates. token is the bearer token; since and
     * until are "yyyy-MM-dd" dates, which the query gives as since: and until: operators after
     * from:, for example "from:handle since:2019-05-01 until:2019-05-08". At most count tweets
     * come back, with the user objects trimmed.
     */
    public Observable<TwitterInfos> getTwitterInfo(String token, int count, String twitterId, String since, String until) {
        return twitterService.getTwitterInfo(
                "Bearer " + token,
                "true",
                String.valueOf(count),
                "from:" + twitterId + " since:" + since + " until:" + until);
    }
}
