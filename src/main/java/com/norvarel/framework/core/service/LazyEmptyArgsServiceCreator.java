/*
 * Lazy creator that builds each service through its public no-argument constructor and ignores any
 * parameters passed to create.
 */
package com.norvarel.framework.core.service;

public class LazyEmptyArgsServiceCreator<T> extends LazyConstructorServiceCreator<T> {

    public LazyEmptyArgsServiceCreator(String implementClass, boolean singleTon) {
        super(implementClass, singleTon);
    }

    public LazyEmptyArgsServiceCreator(Class<T> clazz, boolean singleTon) {
        super(clazz, singleTon);
    }

    @Override
    protected T newService(Class<? extends T> implementClass, Object... constructorParams) {
        try {
            // newInstance needs an accessible no-argument constructor; a failure is wrapped in
            // IllegalStateException here, and the base create wraps it once more.
            return implementClass.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
