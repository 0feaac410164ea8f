/*
 * Runs a Retrofit call behind a loading dialog and routes its outcome to two optional listeners.
 * execute shows the dialog and enqueues the call. CallbackAdapter then turns each Retrofit
 * callback into a task passed to AppUtils.runAsync: ResponseDispatchTask for responses and
 * ErrorDispatchTask for failures. These tasks read context, progressDialog and the listeners from
 * this holder when they run. For that reason, context must be set before execute for the dialog to
 * appear.
 */
package app.config.network;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.loading.LoadingDialog;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallbackHolder<R> {

    public Context context;
    public Call<R> call;
    public LoadingDialog progressDialog;
    public Consumer<R> successListener;
    public Consumer<ApiException> errorListener;


    public RequestCallbackHolder(Call<R> call, Type responseType) {
        this.call = call;
    }

    /**
     * Shows the dialog, reads the request URL while printing or ignoring failures, then enqueues
     * the call with a CallbackAdapter.
     */
    public void execute() {
        AppUtils.runAsync(new ProgressDialogShower(this));
        try {
            call.request().url();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        call.enqueue(new CallbackAdapter());
    }

    /**
     * Returns true for a finishing Activity or a null context. Any other non-null Context counts
     * as usable.
     */
    public final boolean isContextInvalid() {
        return context instanceof Activity ? ((Activity) context).isFinishing() : context == null;
    }

    public class CallbackAdapter implements Callback<R> {

        final RequestCallbackHolder<R> outer = RequestCallbackHolder.this;

        @Override
        public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
            AppUtils.runAsync(new ResponseDispatchTask(this, response, call));
        }

        @Override
        public void onFailure(@NonNull Call<R> call, @NonNull Throwable throwable) {
            AppUtils.runAsync(new ErrorDispatchTask(this, throwable, call));
        }
    }
}
