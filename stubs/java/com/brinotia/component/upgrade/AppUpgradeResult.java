// Stand-in for the Brinotia upgrade SDK's AppUpgradeResult (not on any registry): the newest version offered.
package com.brinotia.component.upgrade;

public class AppUpgradeResult {
    public static class UpgradeInfo {
        public String version;
        public String updateMessage;
        public String downloadUrl;
        public long fileSize;
    }
}
