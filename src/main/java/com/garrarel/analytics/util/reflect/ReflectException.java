package com.garrarel.analytics.util.reflect;

/** A reflective lookup or call that failed. */
public class ReflectException extends RuntimeException {
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
