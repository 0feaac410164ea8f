package app.config.network;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.loading.LoadingDialog;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import java.lang.reflect.Type;

import p.x;

/**
 * Ties one call to a context, a loading dialog and the success and error listeners.
 */
public class RequestCallbackHolder<R> {

    public Context context;
    public p.d<R> call;
    public LoadingDialog progressDialog;
    public j.a.o.d.e_2<R> successListener;
    public j.a.o.d.e_2<ApiException> errorListener;


    public RequestCallbackHolder(p.d<R> call, Type responseType) {
        this.call = call;
    }

    /**
     * Shows the dialog, calls call.L().a_4.f() while printing or ignoring failures, then enqueues
     * the call with a CallbackAdapter.
     */
    public void execute() {
        AppUtils.runAsync(new ProgressDialogShower(this));
        try {
            call.L().a_4.f();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        call.P(new CallbackAdapter());
    }

    /**
     * A finishing Activity or a null context counts as invalid; any other non-null context is
     * valid.
     */
    public final boolean isContextInvalid() {
        return context instanceof Activity ? ((Activity) context).isFinishing() : context == null;
    }

    /**
     * Both callbacks hand their work to AppUtils.runAsync instead of touching the dialog or
     * listeners directly.
     */
    public class CallbackAdapter implements p.f<R> {

        final RequestCallbackHolder<R> outer = RequestCallbackHolder.this;

        @Override
        public void a(@NonNull p.d<R> call, @NonNull x<R> response) {
            AppUtils.runAsync(new ResponseDispatchTask(this, response, call));
        }

        @Override
        public void b(@NonNull p.d<R> call, @NonNull Throwable throwable) {
            AppUtils.runAsync(new ErrorDispatchTask(this, throwable, call));
        }
    }
}
