/*
 * Finds the name of the current process. It first reads /proc/<pid>/cmdline and, when that yields
 * nothing, matches the pid against ActivityManager's running processes. getProcessName caches its
 * answer in a static field. isMainProcess caches in App.currentProcessName and compares the name
 * with the application's package name, so it is true only in the process whose name equals the
 * package.
 */
package app.storage;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ProcessNameUtil {
    public static String cachedProcessName;

    public static String getProcessName(Context context) {
        // A non-empty cache skips both lookups; a null or empty cache sends every call through
        // them again.
        if (!TextUtils.isEmpty(cachedProcessName))
            return cachedProcessName;

        cachedProcessName = null;
        BufferedReader bufferedReader = null;
        try {
            int pid = android.os.Process.myPid();
            bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // The whole first line of cmdline is taken as the name; trim also strips NUL
            // characters, since they sort below space, so trailing zero padding is dropped.
            cachedProcessName = bufferedReader.readLine();
            if (!TextUtils.isEmpty(cachedProcessName)) cachedProcessName = cachedProcessName.trim();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!TextUtils.isEmpty(cachedProcessName))
            return cachedProcessName;


        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // When the service is unavailable, the package name is the value this method ends up
            // returning.
            if (activityManager == null) {
                cachedProcessName = context.getApplicationInfo().packageName;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
            // If no entry carries this pid, the cache keeps the null or empty value from the
            // cmdline read, and that is returned.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                if (appProcess.pid == pid) {
                    cachedProcessName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedProcessName;
    }

    /**
     * Returns false when App has no application or package name. The context parameter is used
     * only for the ActivityManager fallback.
     */
    public static boolean isMainProcess(Context context) {
        Application application = App.getApplication();
        if (application == null)
            return false;
        String packageName = application.getPackageName();
        if (packageName == null)
            return false;

        String processName = "";
        // A name already in App.currentProcessName, possibly set elsewhere, skips both lookups.
        if (!TextUtils.isEmpty(App.currentProcessName)) {
            processName = App.currentProcessName;
        } else {
            BufferedReader reader = null;
            try {
                File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                reader = new BufferedReader(new FileReader(cmdline));
                processName = reader.readLine();

                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
                processName = null;
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The cmdline result is stored even when null or empty; later calls treat that as
            // unset and repeat the lookup.
            App.currentProcessName = processName;
            if (TextUtils.isEmpty(processName)) {
                ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                int myPid = android.os.Process.myPid();

                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

                processName = null;
                for (int i = 0; i < processInfos.size(); i++) {
                    ActivityManager.RunningAppProcessInfo info = processInfos.get(i);

                    if (myPid == info.pid) {
                        processName = info.processName;

                        break;
                    }
                }

                App.currentProcessName = processName;
                // An unmatched pid becomes the empty string, so the final equals returns false
                // instead of comparing against null.
                processName = !TextUtils.isEmpty(processName) ? App.currentProcessName : "";
            } else {
                processName = App.currentProcessName;
            }
        }
        // Example: with package com.example, a process named com.example:push gives false and the
        // process com.example gives true.
        return packageName.equals(processName);
    }
}
