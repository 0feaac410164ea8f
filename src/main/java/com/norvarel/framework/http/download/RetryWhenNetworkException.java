/*
 * Serves as an RxJava retryWhen handler: apply maps each upstream error either to a delay timer,
 * which makes retryWhen resubscribe, or to the same error, which ends the stream. Only connect,
 * socket-timeout and timeout exceptions are retried, at most count times, each after delay
 * milliseconds.
 */
package com.norvarel.framework.http.download;

import com.norvarel.framework.core.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * <p>Class 描述 ：RxJava retryWhen 网络异常重连机制</p>
 */

public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {

    /**
     * 重试次数
     */
    private int count = 1;
    /**
     * 当前已重试次数
     */
    private int index = 0;
    /**
     * 重试延迟
     */
    private long delay = 1000;

    public RetryWhenNetworkException() {

    }

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> t) throws Exception {
        return t.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // index is stored on the instance and never reset, so retries add up across every
                // stream that uses this object; with count 1, a first timeout gives index 1 and a
                // 1000 ms wait, and a second gives index 2 and the error.
                index ++;
                if ((throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) && index <= count){
                    Logger.d("发生错误:" + throwable.getMessage() + ", 尝试等待时间=" + delay + ", 当前重试次数=" + index);
                    return Observable.timer(delay, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
