/*
 * Holds a process-wide map from a joined key "package:subPackage" to the QKVersion for that key.
 * The two-argument getters build the key with a colon and delegate to the one-argument forms,
 * which return null when the map is empty or the key is unknown. Writes go through addVersion,
 * which creates the QKVersion on first use and leaves deduplication and ordering to it.
 */
package com.norvarel.framework.core.version;

import java.util.ArrayList;
import java.util.HashMap;

public class QKVersionManager {

    /**
     * Static, so one map is shared by all callers in the process.
     */
    static private HashMap<String, QKVersion> sQKVersionMap = new HashMap<>();

    static public String getVersion(String packageStr, String subPackageStr) {
        // String concatenation turns a null part into the text "null", so getVersion(null, "x")
        // looks up "null:x".
        String str = packageStr + ":" + subPackageStr;
        return getVersion(str);
    }

    static public String getVersion(String str) {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            return null;
        }
        QKVersion qkVersion = sQKVersionMap.get(str);
        if (qkVersion == null) {
            return null;
        }
        return qkVersion.getVersion();
    }

    static public QKVersion getVersionInfo(String packageStr, String subPackageStr) {
        String str = packageStr + ":" + subPackageStr;
        return getVersionInfo(str);
    }

    static public QKVersion getVersionInfo(String str) {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            return null;
        }
        return sQKVersionMap.get(str);
    }

    /**
     * Returns null rather than an empty list when nothing is registered; otherwise a new list in
     * HashMap iteration order, which is not sorted.
     */
    static public ArrayList<QKVersion> getAllVersionInfo() {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            return null;
        }
        ArrayList<QKVersion> qkVersionList = new ArrayList<>();
        for (QKVersion qkVersion : sQKVersionMap.values()) {
            qkVersionList.add(qkVersion);
        }

        return qkVersionList;
    }

    static private void addVersion(String packageStr, String subPackageStr, String subPackageVersionStr) {
        String str = packageStr + ":" + subPackageStr;
        addVersion(str, subPackageVersionStr);
    }

    /**
     * The joined key also becomes the QKVersion's package name, so getPackageName returns "a:b"
     * rather than "a".
     */
    static private void addVersion(String str, String versionStr) {
        QKVersion version = sQKVersionMap.get(str);
        if (version == null) {
            version = new QKVersion(str);
            sQKVersionMap.put(str, version);
        }
        version.addVersion(versionStr);
    }

}
