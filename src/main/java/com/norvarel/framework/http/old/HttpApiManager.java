/*
 * Keeps a process-wide table that maps integer request types to Response entries. initialize loads
 * one IHttpApi class per module name and calls its addModuleApis with the plugin flag. addApi
 * stores entries, and getResponse looks them up, returning null for an unknown type.
 */
package com.norvarel.framework.http.old;

import android.util.SparseArray;

/**
 * @description: 管理请求的api
 */
public class HttpApiManager {
    private static final SparseArray<Response> API_MAP = new SparseArray<>();

    public synchronized static void initialize(String... modules) {
        initialize(HttpApiManager.class.getClassLoader(), false, modules);
    }

    public synchronized static void initialize(ClassLoader classLoader, boolean isPlugin, String... modules) {
        for (String s : modules) {
            // Module "a.b-c" loads class "com.norvarel.qukan.http.HttpApiManager_a_b_c". A module
            // that fails to load or instantiate is printed and skipped.
            String module = s.replace(".", "_").replace("-", "_");
            String className = "com.norvarel.qukan.http.HttpApiManager_" + module;
            try {
                Class<?> clz = classLoader.loadClass(className);
                IHttpApi api = (IHttpApi) clz.newInstance();
                api.addModuleApis(isPlugin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void addApi(int requestType, Response api, boolean isPlugin) {
        // A repeated request type is rejected for host modules, but plugin entries may reuse one,
        // and append then replaces the earlier entry.
        if (!isPlugin && API_MAP.indexOfKey(requestType) >= 0) {
            throw new IllegalArgumentException(String.format("requestType %d is exist !", requestType));
        }
        API_MAP.append(requestType, api);
    }

    public static Response getResponse(int requestType) {
        return API_MAP.get(requestType);
    }
}
