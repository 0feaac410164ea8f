/*
 * Wraps a Retrofit RxJava stream, either typed Response<T> or raw ResponseBody for downloads,
 * subscribes it, and turns its events into ApiCallback calls. async first runs preCheck, which
 * stores the callback and tests the network, then subscribes with network work on the io scheduler
 * and delivery on the Android main thread, bound to the Activity or Fragment lifecycle when the
 * context is one. onNext goes to onResponse and errors go to onResponseError, both of which report
 * through the stored callback. download needs the ResponseBody constructor, while async and upload
 * need the typed one. The most recent DisposableObserver is kept so that cancel can dispose it.
 */
package com.norvarel.framework.http;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.FileUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.DownManager;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.basic.HttpManager;
import com.norvarel.framework.http.callback.ApiCallback;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.FileCallback;
import com.norvarel.framework.http.dns.QttHttpDNS;
import com.norvarel.framework.http.download.RetryWhenNetworkException;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.BaseResponse;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.JFError;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class JFObservable<T> {
    private HttpConfig http = HttpConfig.getInstance();
    /**
     * Set by preCheck; onResponse and onResponseError dereference it, so a stream must be started
     * through a path that runs preCheck first.
     */
    private ApiCallback callback;
    /**
     * Holds only the latest subscription; cancel disposes this one and no earlier ones.
     */
    private DisposableObserver observer;
    private Observable<Response<T>> observable;
    private Observable<ResponseBody> bodyable;
    private LifecycleProvider context;
    /**
     * Static, so failures from every instance add to the one count that drives the DNS switch in
     * onResponseError.
     */
    private static int errorCount = 0;

    /**
     * Leaves both streams null; RequestManager uses it only for sync, which reads neither.
     */
    public JFObservable() {
    }

    public JFObservable(RequestUtils.Builder builder, Observable<Response<T>> obs) {
        this.context = builder.context;
        this.observable = obs;
    }

    /**
     * The flag only selects this overload and its value is not read; it stores the stream that
     * download consumes.
     */
    public JFObservable(RequestUtils.Builder builder, Observable<ResponseBody> obs, boolean flag) {
        this.context = builder.context;
        this.bodyable = obs;
    }

    /**
     * get and post behave identically; the HTTP verb is fixed by the observable passed to the
     * constructor.
     */
    public JFObservable get(ApiCallback callback) {
        return async(callback);
    }

    public JFObservable post(ApiCallback callback) {
        return async(callback);
    }

    /**
     * Returns null when preCheck fails, so callers must handle a null result instead of a handle
     * they can cancel.
     */
    public JFObservable async(ApiCallback callback) {
        if (!preCheck(callback))
            return null;

        LifecycleTransformer<Response<T>> composeProvider = getComposeProvider();

        if (null != composeProvider) {
            composeWithLifecycle(composeProvider);
        } else {
            normalSubscribe();
        }
        return this;
    }

    /**
     * Blocking counterpart of onResponse for a Response already fetched: an empty body gives
     * onFailed(failed(code)) and null; a 2xx body that JSONUtils cannot map gives onFailed and
     * null; a non-2xx body gives failed(code, body) and null. Any exception, including one thrown
     * by the callback, is printed and null is returned.
     */
    public <T> T sync(Response<String> res, Class<T> clazz, ApiCallback callback) {
        try {
            // Runs before any check so HttpConfig sees every response, including failed ones.
            http.parseNetworkResponse(new BaseResponse(res));
            int code = res.code();
            String body = res.body();

            if (TextUtils.isEmpty(body)) {
                http.error(new JFError(res));
                callback.onFailed(APIStatus.failed(code));
                return null;
            }

            if (res.isSuccessful()) {
                T object = JSONUtils.toObj(body, clazz);
                if (object == null) {
                    http.error(new JFError(res));
                    callback.onFailed(APIStatus.failed(code));
                }
                return object;
            } else {
                http.error(new JFError(res));
                callback.onFailed(APIStatus.failed(code, body));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subscribes the caller's observer without preCheck or the stored callback. The source must be
     * an Activity or Fragment, because getComposeProvider otherwise returns null and RxJava's
     * compose rejects a null transformer.
     */
    public JFObservable subscribe(LifecycleProvider source, Observer observer) {
        this.context = source;
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getComposeProvider())
                .subscribe(observer);
        return this;
    }

    public JFObservable download(DownloadInfo down, final DownloadCallback callback) {
        if (!preCheck(callback))
            return null;

        // onNext copies the finished temp file to savePath, and the finally block deletes the temp
        // and progress files even when the copy throws. Both failure paths report code -10000 with
        // the Throwable.
        observer = new DisposableObserver<DownloadInfo>() {
            @Override
            public void onComplete() {
                Logger.d("onComplete.");
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError." + e.getMessage());
                callback.onFailed(new APIStatus<>(-10000, e));
            }

            @Override
            public void onNext(DownloadInfo down) {
                File tempFile = new File(down.tempPath);
                File tempProgressFile = new File(down.tempProgressPath);

                try {
                    FileUtil.copy(tempFile, new File(down.savePath));
                    Logger.d("onSuccess.");
                    callback.onSuccess(down);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(new APIStatus<>(-10000, e));
                } finally {
                    //删除临时文件
                    FileUtil.deleteFile(tempFile);
                    FileUtil.deleteFile(tempProgressFile);
                }
            }
        };
        // With down.sync no schedulers are applied, so the request, the save and the callbacks all
        // run on the subscribing thread.
        if (down.sync) {
            bodyable
                    .retryWhen(new RetryWhenNetworkException())
                    .map(new Function<ResponseBody, DownloadInfo>() {
                        @Override
                        public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                            try {
                                DownManager.save(responseBody, new File(down.tempPath), down);
                            } catch (IOException e) {
                                Logger.e(e.toString());
                                // The IOException is rethrown as a plain Exception carrying its
                                // message, so the observer's onError reports it with code -10000.
                                throw new Exception(e.getMessage());
                            }
                            return down;
                        }
                    })
                    .subscribe(observer);
        } else {
            bodyable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .retryWhen(new RetryWhenNetworkException())
                    .observeOn(Schedulers.io())
                    .map(new Function<ResponseBody, DownloadInfo>() {
                        @Override
                        public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                            try {
                                DownManager.save(responseBody, new File(down.tempPath), down);
                            } catch (IOException e) {
                                Logger.e(e.toString());
                                throw new Exception(e.getMessage());
                            }
                            return down;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        return this;
    }

    /**
     * Uploads bypass lifecycle binding and status checks: onSuccess receives response.body()
     * whatever the code, which Retrofit leaves null on non-2xx replies.
     */
    public JFObservable upload(final FileCallback callback) {
        if (!preCheck(callback))
            return null;
        observer = new DisposableObserver<Response<T>>() {
            @Override
            public void onComplete() {
                callback.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike download, the failure carries only the message string, not the Throwable.
                callback.onFailed(new APIStatus<>(-10000, e.getMessage()));
            }

            @Override
            public void onNext(Response<T> response) {
                callback.onSuccess(response.body());
            }
        };

        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return this;
    }

    /**
     * Disposes at Activity DESTROY or Fragment DESTROY_VIEW so callbacks do not reach a torn-down
     * screen; onComplete is empty because results arrive only through onNext.
     */
    private void composeWithLifecycle(LifecycleTransformer<Response<T>> composeProvider) {
        observer = new DisposableObserver<Response<T>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                onResponseError(e);
            }

            @Override
            public void onNext(Response<T> response) {
                onResponse(response);
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(composeProvider)
                .subscribe(observer);
    }

    /**
     * Same routing as composeWithLifecycle but without binding, so it runs until the stream ends
     * or cancel is called.
     */
    private void normalSubscribe() {
        observer = new DisposableObserver<Response<T>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                onResponseError(e);
            }

            @Override
            public void onNext(Response<T> response) {
                onResponse(response);
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Observable<Response<T>> getObservable() {
        return observable;
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    /**
     * The callback is stored before the network test, so it is set even when false is returned and
     * the request is skipped.
     */
    private boolean preCheck(ApiCallback callback) {
        this.callback = callback;
        return HttpManager.isNetWorkAvailable(context, callback);
    }

    /**
     * 处理异常
     *
     * @param e
     */
    public void onResponseError(Throwable e) {
        e.printStackTrace();
        // Every error counts. With dnsRepair on, the fifth error, when errorCount reaches 5, opens
        // HTTP DNS if it is off; later errors find it enabled and skip the call.
        errorCount++;

        if (http.dnsRepair) {
            QttHttpDNS dns = QttHttpDNS.getInstance(App.get());
            if (errorCount >= 5 && !dns.isEnableDns()) {
                dns.openDns(App.get());
            }
        }

        // Non-HTTP errors such as I/O failures are reported as 500 with the exception message; an
        // HttpException keeps its real code, so a 404 reply gives APIStatus(404, message).
        APIStatus status = new APIStatus(500, e.getMessage());
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            status = new APIStatus(exception.code(), exception.getMessage());
        }
        callback.onFailed(status);
    }

    /**
     * 请求结果处理
     *
     * @param res
     * @return 响应体是否不为空
     */
    public boolean onResponse(Response<T> res) {
        http.parseNetworkResponse(new BaseResponse(res));
        int code = res.code();
        T body = res.body();
        // Retrofit's body() is null for non-2xx replies, so those usually land here and report
        // only the status code, returning false.
        if (null == body) {
            http.error(new JFError(res));
            callback.onFailed(APIStatus.failed(code));
            return false;
        }
        if (res.isSuccessful()) {
            // String bodies go to onSuccess and other types to onResponse; RequestManager's
            // wrapper callback converts JSON only in onSuccess.
            if (body instanceof String) {
                callback.onSuccess(body);
            } else {
                callback.onResponse(body);
            }
        } else {
            http.error(new JFError(res));
            callback.onFailed(APIStatus.failed(code, body));
        }
        return true;
    }

    /**
     * The casts require the Activity or Fragment to also implement the matching LifecycleProvider.
     * Any other context yields null, which makes async fall back to normalSubscribe.
     */
    private LifecycleTransformer<Response<T>> getComposeProvider() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return ((LifecycleProvider<ActivityEvent>) activity).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            return ((LifecycleProvider<FragmentEvent>) fragment).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        return null;
    }
}
