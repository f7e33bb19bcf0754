/*
 * Passes each request to the next link of the OkHttp chain unchanged and returns its response as
 * is.
 */
package co.normetec.data.swips;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SwipsCallFailInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        return chain.proceed(request);
    }
}
