/*
 * Wraps the application context. On API levels below 26, a window-service lookup gets a new
 * wrapper over the real WindowManager. A layout-inflater lookup gets a clone bound to this
 * context, so inflated views resolve services through it too. getApplicationContext returns this
 * same wrapper there, so callers who fetch it stay inside. From 26 on, every call passes straight
 * through.
 */
package app.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 在 Android 8.0 以下的系统上包装 WindowManager，忽略 addView 时抛出的异常。
 */
public class SafeWindowContext extends ContextWrapper {
    public Context appContext;

    public SafeWindowContext(Context base) {
        super(base.getApplicationContext());
        appContext = base.getApplicationContext();
    }

    @Override
    public Context getApplicationContext() {
        // Below 26 this returns the wrapper itself; returning the real application context would
        // let later lookups skip the guarded WindowManager.
        return Build.VERSION.SDK_INT >= 26 ? appContext.getApplicationContext() : this;
    }

    @Override
    public Object getSystemService(String name) {
        if (Build.VERSION.SDK_INT >= 26) {
            return super.getSystemService(name);
        }

        if (Context.WINDOW_SERVICE.equals(name)) {
            WindowManager wm = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
            return new SafeWindowManager(wm);

        } else if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            LayoutInflater server = (LayoutInflater)appContext.getSystemService(name);
            // cloneInContext makes views inflated by the returned inflater hold this context.
            return server.cloneInContext(this);

        } else {
            return super.getSystemService(name);
        }
    }

    /**
     * Only addView is guarded; removeView, removeViewImmediate and updateViewLayout forward
     * directly, so their exceptions still reach the caller.
     */
    public final class SafeWindowManager implements WindowManager {
        @NonNull
        public final WindowManager windowManager;

        SafeWindowManager(WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams layoutParams) {
            try {
                // A BadTokenException is printed and any other Throwable is discarded; either way
                // the view is not added and the caller is not told.
                windowManager.addView(view, layoutParams);

            } catch (BadTokenException e) {
                e.printStackTrace();

            } catch (Throwable e) {
                // 忽略其他异常
            }
        }

        @Override
        public Display getDefaultDisplay() {
            return windowManager.getDefaultDisplay();
        }

        @Override
        public void removeView(View view) {
            windowManager.removeView(view);
        }

        @Override
        public void removeViewImmediate(View view) {
            windowManager.removeViewImmediate(view);
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
            windowManager.updateViewLayout(view, layoutParams);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return windowManager.getCurrentImeTouchRegion();
        }
    }
}
