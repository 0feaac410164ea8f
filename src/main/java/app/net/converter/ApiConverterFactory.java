/*
 * Supplies Retrofit with converters that share one Gson instance. Request bodies go through
 * RequestBodyConverter, and response bodies go through ResponseBodyConverter, which also receives
 * the declared return type it must parse into.
 */
package app.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiConverterFactory extends Converter.Factory {

    /**
     * Json解析对象
     */
    public Gson gson;

    /**
     * 初始化Json解析对象
     */
    public ApiConverterFactory() {
        this.gson = new Gson();
    }

    /**
     * The declared parameter type is ignored, so one converter chooses its path from the runtime
     * value alone.
     */
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>(gson);
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(gson, type);
    }
}
