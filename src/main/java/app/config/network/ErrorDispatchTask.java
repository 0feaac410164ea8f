/*
 * Delivers a failed request to the holder's error listener after dismissing its loading dialog.
 * CallbackAdapter.onFailure queues it, both for transport failures and for the HttpException that
 * ResponseDispatchTask builds from a non-success response. Every throwable reaches the listener as
 * an ApiException carrying the request URL, and anything that is not already an ApiException is
 * wrapped first.
 */
package app.config.network;

import app.ui.loading.LoadingDialog;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Call;

public final class ErrorDispatchTask implements Runnable {
    public final RequestCallbackHolder.CallbackAdapter owner;
    public final Throwable throwable;
    public final Call call;

    public ErrorDispatchTask(RequestCallbackHolder.CallbackAdapter owner, Throwable throwable, Call call) {
        this.owner = owner;
        this.throwable = throwable;
        this.call = call;
    }

    @Override
    public final void run() {
        RequestCallbackHolder.CallbackAdapter adapter = this.owner;
        Throwable error = this.throwable;
        Call request = this.call;

        try {
            // The dialog is dismissed only while the context is usable, meaning it is neither a
            // finishing Activity nor null. Any exception from the dismiss is swallowed, so the
            // error still reaches the listener.
            if (!adapter.outer.isContextInvalid()) {
                LoadingDialog dialog = adapter.outer.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }

        try {
            if (error instanceof ApiException) {
                ApiException exception = (ApiException) error;
                exception.setRequestUrl(request.request().url().toString());
                exception.isNormal();
                Consumer<ApiException> exceptionConsumer = adapter.outer.errorListener;
                // A null errorListener drops the error silently, though the URL has already been
                // set on the exception.
                if (exceptionConsumer != null) {
                    exceptionConsumer.accept(exception);
                }
            } else {
                ApiException exception = new ApiException(error);
                exception.setRequestUrl(request.request().url().toString());
                Consumer<ApiException> exceptionConsumer = adapter.outer.errorListener;
                if (exceptionConsumer != null) {
                    exceptionConsumer.accept(exception);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the listener go to RxJavaPlugins.onError; other throwables are
            // dropped.
            RxJavaPlugins.onError(e);
        } catch (Throwable ignored) {
        }
    }
}
