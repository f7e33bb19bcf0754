/*
 * Lazily builds one shared Retrofit.Builder with a base URL taken from the swips.server system
 * property or a default, converters and an OkHttp client. Also forms the Basic credentials string.
 */
package co.normetec.data.swips;

import android.util.Base64;

import co.normetec.data.retrofit.NullOnEmptyConverterFactory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SwipsApi {
    //Singleton
    private static SwipsApi caller;
    private static Retrofit.Builder builder;

    private SwipsApi() {
        Gson gson = new Gson();
        OkHttpClient.Builder http = new OkHttpClient.Builder();
        // NullOnEmptyConverterFactory is registered before Gson, so Retrofit asks it first for
        // each body type.
        builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("swips.server", "https://api.board-service.example/"))
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                .client(http.build());
    }

    public static Retrofit.Builder getInstance(){
        if (caller == null) {
            caller = new SwipsApi();
        }
        return builder;
    }

    /**
     * Encodes id, a colon and the fixed password anonymous; for id 42 the encoded input is
     * 42:anonymous. NO_WRAP keeps the Base64 on one line.
     */
    public static String createAuthorization(String id) {
        return "Basic " + Base64.encodeToString((id + ":" + "anonymous").getBytes(), Base64.NO_WRAP);
    }
}
