package com.norvarel.framework.core.version;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds every distinct version registered under one key, kept sorted so the last entry is the
 * newest.
 */
public class QKVersion {

    private String packageName;
    private ArrayList<String> versions = new ArrayList<>();

    public QKVersion(String packageStr) {
        packageName = packageStr;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<String> getVersionSet() {
        return versions;
    }

    // 默认返回最新版本
    public String getVersion() {
        if (versions == null || versions.isEmpty()) {
            return null;
        }
        int size = versions.size();
        return versions.get(size -1);
    }

    public void addVersion(String version) {
        // Null and empty strings are dropped, so getVersion never returns an empty string.
        if (TextUtils.isEmpty(version)) {
            return;
        }

        if (versions == null) {
            versions = new ArrayList<>();
        }

        if (versions.contains(version)) {
            return;
        }

        versions.add(version);
        // This is a plain string sort, not a numeric one: "1.10" sorts before "1.9", so getVersion
        // returns "1.9".
        Collections.sort(versions);

    }

}
