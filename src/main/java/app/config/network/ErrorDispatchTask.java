package app.config.network;

import app.ui.loading.LoadingDialog;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Dismisses the loading dialog, then passes the failure to errorListener as an ApiException tagged
 * with the request URL.
 */
public final class ErrorDispatchTask implements Runnable {
    public final RequestCallbackHolder.CallbackAdapter owner;
    public final Throwable throwable;
    public final p.d call;

    public ErrorDispatchTask(RequestCallbackHolder.CallbackAdapter owner, Throwable throwable, p.d call) {
        this.owner = owner;
        this.throwable = throwable;
        this.call = call;
    }

    @Override
    public final void run() {
        RequestCallbackHolder.CallbackAdapter adapter = this.owner;
        Throwable error = this.throwable;
        p.d request = this.call;

        // Errors from dismissing are swallowed so that the error listener is still reached.
        try {
            if (!adapter.outer.isContextInvalid()) {
                LoadingDialog dialog = adapter.outer.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // An ApiException is passed on as it is; any other throwable is wrapped in a new
            // ApiException.
            if (error instanceof ApiException) {
                ApiException exception = (ApiException) error;
                exception.setRequestUrl(request.L().a_4.j);
                exception.isNormal();
                j.a.o.d.e_2<ApiException> exceptionConsumer = adapter.outer.errorListener;
                if (exceptionConsumer != null) {
                    exceptionConsumer.accept(exception);
                }
            } else {
                ApiException exception = new ApiException(error);
                exception.setRequestUrl(request.L().a_4.j);
                j.a.o.d.e_2<ApiException> exceptionConsumer = adapter.outer.errorListener;
                if (exceptionConsumer != null) {
                    exceptionConsumer.accept(exception);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the listener go to RxJavaPlugins.G; other throwables are
            // dropped.
            RxJavaPlugins.G(e);
        } catch (Throwable ignored) {
        }
    }
}
