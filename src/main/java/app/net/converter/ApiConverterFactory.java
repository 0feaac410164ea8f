package app.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e0;
import l.h0;

import p.h_2;
import p.z;

/**
 * Every request value and response type is handled here, with one Gson instance shared by both
 * converters.
 */
public class ApiConverterFactory extends h_2.a {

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
     * Ignores the type and annotations, so every request value goes through RequestBodyConverter.
     */
    @Override public h_2<?, e0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z retrofit) {
        return new RequestBodyConverter<>(gson);
    }

    @Override public h_2<h0, ?> b(Type type, Annotation[] annotations, z retrofit) {
        return new ResponseBodyConverter<>(gson, type);
    }
}
