package co.normetec.data.retrofit;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps any failure of a Retrofit call in one runtime type. Kind tells which path produced it, and
 * only httpError fills url, response and retrofit.
 */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while parsing response body.
         */
        JSON,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Exception for an unexpected response from the server.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // The message is the status line, for example "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * Exception for an I/O error.
     */
    public static RetrofitException networkError(IOException exception) {
        // url, response and retrofit stay null for the NETWORK, JSON and UNEXPECTED kinds.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    /**
     * Exception for an error occurred while parsing the response body
     */
    public static RetrofitException jsonError(JsonSyntaxException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.JSON, exception, null);
    }

    /**
     * Exception for an unexpected error.
     */
    public static RetrofitException unexpectedError(Throwable throwable) {
        return new RetrofitException(throwable.getMessage(), null, null, Kind.UNEXPECTED, throwable, null);
    }

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * The Retrofit this request was executed on
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * HTTP response body converted to specified type. null if there is no
     * response.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // This check also covers the non-HTTP kinds, whose retrofit is null and could not be used
        // below.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        Converter<ResponseBody, T> converter = retrofit
                .responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    public boolean isRecoverableError() {
        boolean retriable = false;
        switch (getKind()) {
            case NETWORK:
                retriable = true;
                break;
            case HTTP:
                // httpError always supplies a response for this kind.
                int status = getResponse().code();
                // Integer division picks the status class: 404/100 is 4 and 503/100 is 5, so both
                // are retriable, while 2xx and 3xx are not.
                retriable = (status/100 == 4) || (status/100 == 5);
                break;
            case JSON:
                retriable = true;
                break;
            // Unexpected errors fall through, leaving retriable false.
            case UNEXPECTED:
            default:
        }
        return retriable;
    }
}
