/*
 * Keeps one lazily created shared instance that holds a debug flag and a map of named switch
 * values of any type. debug returns the instance so setup calls can chain, and getSwitch hands a
 * stored value back as whatever type the caller assigns it to.
 */
package com.norvarel.framework.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppContext {
    private static AppContext instance;

    public boolean debug;

    private ConcurrentHashMap<String, Object> switches = new ConcurrentHashMap<>();

    private AppContext() {
        //禁止实例化 请通过Application实例化后注册设置
    }

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public AppContext debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void addSwitch(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values, so putting either throws
        // NullPointerException.
        switches.put(key, value);
    }

    public void addSwitch(Map<String, Object> maps) {
        switches.putAll(maps);
    }

    /**
     * The cast is unchecked, so a wrong expected type fails with ClassCastException at the
     * caller's assignment, not here; an unknown key returns null.
     */
    public <T> T getSwitch(String key) {
        Object value = switches.get(key);
        if (value == null) {
            return null;
        } else {
            return (T) value;
        }

    }
}
