/*
 * Finds the Application context lazily through reflection on the framework's ActivityThread and
 * caches it in a volatile static field, checked twice around a class lock. The first attempt asks
 * the current ActivityThread for its application. If that throws, the static currentApplication
 * method is used instead.
 */
package app.analytics.runtime;

import android.content.Context;

import app.analytics.runtime.reflect.Reflector;

import com.garrarel.analytics.util.reflect.ReflectException;

public class AppContextProvider {
    public static volatile Context context;

    /**
     * 获取Application
     */
    public static Context getContext() {
        if (context == null) {
            synchronized (AppContextProvider.class) {
                if (context == null) {
                    try {
                        // 方案一：通过ActivityThread获取Application
                        Class activityThreadClass;
                        try {
                            activityThreadClass = Class.forName("android.app.ActivityThread");
                        } catch (Exception e) {
                            throw new ReflectException(e);
                        }
                        // Reflector calls chain on each returned object: first the static
                        // currentActivityThread, then getApplication on its result.
                        context = (Context) new Reflector(activityThreadClass)
                                .call("currentActivityThread")
                                .call("getApplication")
                                .object;
                    } catch (Throwable e) {
                        // 方案二：通过ActivityThread获取初始化Application
                        Class activityThreadClass;
                        try {
                            activityThreadClass = Class.forName("android.app.ActivityThread");
                        } catch (Exception e2) {
                            throw new ReflectException(e2);
                        }
                        // Exceptions from this fallback are not caught, so they leave getContext
                        // and context stays null, letting the next call try again.
                        context = (Context) new Reflector(activityThreadClass)
                                .call("currentApplication")
                                .object;
                        e.printStackTrace();
                    }
                }
            }
        }
        return context;
    }
}
