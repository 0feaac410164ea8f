/*
 * Keeps a process-wide MMKV singleton: a default multi-process store named "qk_app" plus a cache
 * of named stores opened on demand, with boolean helpers that route through getStore. MMKV must be
 * initialized before SingletonHolder.instance is first read, since the constructor opens a store.
 */
package app.storage;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;

public class MmkvStore {
    // 默认 mmkv 对象
    public MMKV defaultStore;

    // 按名称缓存的 mmkv 对象
    public ConcurrentHashMap<String, MMKV> instances = new ConcurrentHashMap<>();

    private MmkvStore() {
        defaultStore = MMKV.mmkvWithID("qk_app", MMKV.MULTI_PROCESS_MODE);
        instances.put("qk_app", this.defaultStore);
    }

    public final MMKV getStore(String name) {
        // A null or empty name maps to the default store, and "qk_app" hits the cache entry added
        // in the constructor, so this method does not open the default store twice.
        if (TextUtils.isEmpty(name)) {
            return this.defaultStore;
        } else if (this.instances.containsKey(name)) {
            return this.instances.get(name);
        } else {
            MMKV mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
            this.instances.put(name, mmkv);
            return mmkv;
        }
    }

    public MmkvStore putBoolean(String storeName, String key, boolean value) {
        this.getStore(storeName).putBoolean(key, value);
        return this;
    }

    public boolean getBoolean(String storeName, String key, boolean defValue) {
        return this.getStore(storeName).getBoolean(key, defValue);
    }

    public static class SingletonHolder {
        public static final MmkvStore instance = new MmkvStore();
    }
}
