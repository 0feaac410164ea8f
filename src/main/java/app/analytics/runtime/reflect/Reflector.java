package app.analytics.runtime.reflect;

import com.garrarel.analytics.util.reflect.ReflectException;

import java.lang.reflect.Method;

/** Calls no-argument methods by name: first a static one of the class, then one of each result. */
public class Reflector {
    public final Class<?> type;
    public final Object object;

    public Reflector(Class<?> type) {
        this(type, null);
    }

    public Reflector(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Reflector call(String name) {
        try {
            Method method = type.getDeclaredMethod(name);
            method.setAccessible(true);
            Object result = method.invoke(object);
            return new Reflector(result == null ? null : result.getClass(), result);
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }
}
