/*
 * Keeps, for one package key, a list of distinct non-empty version strings and re-sorts it after
 * each insertion through addVersion, so the last entry is the highest by compareVersions.
 * getVersion reads that last entry, and getVersionSet hands out this same list rather than a copy.
 */
package com.norvarel.framework.core.version;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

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
        // With no version added yet the result is null, not an empty string.
        if (versions == null || versions.isEmpty()) {
            return null;
        }
        int size = versions.size();
        return versions.get(size -1);
    }

    public void addVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return;
        }

        if (versions == null) {
            versions = new ArrayList<>();
        }

        // Duplicates are matched by exact string equality, so "1.0" and "1.00" are both kept as
        // separate entries.
        if (versions.contains(version)) {
            return;
        }

        versions.add(version);
        // Digit runs are compared numerically: "1.9" sorts before "1.10", so getVersion
        // returns "1.10".
        Collections.sort(versions, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return compareVersions(a, b);
            }
        });

    }

    /**
     * The split cuts at every digit/non-digit boundary, so "1.10-rc2" becomes "1", ".", "10",
     * "-rc", "2". Pieces are compared pairwise and the first difference decides.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        String[] pb = b.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        for (int i = 0; i < pa.length && i < pb.length; i++) {
            String x = pa[i];
            String y = pb[i];
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                // The lookahead keeps one digit for an all-zero run: "007" becomes "7" and "000"
                // becomes "0".
                x = x.replaceFirst("^0+(?!$)", "");
                y = y.replaceFirst("^0+(?!$)", "");
                // Comparing lengths first orders digit runs of any size without parsing to int, so
                // no overflow: "99" has length 2 and sorts before "100" with length 3.
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        // When all shared pieces match, the one with more pieces is higher: "1.0" sorts before
        // "1.0.1".
        if (pa.length != pb.length) {
            return pa.length - pb.length;
        }
        // Last tie-break on the raw text makes "1.01" and "1.1" order consistently ("1.01" first).
        return a.compareTo(b);
    }

}
