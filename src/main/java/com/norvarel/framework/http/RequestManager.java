/*
 * Builds Retrofit service proxies over OkHttp clients supplied by OkHttpManager and runs requests
 * through JFObservable. Each getService call creates a new Retrofit instance with string and Gson
 * converters and the RxJava2 call adapter. The getResponse overloads choose the path by argument
 * type: a typed observable goes through async, with optional JSON conversion to a class; a
 * Call<String> is executed in a blocking call and parsed by sync; a ResponseBody stream with
 * DownloadInfo goes to download; and a Response<String> stream with a FileCallback goes to upload.
 */
package com.norvarel.framework.http;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.basic.OkHttpManager;
import com.norvarel.framework.http.basic.RetrofitHttpService;
import com.norvarel.framework.http.callback.ApiCallback;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.FileCallback;
import com.norvarel.framework.http.interceptor.InterceptorAdapter;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.RequestType;
import com.norvarel.framework.http.parser.StringConverterFactory;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager {
    private OkHttpManager okHttpManager = OkHttpManager.getInstance();
    private HttpConfig http = HttpConfig.getInstance();

    /**
     * Content-type constants for request bodies; they are public static but not final.
     */
    public static MediaType STREAM = MediaType.parse("application/octet-stream");
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static MediaType FORM = MediaType.parse("multipart/form-data");
    public static MediaType URLEN = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Retrofit asks converter factories in the order they were added, so StringConverterFactory
     * gets the first chance at each type and Gson handles the rest.
     */
    public Retrofit getRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public RetrofitHttpService getDefaultService() {
        OkHttpClient client = okHttpManager.getDefaultClient();
        Retrofit retrofit = getRetrofit(client, http.baseUrl);
        return retrofit.create(RetrofitHttpService.class);
    }

    /**
     * Only Download and Upload produce a service, each with its own client built for the given
     * callback; every other RequestType returns null.
     */
    public RetrofitHttpService getService(RequestType type, ApiCallback callback) {
        switch (type) {
            case Download:
                Retrofit retrofit = getRetrofit(okHttpManager.getDownloadClient(callback), http.baseUrl);
                return retrofit.create(RetrofitHttpService.class);
            case Upload:
                retrofit = getRetrofit(okHttpManager.getUploadClient(callback), http.baseUrl);
                return retrofit.create(RetrofitHttpService.class);
            default:
                break;
        }
        return null;
    }

    public <T> T getService(Class<T> clazz) {
        return getService(http.baseUrl, clazz);
    }

    public <T> T getService(String baseUrl, Class<T> clazz) {
        // Unlike getDefaultService, this client carries the interceptor from InterceptorAdapter,
        // and the base URL can differ on each call.
        OkHttpClient client = okHttpManager.getServiceClient(InterceptorAdapter.getServiceInterceptor());
        Retrofit retrofit = getRetrofit(client, baseUrl);
        return retrofit.create(clazz);
    }

    public <T> JFObservable getResponse(RequestUtils.Builder builder, Observable<Response<T>> obs, ApiCallback callback) {
        return getResponse(builder, obs, null, callback);
    }

    /**
     * The wrapper converts only in onSuccess: with clazz set, data.toString() is parsed to clazz,
     * giving onResponse(obj) on success and onFailed(failed(data)) when parsing yields null. With
     * clazz null the data passes through unchanged. Non-String bodies reach the wrapper's
     * inherited onResponse, not the caller's. The result is null when async finds no network.
     */
    public <T1, T2> JFObservable getResponse(RequestUtils.Builder builder, Observable<Response<T1>> obs, final Class<T2> clazz, final ApiCallback callback) {
        return new JFObservable<>(builder, obs).async(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                if (clazz != null) {
                    Object obj = JSONUtils.toObj(data.toString(), clazz);
                    if (obj == null) {
                        callback.onFailed(APIStatus.failed(data));
                    } else {
                        callback.onResponse(obj);
                    }
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(APIStatus status) {
                callback.onFailed(status);
            }
        });
    }

    /**
     * call.execute() blocks the calling thread. An IOException returns null without notifying the
     * callback, while response failures are reported through sync.
     */
    public <T> T getResponse(Call<String> call, Class<T> cls, final ApiCallback callback) {
        try {
            Response<String> resp = call.execute();
            return new JFObservable<>().sync(resp, cls, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onFailed(APIStatus status) {
                    callback.onFailed(status);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The boolean constructor stores the stream as the raw body that download saves to disk.
     */
    public <T> JFObservable getResponse(RequestUtils.Builder builder, Observable<ResponseBody> obs, DownloadInfo down, DownloadCallback callback) {
        return new JFObservable<>(builder, obs, true).download(down, callback);
    }

    /**
     * The upload result is passed to the FileCallback's onSuccess as the raw body, without the
     * JSON conversion used in async.
     */
    public JFObservable getResponse(RequestUtils.Builder builder, Observable<Response<String>> obs, FileCallback callback) {
        return new JFObservable<>(builder, obs).upload(callback);
    }

}
