/*
 * Base class for request callbacks, holding the main-thread Handler that results are posted to.
 * notifyError picks a message and then posts a main-thread check that this callback is an
 * EventRemovalCallback.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.event.EventCache.EventRemovalCallback;

import java.util.Objects;

public abstract class ResultCallback<T> {

	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	public ResultCallback() {
	}

	public void notifyError(final Response response) {
		// Prefers the body, then errorMsg, then the exception's text, and falls back to this
		// default.
		String msg = "unknown error";
		if (!TextUtils.isEmpty(response.result)) {
			msg = response.result;
		} else if (!TextUtils.isEmpty(response.errorMsg)) {
			msg = response.errorMsg;
		} else if (response.exception != null) {
			msg = response.exception.toString();
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				int code = response.code;
				// 只校验回调的类型，失败时不做其他处理
				Objects.requireNonNull((EventRemovalCallback) ResultCallback.this);
				Objects.requireNonNull((EventRemovalCallback) ResultCallback.this);
			}
		});
	}

}
