/*
 * Dagger module that supplies the two Retrofit service interfaces. Each one runs over its own
 * OkHttpClient with 10-second connect, read and write timeouts and no response cache. Both clients
 * come from one shared builder and differ only in whether OkHttp retries after a connection
 * failure.
 */
package co.normetec.data.retrofit;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@dagger.Module
public class ServiceModule {

    private static final String TAG = ServiceModule.class.getSimpleName();
    private HttpLoggingInterceptor logging;
    /**
     * Shared by both provide methods. build() copies the builder's current settings, so each
     * method sets every option itself to avoid inheriting the other's retry flag.
     */
    private OkHttpClient.Builder okHttpClientBuilder;

    public ServiceModule() {
        okHttpClientBuilder = new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    Service provideService() {
        OkHttpClient okHttpClient = okHttpClientBuilder
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(null)
                .build();

        return ServiceGenerator.getInstance()
                .client(okHttpClient)
                .build()
                .create(Service.class);
    }

    @Singleton
    @Provides
    NonImmediateRetryService provideService2() {
        // Retry is off here, so a failed connection reaches the caller as an error instead of
        // being retried silently.
        OkHttpClient okHttpClient = okHttpClientBuilder
                .retryOnConnectionFailure(false)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(null)
                .build();

        return ServiceGenerator.getInstance()
                .client(okHttpClient)
                .build()
                .create(NonImmediateRetryService.class);
    }
}
