package co.normetec.data.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Added before the Gson converter: a response with an empty body converts to null instead of
 * failing in Gson. Any other body goes to the next converter, which is looked up only then, so a
 * body type that is only ever answered empty (such as SwipsService's Response<Void>) never reaches
 * Gson.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            // exhausted() also catches an empty chunked body, whose contentLength is -1, not 0. It
            // buffers what it reads, so the next converter gets that same source back, whole.
            BufferedSource source = body.source();
            if (source.exhausted()) {
                return null;
            }
            Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return delegate.convert(ResponseBody.create(body.contentType(), body.contentLength(), source));
        };
    }
}
