package com.norvarel.framework.core.service;

/** Gives the instance of a service, made from the params where the creator builds it. */
public interface ServiceCreator<T> {
    T create(Object... params);
}
