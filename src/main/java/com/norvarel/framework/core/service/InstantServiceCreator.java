/*
 * ServiceCreator that returns the same object given at construction on every create call and
 * ignores any arguments.
 */
package com.norvarel.framework.core.service;

import com.norvarel.framework.core.log.Logger;

/**
 * 直接使用已经创建的对象Creator
 */
public class InstantServiceCreator<T> implements ServiceCreator<T> {
    private final T instant;

    public InstantServiceCreator(T instant) {
        this.instant = instant;
    }

    @Override
    public T create(Object... constructorParams) {
        // A call with no arguments passes an empty array, not null, so this logs then too; only an
        // explicit null skips it.
        if (constructorParams != null) {
            Logger.d("Useless constructorParams for InstantServiceCreator.create function!");
        }
        return instant;
    }
}
