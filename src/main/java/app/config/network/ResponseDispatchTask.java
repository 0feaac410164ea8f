package app.config.network;

import app.ui.loading.LoadingDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import p.x;

import retrofit2.HttpException;

/**
 * Dismisses the dialog, then sends unsuccessful responses to the error path and successful bodies
 * to successListener.
 */
public final class ResponseDispatchTask implements Runnable {
    public final RequestCallbackHolder.CallbackAdapter owner;
    public final x response;
    public final p.d call;

    public ResponseDispatchTask(RequestCallbackHolder.CallbackAdapter owner, x response, p.d call) {
        this.owner = owner;
        this.response = response;
        this.call = call;
    }

    @Override
    public final void run() {
        RequestCallbackHolder.CallbackAdapter adapter = this.owner;
        x result = this.response;
        p.d request = this.call;

        try {
            if (!adapter.outer.isContextInvalid()) {
                LoadingDialog dialog = adapter.outer.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }

        // A non-success result is turned into an HttpException and handed to adapter.b, which
        // queues an ErrorDispatchTask.
        if (!result.a()) {
            adapter.b(request, new HttpException(result));
        } else {
            try {
                j.a.o.d.e_2 consumer = adapter.outer.successListener;
                if (consumer != null) {
                    Object body = result.b;
                    // A successful response with a null body reaches no listener.
                    if (body != null) {
                        consumer.accept(body);
                    }
                }
            } catch (Exception e) {
                RxJavaPlugins.G(e);
            } catch (Throwable ignored) {
            }
        }
    }
}
