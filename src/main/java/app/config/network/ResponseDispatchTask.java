/*
 * Delivers a completed HTTP response after dismissing the holder's loading dialog. A successful
 * response with a non-null body goes to successListener. A non-success status is passed on as a
 * failure, and a successful response with a null body reaches neither listener. Exceptions thrown
 * by the success listener go to RxJavaPlugins.onError.
 */
package app.config.network;

import app.ui.loading.LoadingDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseDispatchTask implements Runnable {
    public final RequestCallbackHolder.CallbackAdapter owner;
    public final Response response;
    public final Call call;

    public ResponseDispatchTask(RequestCallbackHolder.CallbackAdapter owner, Response response, Call call) {
        this.owner = owner;
        this.response = response;
        this.call = call;
    }

    @Override
    public final void run() {
        RequestCallbackHolder.CallbackAdapter adapter = this.owner;
        Response result = this.response;
        Call request = this.call;

        try {
            // Same guarded dismissal as in ErrorDispatchTask: it is skipped for an unusable
            // context, and errors are swallowed.
            if (!adapter.outer.isContextInvalid()) {
                LoadingDialog dialog = adapter.outer.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }

        // A non-success result is turned into an HttpException and handed to adapter.onFailure, which
        // queues an ErrorDispatchTask.
        if (!result.isSuccessful()) {
            adapter.onFailure(request, new HttpException(result));
        } else {
            try {
                Consumer consumer = adapter.outer.successListener;
                if (consumer != null) {
                    Object body = result.body();
                    // A null body, which is possible for example with an empty reply, is silently
                    // ignored.
                    if (body != null) {
                        consumer.accept(body);
                    }
                }
            } catch (Exception e) {
                RxJavaPlugins.onError(e);
            } catch (Throwable ignored) {
            }
        }
    }
}
