package co.normetec.data.retrofit;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps RxJava2CallAdapterFactory so that every failure of an Observable call reaches the
 * subscriber as a RetrofitException: a non-2xx answer as HTTP (with its response, so
 * getErrorBodyAs works), a body Gson cannot read as JSON, an I/O failure such as a refused
 * connection or a timeout as NETWORK, and anything else as UNEXPECTED.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Every call of Service and NonImmediateRetryService returns an Observable; any other
            // type is handed on unchanged.
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(
                        (Throwable throwable) -> Observable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof JsonSyntaxException) {
                return RetrofitException.jsonError((JsonSyntaxException) throwable);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
