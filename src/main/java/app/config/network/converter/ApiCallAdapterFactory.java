/*
 * Lets Retrofit return the app's own call wrappers from ApiService methods. get looks at each
 * method's declared return type. For DownloadController it hands back an adapter over the raw
 * ResponseBody. For a parameterized RequestCallbackHolder it adapts to the declared body type. Any
 * other type is declined, so Retrofit moves on to its other factories.
 */
package app.config.network.converter;

import app.config.network.DownloadController;
import app.config.network.RequestCallbackHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Makes each ApiService call a RequestCallbackHolder, or a DownloadController for the streaming call.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // A DownloadController is matched by its raw class alone. Its response type is
        // ResponseBody, so the body is passed on unconverted.
        if (raw == DownloadController.class) {
            return new CallAdapter<ResponseBody, DownloadController>() {
                @Override public Type responseType() { return ResponseBody.class; }
                @Override public DownloadController adapt(Call<ResponseBody> call) { return new DownloadController(call); }
            };
        }
        // Returning null means this factory does not handle the method. A RequestCallbackHolder
        // written without a type argument is declined as well, because there is no body type to
        // convert to.
        if (raw != RequestCallbackHolder.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For RequestCallbackHolder<? extends Foo> this gives Foo. That type is both Retrofit's
        // conversion target and what the holder is given.
        Type type = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, RequestCallbackHolder<Object>>() {
            @Override public Type responseType() { return type; }
            @Override public RequestCallbackHolder<Object> adapt(Call<Object> call) { return new RequestCallbackHolder<>(call, type); }
        };
    }
}
