/*
 * Builds service objects from a Class or a class name and leaves the actual construction to
 * subclasses through newService. Without singleton, each create call resolves the class and builds
 * a new object. With singleton, the first result is cached in a volatile field and returned from
 * then on, using double-checked locking. Any failure, including an unknown class name, surfaces as
 * IllegalStateException.
 */
package com.norvarel.framework.core.service;

public abstract class LazyConstructorServiceCreator<T> implements ServiceCreator<T> {

    protected volatile T result = null;
    protected Class<T> implementClass;
    protected String implementClassString;
    protected final boolean singleton;

    public LazyConstructorServiceCreator(Class<T> implementClass, boolean singleton) {
        this.implementClass = implementClass;
        this.singleton = singleton;
    }

    public LazyConstructorServiceCreator(String implementClassName, boolean singleton) {
        this.implementClassString = implementClassName;
        this.singleton = singleton;
    }

    @Override
    public T create(Object... params) {
        if (!singleton) {
            try {
                // Class.forName runs only when the String constructor was used, because that
                // constructor leaves implementClass null.
                Class<T> clazz = implementClass == null ? (Class<T>) Class.forName(implementClassString) : implementClass;
                return newService(clazz, params);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }

        // The volatile field is read once into a local so the fast path takes no lock; the second
        // check inside the lock stops two threads from both building an instance.
        T t = result;
        if (t != null) return t;
        synchronized (this) {
            t = result;
            if (t != null) return t;
            try {
                Class<T> clazz = implementClass == null ? (Class<T>) Class.forName(implementClassString) : implementClass;
                // Only the first call's params reach newService; later calls get the cached object
                // whatever params they pass.
                return result = newService(clazz, params);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
    }

    protected abstract T newService(Class<? extends T> clazz, Object... constructorParams);
}
