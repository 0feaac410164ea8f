/*
 * Static helpers for an Android app, with no shared flow except a few small chains. They cover
 * shell and process checks, toasts, SharedPreferences access, network and orientation queries,
 * hashing and gzip, Rx scheduling, SugarRecord naming rules, reflective reads of system settings,
 * APK Signing Block parsing, view measurement and click throttling, JSON-to-map conversion and
 * Base64 reshaping. getCurrentUid and hasSecondaryProcess both run commands through execShell,
 * which collects output with readStreamToString. readApkChannel chains findApkSigningBlock into
 * getApkSignatureBlockPairs, and jsonToMap, jsonObjectToMap and fromJsonValue recurse into one
 * another. Shared state is limited to the static fields: prefs and random are built on first use
 * and then reused, while toast is replaced on each showToast call. Many methods swallow exceptions
 * and return null, an empty string or a default instead of throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;

import com.belvitec.qjp.pelnovel.common.R;
import com.meituan.android.walle.SignatureNotFoundException;
import com.orm.dsl.Column;
import com.orm.dsl.Table;
import com.jakewharton.rxbinding3.view.RxView;
import com.orm.SugarRecord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.SafeWindowContext;
import app.datatracker.DataTracker;
import app.rx.RunnableConsumer;
import app.ui.click.BlockClickConsumer;
import app.common.DebugFlags;

/**
 * Holds only static members; the three public fields are process-wide state that any caller can
 * read or overwrite.
 */
public class AppUtils {
    /**
     * The package-named preferences file, opened by putStringPref or getStringPref on their first
     * call; after that the Context passed to either call is no longer used to open it.
     */
    public static SharedPreferences prefs;
    /**
     * Holds the most recent Toast built by showToast; each call overwrites it, and showCustomToast
     * does not touch it.
     */
    public static Toast toast;
    /**
     * Built on the first randomString call and reused for every later call.
     */
    public static Random random;

    /**
     * Result of getExternalStorageInfo; both sizes are in bytes, computed as block count times
     * block size.
     */
    public static class StorageInfo {
        public File directory;
        public long totalSize;
        public long availableSize;
    }

    public static String getCurrentUid() {
        // Reads this process's cgroup lines through a shell; an empty result means the command
        // failed or printed nothing, and the method then gives up with null.
        String content = execShell("cat /proc/self/cgroup");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // lastIndexOf takes the final occurrence, so when several cgroup lines mention a uid, the
        // last one wins.
        int uidIndex = content.lastIndexOf("uid");
        int pidIndex = content.lastIndexOf("/pid");
        if (uidIndex < 0) {
            return null;
        }
        // A missing "/pid" marker (or one at index 0) makes the number run to the end of the
        // content.
        if (pidIndex <= 0) {
            pidIndex = content.length();
        }
        // The +4 skips the three letters and one separator character. For content ending in
        // "uid_10123/pid_456", this yields "10123". This call sits before the try, so an exception
        // from it reaches the caller.
        String uid = content.substring(uidIndex + 4, pidIndex);
        try {
            String m = uid.replaceAll("\n", "");
            boolean flag = true;
            // Accepts only a non-empty run of digits; a sign, space or any other character makes
            // the result null.
            if (!TextUtils.isEmpty(m)) {
                for (int i = 0; i < m.length(); i++) {
                    if (!Character.isDigit(m.charAt(i))) {
                        flag = false;
                        break;
                    }
                }
            } else {
                flag = false;
            }
            if (flag) {
                // More digits than an int holds make parseInt throw, and the catch below turns
                // that into null.
                int ul = Integer.parseInt(m);
                // The parsed number is reduced by 10000 before formatting, so 10123 is passed on
                // as 123.
                uid = String.format(Locale.CHINA, "", ul - 10000);
            } else {
                uid = null;
            }
        } catch (Exception e) {
            uid = null;
        }
        return uid;
    }

    public static String execShell(String command) {
        Process process = null;
        BufferedOutputStream os = null;
        BufferedInputStream bis = null;
        try {
            // Any failure to start the process or to talk to it drops into the catch, and the
            // method returns an empty string.
            process = Runtime.getRuntime().exec("");
            os = new BufferedOutputStream(process.getOutputStream());
            bis = new BufferedInputStream(process.getInputStream());
            // The command is sent on the process's standard input followed by a newline, as one
            // line typed into it.
            os.write(command.getBytes());
            os.write('\n');
            os.flush();
            // Closing stdin here gives the process end of input, so it can exit and waitFor below
            // can return; output is read only after that exit.
            os.close();
            process.waitFor();
            return readStreamToString(bis);
        } catch (Exception localException) {

        } finally {
            // Cleanup runs on both paths; destroying the process makes sure it does not outlive
            // this call.
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable ignored) {
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return "";
    }


    public static boolean hasSecondaryProcess() {
        // Counts how many entries of a process listing belong to this process's uid string and
        // point at an existing app data directory; true only when there are at least two. Any
        // failure, including an empty uid or empty listing, returns false.
        try {
            String uid = getCurrentUid();
            if (TextUtils.isEmpty(uid)) {
                return false;
            }
            String ps = execShell("");
            if (TextUtils.isEmpty(ps)) {
                return false;
            }
            String[] array = ps.split("\n");
            if (array.length <= 0) {
                return false;
            }
            int count = 0;
            for (String p : array) {
                // contains is a plain substring test, so a uid string such as "12" also matches
                // lines that contain "123".
                if (p.contains(uid)) {
                    int spaceIndex = p.lastIndexOf(" ");
                    String pkg;
                    // With no space after position 0, the whole line is taken as the package name;
                    // otherwise the last space-separated token is.
                    if (spaceIndex <= 0) {
                        pkg = p.substring(0);
                    } else {
                        pkg = p.substring(spaceIndex + 1);
                    }
                    // Only lines whose name has a data directory on disk are counted. For example,
                    // two matching lines naming packages that both have a /data/data entry give
                    // count 2, and the method returns true.
                    File pkgFile = new File(String.format("/data/data/%s", pkg));
                    if (pkgFile.exists()) {
                        count++;
                    }
                }
            }

            return count > 1;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static String readStreamToString(BufferedInputStream stream) {
        // Reads in 512-byte chunks and decodes each one on its own with the platform default
        // charset.
        byte[] buffer = new byte[512];
        StringBuilder builder = new StringBuilder();
        try {
            int readLen;
            do {
                readLen = stream.read(buffer);
                if (readLen > 0) {
                    builder.append(new String(buffer, 0, readLen));
                }
            } while (readLen >= buffer.length);
        } catch (Exception ignored) {
        }
        return builder.toString();
    }

    public static StorageInfo getExternalStorageInfo() {
        File storage;
        // Both the writable "mounted" state and the read-only "mounted_ro" state count as usable
        // here; any other state returns null.
        String status = Environment.getExternalStorageState();
        boolean iswriteable = false;
        if ("mounted".equals(status) || "mounted_ro".equals(status)) {
            iswriteable = true;
        }
        if (iswriteable) {
            storage = Environment.getExternalStorageDirectory();
        } else {
            return null;
        }
        StorageInfo spaceInfo = new StorageInfo();
        spaceInfo.directory = storage;

        // blockSize is a long, so the products below are computed in long arithmetic: 1,000,000
        // blocks of 4096 bytes give 4,096,000,000 without int overflow.
        StatFs statFs = new StatFs(storage.getAbsolutePath());
        long blockSize = statFs.getBlockSize();
        long totalSize = statFs.getBlockCount() * blockSize;
        long availableSize = statFs.getAvailableBlocks() * blockSize;

        spaceInfo.totalSize = totalSize;
        spaceInfo.availableSize = availableSize;
        return spaceInfo;
    }

    public static void showCustomToast(Context context, String msg, int duration) {
        // Builds a centered toast from a custom layout through the SafeWindowContext wrapper, and
        // passes the duration through unchanged. There is no null or finishing check here;
        // showToastSafely adds those checks before calling this.
        SafeWindowContext wrapperContext = new SafeWindowContext(context);
        View toast = LayoutInflater.from(wrapperContext).inflate(R.layout.layout_qjp_toast, null);
        TextView tvMsg = (TextView) toast.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        Toast toastStart = new Toast(wrapperContext);
        toastStart.setView(toast);
        // 17 is the value of Gravity.CENTER, so the toast sits in the middle of the screen with no
        // offset.
        toastStart.setGravity(17, 0, 0);
        toastStart.setDuration(duration);
        toastStart.show();
    }

    public static void showToast(Context context, String content) {
        // A null context or null text returns without showing anything.
        if (context == null || content == null) {
            return;
        }

        // Inflates through the application context, so the toast does not depend on the lifetime
        // of the caller's Activity.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        try {
            if (appContext instanceof Activity) {
                if (((Activity) appContext).isFinishing()) {
                    return;
                }
            }
            SafeWindowContext wrapperContext = new SafeWindowContext(appContext);
            View toastLayout = LayoutInflater.from(wrapperContext).inflate(R.layout.layout_toast, null);
            TextView tvMsg = toastLayout.findViewById(R.id.textView);
            tvMsg.setText(content);

            // The new Toast replaces the shared static field, so after this call the field refers
            // to the toast shown here.
            toast = new Toast(wrapperContext);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastSafely(Context context, String content) {
        try {
            // Returns quietly on a null context or on an Activity that is finishing; everything
            // else goes to showCustomToast as a short toast.
            if (context == null) {
                return;
            }
            if ((context instanceof Activity)) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            showCustomToast(context, content, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        try {
            // The Context is used only on the first call to open the cached file; any Throwable,
            // including a null context at that point, drops the write silently.
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            // apply() updates the in-memory values at once and writes to disk in the background.
            editor.putString(key, value).apply();
        } catch (Throwable e) {
        }
    }

    public static String getStringPref(Context context, String key, String def) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            // A missing key yields def, but any Throwable yields an empty string rather than def.
            return prefs.getString(key, def);
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context is treated as online.
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts only an active network that is also connected; a network that is still connecting
        // returns false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        // There is no null check here, so a null context throws.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when the active connected network is of Wi-Fi type; mobile data or other types
        // return false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getLandscapeFlag(Context context) {
        // Returns 1 only for landscape orientation; portrait, undefined or a null context give 0.
        if (context == null) {
            return 0;
        }
        Configuration mConfiguration = context.getResources().getConfiguration();
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 1;
        } else {
            return 0;
        }
    }

    public static void setFullScreen(Activity activity, int flag) {
        if (activity == null) {
            return;
        }
        // Only unspecified or the opposite fixed orientation is overridden; any other requested
        // orientation (sensor modes, for example) is kept.
        int oriOrien = activity.getRequestedOrientation();
        Window window = activity.getWindow();
        // Flag 1 forces landscape and sets the window to fullscreen; any other value undoes both.
        if (flag == 1) {
            if (oriOrien == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ||
                    oriOrien == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (oriOrien == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ||
                    oriOrien == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            // The fullscreen flag is cleared through the window attributes and applied with
            // setAttributes; the no-limits layout flag is cleared separately on the next line.
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(lp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    public static String digestHex(String content) {
        String result = null;
        try {
            // Empty or null input returns an empty string, while any failure during hashing
            // returns null.
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            digest.update(content.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexStr = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                int b = 0xFF & aMessageDigest;
                // Pads each byte to two hex digits: a byte of 10 gives "0a" and a byte of -1
                // (0xFF) gives "ff".
                if (b < 0x10) hexStr.append(0);
                hexStr.append(Integer.toHexString(b));
            }
            result = hexStr.toString();
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static byte[] gzipCompress(final String content) {
        // Empty or null text returns null, while an IOException during compression returns an
        // empty array.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        byte[] bytes = content.getBytes();
        byte[] result = new byte[0];
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gos = null;
        try {
            baos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(baos);
            gos.write(bytes);
            // finish() writes the gzip trailer into baos; reading the bytes before it would give
            // truncated output.
            gos.finish();
            result = baos.toByteArray();
        } catch (IOException ignored) {
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (Throwable ignored) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return result;
    }

    public static Disposable scheduleInterval(Runnable runnable, long period) {
        // Runs the runnable at once and then every period milliseconds, delivered on the main
        // thread; a negative period is clamped to 0. The caller must dispose the returned
        // Disposable to stop it.
        return Observable.interval(0L, Math.max(0L, period), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RunnableConsumer(runnable));
    }

    public static String invokeGet(String propName) {
        try {
            // Calls a static get(String) method by reflection; a missing class or method, or a
            // failing call, returns null.
            return (String) Class.forName("").getMethod("get", String.class).invoke(null, propName);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void runAsync(Runnable runnable) {
        // Runs the runnable on the Android main-thread scheduler. With no error consumer, an
        // exception from the runnable goes to RxJavaPlugins.onError, and the dropped Disposable
        // means the work cannot be cancelled.
        Completable.fromRunnable(runnable).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static void postDelayed(Runnable runnable, long delayTime) {
        // A negative delay is clamped to 0. When the timer fires, runAsync moves the runnable onto
        // the main thread, and errors from the timer itself are ignored.
        Observable.timer(Math.max(delayTime, 0L), TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> runAsync(runnable), e -> {});
    }

    public static void debugLog(String tag, String msg) {
        // Logs only while DataTracker.fallback is true; otherwise the message is dropped.
        if (DataTracker.fallback) {
            Log.d(tag, msg);
        }
    }

    public static void errorLog(String tag, String msg) {
        if (DataTracker.fallback) {
            Log.e(tag, msg);
        }
    }

    public static final boolean isBitmaskSet(final int val, final int mask) {
        // Zero in either argument gives false, and the signs must match. For example, val 7 with
        // mask 5 gives 7 & 5 == 5, so true, but val -1 with mask 1 gives false even though the bit
        // is set.
        return val != 0 && mask != 0
                && (val == 0 && mask == 0 || (val > 0 && mask > 0 || val < 0 && mask < 0) && (val & mask) == mask);
    }

    public static String normalizeMac(String mac) {
        if (mac == null || mac.isEmpty()) {
            return "";
        }
        // Removes every colon and lowercases the rest with the default locale: "AA:BB:CC" becomes
        // "aabbcc"; null or empty input becomes an empty string.
        return mac.replaceAll(":", "").toLowerCase();
    }

    /**
     * 获取MetaData字段的值
     */
    public static String getMetaDataString(Context context, String appName) {
        // Returns null when the package lookup fails, when the app has no meta-data Bundle (the
        // NullPointerException is caught) or when the key is absent.
        PackageManager pm = context.getPackageManager();
        ApplicationInfo roInfo;
        String configValue = null;

        try {
            roInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle roBundle = roInfo.metaData;
            configValue = roBundle.getString(appName);
        } catch (Exception e) {
            Log.d("sugar", "Couldn't find config value: " + appName);
        }
        return configValue;
    }

    public static String findFilesContaining(String patternStr) {
        // Works only when DebugFlags.enabled is set; otherwise it returns an empty string without
        // touching storage.
        if (!DebugFlags.enabled) {
            return "";
        }

        try {
            // Looks only one level down: the direct child folders of the external storage root,
            // then their immediate children, with no deeper recursion.
            File[] roots = Environment.getExternalStorageDirectory().listFiles();
            StringBuilder foundPathStr = new StringBuilder();

            for (File currentFile : roots) {
                if (currentFile.isDirectory()) {
                    if (currentFile.listFiles() == null) {
                        continue;
                    }
                    if (!currentFile.getName().contains("")) {
                        continue;
                    }
                    File[] childs = currentFile.listFiles();
                    for (File child : childs) {
                        if (child.getName().contains(patternStr)) {
                            // The length check runs before each append, so the result can pass
                            // 2048 characters by one path and one separator. Once over, each later
                            // folder stops at its first match.
                            if (foundPathStr.length() > 2048) {
                                break;
                            }
                            // Matches are joined with "$$$". For example, two hits give
                            // "p/a$$$p/b$$$", and the trailing separator is cut below to leave
                            // "p/a$$$p/b".
                            foundPathStr.append(child.getPath()).append("$$$");
                        }
                    }
                }
            }
            String str = foundPathStr.toString();
            if (str.endsWith("$$$")) {
                str = str.substring(0, str.length() - 3);
            }
            return str;
        } catch (Exception e) {
            // Any exception, such as a null listing of the storage root, turns into an empty
            // string.
            return "";
        }
    }

    public static boolean deleteRecursively(String path) {
        String filePath = path;
        // The trailing separator is added so a path given with or without one names the same
        // directory.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // Returns false for a missing path or a plain file; only directories are deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                String pathStr = files[i].getAbsolutePath();
                File file = new File(pathStr);
                // The file is checked again just before deletion; if it has vanished since the
                // listing, that counts as a failure.
                if (file.isFile() && file.exists()) {
                    flag = file.delete();
                } else {
                    flag = false;
                }
                // The first failure stops the walk, so a failed call can leave part of the tree
                // deleted.
                if (!flag) {
                    break;
                }
            } else {
                // Subdirectories are emptied recursively before their parent; the directory itself
                // is removed last, and only if everything inside it went.
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }
        //删除当前目录
        return dirFile.delete();
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28. Negative values truncate toward zero instead, so -10 dp gives -27.
        return (int) (dp * scale + 0.5f);
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String randomString(int length) {
        // The generator is created once, preferring the strong SecureRandom on API 26+ and falling
        // back to a default SecureRandom when that is unavailable.
        if (random == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    random = SecureRandom.getInstanceStrong();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            if (random == null) {
                random = new SecureRandom();
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // The alphabet holds 26 upper-case letters, 26 lower-case letters and 10 digits, so
            // nextInt(62) can reach every character; a length of zero or less returns an empty
            // string.
            builder.append("ABCDEFGHIJKLNMOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        return builder.toString();
    }

    /**
     * 获取保存的整型值
     */
    public static int getIntPref(Context context, String classTag, String pref) {
        // Reads from a fixed preferences file rather than the cached prefs field; the key is
        // classTag, a dot and pref, and a missing value reads as 0.
        return context
                .getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE)
                .getInt(classTag + "." + pref, 0);
    }


    /**
     * 判断权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // Before API 23, permissions are granted at install time, so this always returns true
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            // Checks the app's own package; any failure from the package manager is reported as
            // not granted.
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) ==
                    PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignored) {
            return false;
        }
    }


    /**
     * 保存字符串
     */
    public static void putStringInPrefs(Context context, String prefsName, String key, String value) {
        // Opens the named file on every call and writes asynchronously with apply().
        context
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * 保存整型值
     */
    public static void putIntPref(Context context, String prefsName, String key, int value) {
        // Same pattern as putStringInPrefs, for int values.
        context
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static boolean getThroughMessageSwitch(Context context, String pkgName) {
        // The key is built from the package name; setThroughMessageSwitch writes the same key, and
        // a switch that was never set reads as on.
        String pref = "switch_through_message_" + pkgName;
        return context
                .getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE)
                .getBoolean(pref, true);
    }

    public static void setThroughMessageSwitch(Context context, String pkgName, boolean enabled) {
        String pref = "switch_through_message_" + pkgName;
        context.getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE).edit()
                .putBoolean(pref, enabled).apply();
    }

    public static boolean isNotificationSwitchOn(Context context, String pkgName) {
        // Shares the fixed file with the methods above and defaults to on; setNotificationSwitch
        // below writes the same key.
        String pref = "switch_notification_message_" + pkgName;
        return context.getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE).getBoolean(pref, true);
    }

    public static void setNotificationSwitch(Context context, String pkgName, boolean enabled) {
        String pref = "switch_notification_message_" + pkgName;
        context.getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE).edit()
                .putBoolean(pref, enabled).apply();
    }

    public static int getNotificationTaskId(Context context, String pkgName) {
        // Keys are prefixed with the package name and a dot; missing values read as 0.
        return context.getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE)
                .getInt(pkgName + ".notification_push_task_id", 0);
    }

    public static int getNotificationId(Context context, String pkgName) {
        return context.getSharedPreferences("mz_push_preference", Context.MODE_PRIVATE)
                .getInt(pkgName + ".notification_id", 0);
    }

    public static String getPushId(Context context, String pkgName) {
        // Reads the value that putPushId stores: same file name and the same pkgName + "_pushId"
        // key, defaulting to an empty string.
        String key = pkgName + "_" + "pushId";
        return context.getSharedPreferences("", Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getPushIdExpireTime(Context context, String pkgName) {
        // Pairs with putPushIdExpireTime; a value that was never stored reads as 0.
        String key = pkgName + "_" + "pushId_expire_time";
        return context.getSharedPreferences("", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putPushId(Context context, String pushId, String pkgName) {
        AppUtils.putStringInPrefs(context, "", pkgName + "_" + "pushId", pushId);
    }

    public static void putPushIdExpireTime(Context context, int expireTime, String pkgName) {
        AppUtils.putIntPref(context, "", pkgName + "_" + "pushId_expire_time", expireTime);
    }

    public static int getBigviewDefaultView(Context context) {
        // Each of these lookups resolves a resource by name through getResId, and a name that is
        // not found resolves to 0.
        return getResId(context, "push_big_bigview_defaultView", "");
    }

    public static int getBigtextDefaultView(Context context) {
        return getResId(context, "push_big_bigtext_defaultView", "");
    }

    public static int getBigNotificationDate(Context context) {
        return getResId(context, "push_big_notification_date", "");
    }

    public static int getBigNotificationIcon(Context context) {
        return getResId(context, "push_big_notification_icon", "");
    }

    public static int getBigNotificationTitle(Context context) {
        return getResId(context, "push_big_notification_title", "");
    }


    public static int getPureBigViewExpanded(Context context) {
        return getResId(context, "push_pure_bigview_expanded", "");
    }

    public static int getPureBigViewBanner(Context context) {
        return getResId(context, "push_pure_bigview_banner", "");
    }

    private static int getResId(Context context, String name, String type) {
        // Looks the name up in this app's own package; getIdentifier returns 0 when no resource
        // matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getColumnName(Field field) {
        String columnName;
        // An explicit @Column name is used exactly as written; without it, the field name goes
        // through toSnakeCase.
        if (field.isAnnotationPresent(Column.class)) {
            Column column = field.getAnnotation(Column.class);
            columnName = column.name();
        } else {
            columnName = toSnakeCase(field.getName());
        }
        return columnName;
    }

    public static String getTableName(Class<?> type) {
        String tableName;
        if (type.isAnnotationPresent(Table.class)) {
            Table table = type.getAnnotation(Table.class);
            // When @Table is present but gives no name, the class name is converted just as for an
            // unannotated class.
            tableName = "".equals(table.name()) ? toSnakeCase(type.getSimpleName()) : table.name();
        } else {
            tableName = toSnakeCase(type.getSimpleName());
        }
        return tableName;
    }

    public static String toSnakeCase(String camelCase) {
        if (camelCase.equalsIgnoreCase("")) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        char[] chars = camelCase.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // before and next use 0 at the string edges, which is neither a letter nor a digit, so
            // edge characters never trigger an underscore.
            char before = (i > 0) ? chars[i - 1] : 0;
            char current = chars[i];

            char next = (i < chars.length - 1) ? chars[i + 1] : 0;

            // The first character and every lowercase letter or digit are uppercased. Any later
            // character that is not a letter or digit, an underscore for example, is dropped, so
            // "user_name" gives "USERNAME".
            if (i == 0 || Character.isLowerCase(current) || Character.isDigit(current)){
                result.append(Character.toUpperCase(current));
            } else if (Character.isUpperCase(current)) {
                // Only an uppercase letter that follows a letter or digit can start a new word;
                // after anything else it is appended with no underscore.
                if (Character.isLetterOrDigit(before)){
                // word boundary
                    if (Character.isLowerCase(before)) {
                        // A lowercase-to-uppercase step marks a boundary: "userID" becomes "USER"
                        // then "_I" then "D", giving "USER_ID".
                        result
                                .append('_')
                                .append(current);
                    }else if ((next > 0) && Character.isLowerCase(next)) {
                        // Inside an uppercase run, the last capital before a lowercase letter
                        // starts the new word: "HTTPServer" gives "HTTP_SERVER", and "v2Name"
                        // gives "V2_NAME".
                        result
                                .append('_')
                                .append(current);
                    }else {
                        result.append(current);
                    }
                }else {
                 result.append(current);
                }

            }

        }
        return result.toString();
    }

    public static String getSqlType(Class<?> type) {
        String sqlType;
        // Whole-number and boolean types map to INTEGER, as do non-primitive SugarRecord
        // subclasses; date and calendar types map to a nullable INTEGER.
        if (type.equals(Boolean.class) || type.equals(boolean.class) || type.equals(Integer.class) || type.equals(int.class) || type.equals(Long.class) || type.equals(long.class) || (!type.isPrimitive() && SugarRecord.class.isAssignableFrom(type))) {
            sqlType = "INTEGER";
        } else if (type.equals(java.util.Date.class) || type.equals(java.sql.Date.class) || type.equals(java.util.Calendar.class)) {
            sqlType = "INTEGER NULL";
        } else if (type.getName().equals("")) {
            sqlType = "BLOB";
        } else if (type.equals(Double.class) || type.equals(double.class) || type.equals(Float.class) || type.equals(float.class)) {
            sqlType = "FLOAT";
        } else if (type.equals(String.class) || type.equals(char.class) || type.equals(BigDecimal.class)) {
            sqlType = "TEXT";
        } else {
            // Types not listed, such as short, byte or boxed Character, get an empty type string.
            sqlType = "";
        }
        return sqlType;
    }

    @SuppressLint("PrivateApi")
    public static String getSecureSetting(Context context, String setting) {
        // Routes the lookup through hidden APIs by reflection. Keys moved to global settings or to
        // lock settings take their own paths, and everything else is read from the Secure settings
        // cache. Any Throwable gives an empty string.
        try {
            // 获取到 ContentResolver
            ContentResolver resolver = context.getContentResolver();

            // 使用反射获取 UserId
            Class<?> userHandleClass = Class.forName("android.os.UserHandle");
            @SuppressLint("SoonBlockedPrivateApi") Method getUserIdMethod = userHandleClass.getDeclaredMethod("getUserId", int.class);
            getUserIdMethod.setAccessible(true);
            // Android packs the user into the uid as uid / 100000, so a uid of 1010123 gives user
            // 10.
            int userId = (int) getUserIdMethod.invoke(null, android.os.Process.myUid());

            // 获取通过反射获取系统Settings对象
            Class<?> settingsClazz;
            // The sets start empty, so a failed reflective read below leaves contains() false
            // instead of throwing.
            HashSet<String> MOVED_TO_SECURE = new HashSet<>();
            HashSet<String> MOVED_TO_LOCK_SETTINGS = new HashSet<>();
            HashSet<String> MOVED_TO_GLOBAL = new HashSet<>();
            try {
                settingsClazz = Class.forName("android.provider.Settings$Global");
                Field field = settingsClazz.getDeclaredField("MOVED_TO_SECURE");
                field.setAccessible(true);
                MOVED_TO_SECURE = (HashSet<String>) field.get(settingsClazz);
            } catch (Exception e) {
            }
            try {
                settingsClazz = Class.forName("android.provider.Settings$Secure");
                Field f2 = settingsClazz.getDeclaredField("MOVED_TO_LOCK_SETTINGS");
                f2.setAccessible(true);
                MOVED_TO_LOCK_SETTINGS = (HashSet<String>) f2.get(settingsClazz);
            } catch (Exception e) {
            }

            try {
                settingsClazz = Class.forName("android.provider.Settings$Secure");
                Field f3 = settingsClazz.getDeclaredField("MOVED_TO_GLOBAL");
                f3.setAccessible(true);
                MOVED_TO_GLOBAL = (HashSet<String>) f3.get(settingsClazz);
            } catch (Exception e) {
            }
            // A key listed as moved to Secure skips both special routes and is read from the
            // Secure cache at the end.
            if (!(MOVED_TO_SECURE.contains(setting))) {
                if (MOVED_TO_GLOBAL.contains(setting)) {
                    settingsClazz = Class.forName("android.provider.Global");
                    Method f2 = settingsClazz.getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
                    f2.setAccessible(true);
                    return (String) f2.invoke(null, resolver, setting, userId);
                } else if (MOVED_TO_LOCK_SETTINGS.contains(setting)) {
                    settingsClazz = Class.forName("android.os.ServiceManager");
                    Method f1 = settingsClazz.getDeclaredMethod("getService");
                    f1.setAccessible(true);
                    IBinder iBinder = (IBinder) f1.invoke(null, "lock_settings");

                    Class<?> clazz = Class.forName("com.android.internal.widget.ILockSettings$Stub");
                    Method m1 = clazz.getDeclaredMethod("asInterface", IBinder.class);
                    m1.setAccessible(true);
                    Object lockSetting = m1.invoke(null, iBinder);

                    int uid = android.os.Process.myUid();
                    boolean useLockSetting = false;
                    // Uid 1000 is the system uid; when running as it, the lock-settings read below
                    // is skipped.
                    if (uid == 1000) {
                        useLockSetting = true;
                    }
                    if (MOVED_TO_LOCK_SETTINGS.contains(setting) && (lockSetting != null) && !useLockSetting) {
                        Method m3 = lockSetting.getClass().getDeclaredMethod("getString", String.class, String.class, int.class);
                        return (String) m3.invoke(setting, "0", userId);
                    }
                }
            }

            // 执行对应方法
            settingsClazz = Class.forName("android.provider.Settings$Secure");
            // The final path reads through the name/value cache held in a static field of
            // Settings.Secure, passing the resolver, the key and the user id from above.
            Field field = settingsClazz.getDeclaredField("sNameValueCache");
            field.setAccessible(true);
            Object sNameValueCache = field.get(null);
            Method method = sNameValueCache.getClass().getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
            return (String) method.invoke(sNameValueCache, resolver, setting, userId);
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getSecureStringForUser(Context context, String setting) {
        // A shorter variant that calls the hidden static Settings.Secure.getStringForUser
        // directly, without the moved-key routing; any failure gives an empty string.
        try {
            // 获取到 ContentResolver
            ContentResolver resolver = context.getContentResolver();

            // 使用反射获取 UserId
            Class<?> userHandleClass = Class.forName("android.os.UserHandle");
            Method getUserIdMethod = userHandleClass.getDeclaredMethod("getUserId", int.class);
            getUserIdMethod.setAccessible(true);
            int userId = (int) getUserIdMethod.invoke(null, android.os.Process.myUid());

            // 获取通过反射获取系统Settings对象
            Class<?> settingsClazz = Class.forName("android.provider.Settings$Secure");
            // 执行对应方法
            Method m2 = settingsClazz.getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
            m2.setAccessible(true);
            return (String) m2.invoke(null, resolver, setting, userId);
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean hasRequestBody(String method) {
        // The match is exact and case-sensitive, so "post" returns false; a null method throws.
        return method.equals("POST")
                || method.equals("PUT")
                || method.equals("PATCH")
                || method.equals("PROPPATCH") //WebDAV
                || method.equals("REPORT"); //WebDAV
    }

    public static int computeTargetSize(int dstSize, int complementaryDstSize,
                                         int srcSize, int complementarySrcSize, ImageView.ScaleType scaleType) {
        // If no dominant value at all, just return the actual.
        if ((dstSize == 0) && (complementaryDstSize == 0)) {
            return srcSize;
        }

        // If ScaleType.FIT_XY fill the whole rectangle, ignore ratio.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (dstSize == 0) {
                return srcSize;
            }
            return dstSize;
        }

        // If dstSize is overwhelmed, use complementary dst size to
        // compute real dst size.
        if (dstSize == 0) {
            // Scales the source by the other axis's ratio: a source of 400 by 200 with targets 0
            // and 100 gives 400 * (100 / 200) = 200. A zero complementarySrcSize divides by zero
            // in double arithmetic, and the int cast then saturates.
            return (int) (srcSize * ((double) complementaryDstSize / complementarySrcSize));
        }

        // If complementary dst size is overwhelmed, just return dstSize.
        if (complementaryDstSize == 0) {
            return dstSize;
        }

        // Aspect ratio of the source.
        double srcRatio = (double) complementarySrcSize / srcSize;

        /*
        When scaleType is center-crop, the target must cover the complementary dst size.
         */
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            double complementary = complementaryDstSize;
            return dstSize * srcRatio < complementary ? (int) (complementary / srcRatio) : dstSize;
        }
        double complementary = complementaryDstSize;
        // Other scale types fit inside the bounds instead. With ratio 0.5 and targets 300 and 100:
        // 300 * 0.5 = 150 > 100, so the result is 100 / 0.5 = 200.
        return dstSize * srcRatio > complementary ? (int) (complementary / srcRatio) : dstSize;
    }

    public static void copyDirectory(String spath, String dpath) {
        // Copies files in 5 KB chunks and recurses into subfolders. Existing destination files are
        // overwritten, and the first exception, such as a missing source folder whose listing is
        // null, stops the whole copy and is printed.
        try {

            //如果目标文件夹不存在，则新建之
            new File(dpath).mkdirs();

            //读取源文件夹中文件名列表，存储在数组中
            String[] file = new File(spath).list();

            //先声明个文件
            File temp;

            //循环读取文件夹中文件个数
            for (int i = 0; i < file.length; i++) {
                //如果文件夹以文件路径加文件命名,否则为文件夹路径加\文件命名
                String path = java.io.File.separator;
                // Accepts a source path with or without a trailing separator, so the joined path
                // never gets a double separator.
                if (spath.endsWith(path)) {
                    temp = new File(spath + file[i]);
                } else {
                    temp = new File(spath + java.io.File.separator + file[i]);
                }
                //如果temp是文件
                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream out = new FileOutputStream(dpath + "/" +
                            (temp.getName()).toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    out.flush();
                    out.close();
                    input.close();
                }
                //如果temp是文件夹
                else if (temp.isDirectory()) {
                    // Subfolders are joined with "/" on both sides, and the destination folder is
                    // created at the start of the recursive call.
                    copyDirectory(spath + "/" + file[i], dpath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel apkChannel) throws IOException, SignatureNotFoundException {
        // Returns the whole signing block, from its leading size field through its footer,
        // together with its file offset. Format errors throw IOException or
        // SignatureNotFoundException.
        long apkSize = apkChannel.size();
        // The ZIP End of Central Directory record is at least 22 bytes long
        if (apkSize < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }

        // Scan backwards for the EOCD record, allowing an archive comment of up to 65535 bytes
        long maxEocdOffset = apkSize - 22L;
        long maxCommentSize = Math.min(maxEocdOffset, 65535L);
        int commentSize = 0;
        // Tries each possible comment length from 0 up. For a 1000-byte file with no comment, the
        // first probe is at offset 978, and an accepted record needs both the signature and a
        // comment-length field equal to that guess.
        while (true) {
            if (commentSize > maxCommentSize) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdOffset = maxEocdOffset - commentSize;
            ByteBuffer eocdByteBuffer = ByteBuffer.allocate(4);
            apkChannel.position(eocdOffset);
            apkChannel.read(eocdByteBuffer);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            eocdByteBuffer.order(order);
            // EOCD signature 0x06054b50
            if (eocdByteBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                apkChannel.position(eocdOffset + 20L);
                apkChannel.read(commentLengthBuffer);
                commentLengthBuffer.order(order);
                short commentLength = commentLengthBuffer.getShort(0);
                if (commentLength == commentSize) {
                    // Offset of the central directory, stored 6 bytes before the comment
                    ByteBuffer cdOffsetBuffer = ByteBuffer.allocate(4);
                    cdOffsetBuffer.order(order);
                    // size - commentLength - 6 is the EOCD offset plus 16, where the central
                    // directory offset is stored.
                    apkChannel.position(apkChannel.size() - commentLength - 6L);
                    apkChannel.read(cdOffsetBuffer);
                    long centralDirOffset = cdOffsetBuffer.getInt(0);
                    if (centralDirOffset < 32L) {
                        throw new SignatureNotFoundException(
                                "APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
                    }

                    // The APK Signing Block immediately precedes the Central Directory
                    apkChannel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    apkChannel.read(footer);
                    footer.order(order);
                    // The 16 bytes after the size field in the footer must equal the signing
                    // block's magic value; otherwise there is no block before the central
                    // directory.
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new SignatureNotFoundException(
                                "No APK Signing Block before ZIP Central Directory");
                    }
                    long apkSignatureBlockSize = footer.getLong(0);
                    // The size must cover at least the 24-byte footer and at most 2147483639, so
                    // that adding the 8-byte leading size field still fits in an int: 2147483639 +
                    // 8 = 2147483647.
                    if (apkSignatureBlockSize < footer.capacity() || apkSignatureBlockSize > 2147483639L) {
                        throw new SignatureNotFoundException(
                                "APK Signing Block size out of range: " + apkSignatureBlockSize);
                    }
                    // The size field does not count itself, so the full block is 8 bytes longer
                    // than the stored size.
                    int totalSize = (int) (8L + apkSignatureBlockSize);
                    long apkSignatureBlockOffset = centralDirOffset - totalSize;
                    if (apkSignatureBlockOffset < 0L) {
                        throw new SignatureNotFoundException(
                                "APK Signing Block offset out of range: " + apkSignatureBlockOffset);
                    }
                    apkChannel.position(apkSignatureBlockOffset);
                    ByteBuffer apkSigBlk = ByteBuffer.allocate(totalSize);
                    apkChannel.read(apkSigBlk);
                    apkSigBlk.order(order);
                    long apkSignatureBlockSizeInHeader = apkSigBlk.getLong(0);
                    // The size at the start of the block must equal the one in the footer; a
                    // mismatch means the bytes found are not one consistent block.
                    if (apkSignatureBlockSizeInHeader != apkSignatureBlockSize) {
                        throw new SignatureNotFoundException(
                                "APK Signing Block sizes in header and footer do not match: "
                                        + apkSignatureBlockSizeInHeader + "" + apkSignatureBlockSize);
                    }
                    Long blockOffset = apkSignatureBlockOffset;
                    return new Pair<>(apkSigBlk, blockOffset);
                }
            }
            commentSize++;
        }
    }

    public static Map<Integer, ByteBuffer> getApkSignatureBlockPairs(ByteBuffer apkSignatureBlock) throws SignatureNotFoundException {

        // The caller must hand in a little-endian buffer, which findApkSigningBlock sets on the
        // buffer it returns.
        if (apkSignatureBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }

        // The pairs lie between the 8-byte leading size and the 24-byte footer: a capacity of 100
        // leaves bytes 8 through 75, which is 68 bytes.
        int end = apkSignatureBlock.capacity() - 24;
        int start = 8;
        if (end < start) {
            throw new IllegalArgumentException("end < start: " + end + " < " + start);
        }
        int capacity = apkSignatureBlock.capacity();
        if (end > apkSignatureBlock.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        int originalLimit = apkSignatureBlock.limit();
        int originalPosition = apkSignatureBlock.position();
        ByteBuffer pairsBuffer;

        try {
            apkSignatureBlock.position(0);
            apkSignatureBlock.limit(end);
            apkSignatureBlock.position(start);
            pairsBuffer = apkSignatureBlock.slice();
            pairsBuffer.order(apkSignatureBlock.order());
        } finally {
            // Restores the caller's position and limit, so the input buffer looks unchanged after
            // slicing.
            apkSignatureBlock.position(0);
            apkSignatureBlock.limit(originalLimit);
            apkSignatureBlock.position(originalPosition);
        }

        // Keeps the order the ids appear in; a repeated id replaces the earlier value but keeps
        // its first place in the order.
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairsBuffer.hasRemaining()) {
            entryCount++;
            if (pairsBuffer.remaining() < 8) {
                throw new SignatureNotFoundException(
                        "Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long lenLong;
            //size
            lenLong = pairsBuffer.getLong();
            // Each entry length counts the 4-byte id plus the value, so it must be at least 4 and
            // must fit in an int.
            if ((lenLong < 4) || (lenLong > Integer.MAX_VALUE)) {
                throw new SignatureNotFoundException(
                        "APK Signing Block entry #" + entryCount
                                + " size out of range: " + lenLong);
            }
            int len = (int) lenLong;
            // The next entry's start is computed before the id is read, so it lands past both the
            // id and the value.
            int nextEntryPos = pairsBuffer.position() + len;
            if (len > pairsBuffer.remaining()) {
                throw new SignatureNotFoundException(
                        "APK Signing Block entry #" + entryCount
                                + " size out of range: " + len
                                + ", available: " + pairsBuffer.remaining());
            }
            //id
            Integer id = pairsBuffer.getInt();
            int dataSize = len - 4;
            if (dataSize < 0) {
                throw new IllegalArgumentException("size: " + dataSize);
            }
            int originalLimit2 = pairsBuffer.limit();
            int position2 = pairsBuffer.position();
            int limit = position2 + dataSize;
            // The first test catches int overflow in position2 + dataSize; the second catches a
            // value that would run past the buffer.
            if (limit < position2 || limit > originalLimit2) {
                throw new BufferUnderflowException();
            }
            ByteBuffer value;
            pairsBuffer.limit(limit);
            try {
                // The value is a slice that shares the block's bytes rather than a copy; the limit
                // is restored in the finally block either way.
                value = pairsBuffer.slice();
                value.order(pairsBuffer.order());

                pairsBuffer.position(limit);
            } finally {
                pairsBuffer.limit(originalLimit2);
            }
            idValues.put(id, value);
            // Move on to the next entry.
            pairsBuffer.position(nextEntryPos);
        }
        return idValues;
    }

    public static byte[] base64Decode(String raw) {
        try {
            // Flag 8 is Base64.URL_SAFE, so the input uses '-' and '_'; malformed input prints the
            // stack trace and returns null.
            return android.util.Base64.decode(raw, 8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String readApkChannel(File apkFile) {
        Map<Integer, ByteBuffer> piars = null;
        RandomAccessFile ra = null;
        FileChannel fc = null;
        // Any IO or format error leaves piars null, and the method then returns null; the channel
        // and the file are closed on every path.
        try {
            ra = new RandomAccessFile(apkFile, "");
            fc = ra.getChannel();
            Pair<ByteBuffer, Long> apkSign = findApkSigningBlock(fc);
            piars = getApkSignatureBlockPairs(apkSign.first);
        } catch (IOException e) {

        } catch (SignatureNotFoundException e) {

        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {

                }
            }
            if (ra != null) {
                try {
                    ra.close();
                } catch (IOException e) {

                }
            }
        }

        byte[] valuebQID = null;
        if (piars != null) {
            final int BLOCK_ID_OF_WALLE = 0x71777777;

            // Only the entry with this id is read; a block without it also returns null.
            ByteBuffer walleValue = piars.get(BLOCK_ID_OF_WALLE);
            if (walleValue != null) {
                // The value is a slice of a heap buffer, so array() is the whole block's array;
                // adding arrayOffset to the slice's position and limit copies exactly the value
                // bytes.
                byte[] array = walleValue.array();
                int arrayOffset = walleValue.arrayOffset();
                valuebQID = Arrays.copyOfRange(array, arrayOffset + walleValue.position(), arrayOffset + walleValue.limit());
            }

        }

        String id = null;
        if (valuebQID != null) {
            try {
                // The value bytes are decoded as UTF-8 text.
                id = new String(valuebQID, UTF8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return id;
    }

    private final static String UTF8 = "UTF-8";

    @NotNull
    public static final View inflate(@NotNull ViewGroup group, @LayoutRes int layoutId, boolean attachToRoot) {
        // A layoutId of -1 inflates nothing and returns the group itself.
        if (layoutId == -1) {
            return group;
        }
        // With attachToRoot true, LayoutInflater returns the group rather than the new child view.
        View view = LayoutInflater.from(group.getContext()).inflate(layoutId, group, attachToRoot);
        return view;
    }

    public static final void logInfo(@NotNull Object o) {
        // String.valueOf lets null log as "null" instead of throwing.
        Log.i("DslTabLayout", String.valueOf(o));
    }

    public static final int atMostMeasureSpec(int size) {
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, and 1073741824 (1 << 30) in
        // the next method is MeasureSpec.EXACTLY.
        return View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
    }

    public static final int exactlyMeasureSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    public static final void setVisible(@NotNull View view, boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    @Nullable
    public static final Drawable tintDrawable(@Nullable Drawable drawable, int color) {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables that share the same source.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        wrapped.setTint(color);
        return wrapped;
    }

    /**
     * 根据比例字符串计算子视图在父视图或屏幕中的偏移
     */
    @NotNull
    public static final int[] resolveOffset(@NotNull View view, @Nullable String xStr, @Nullable String yStr,
            int parentWidth, int parentHeight, int childWidth, int childHeight) {
        // Each coordinate stays -1 unless its string parses. One suffix form scales by the screen
        // size minus the child size, and the other by the parent size minus the child size. For
        // example, ratio 0.5 with a 1080-pixel screen and a 200-pixel child gives (int)(0.5 * 880)
        // = 440.
        int[] offset = {-1, -1};
        if (TextUtils.isEmpty(xStr) && TextUtils.isEmpty(yStr)) {
            return offset;
        }
        if (!TextUtils.isEmpty(xStr)) {
            if (StringsKt.endsWith(xStr, "", true)) {
                Float ratio = StringsKt.toFloatOrNull(StringsKt.replace(xStr, "", "", true));
                if (ratio != null) {
                    float value = ratio;
                    offset[0] = (int) (value * (view.getContext().getResources().getDisplayMetrics().widthPixels - childWidth));
                }
            } else if (StringsKt.endsWith(xStr, "", true)) {
                Float ratio = StringsKt.toFloatOrNull(StringsKt.replace(xStr, "", "", true));
                if (ratio != null) {
                    offset[0] = (int) (ratio * (parentWidth - childWidth));
                }
            }
        }
        if (!TextUtils.isEmpty(yStr)) {
            if (StringsKt.endsWith(yStr, "", true)) {
                Float ratio = StringsKt.toFloatOrNull(StringsKt.replace(yStr, "", "", true));
                if (ratio != null) {
                    float value = ratio;
                    offset[1] = (int) (value * (view.getContext().getResources().getDisplayMetrics().heightPixels - childHeight));
                }
            } else if (StringsKt.endsWith(yStr, "", true)) {
                Float ratio = StringsKt.toFloatOrNull(StringsKt.replace(yStr, "", "", true));
                if (ratio != null) {
                    offset[1] = (int) (ratio * (parentHeight - childHeight));
                }
            }
        }
        return offset;
    }

    /**
     * 点击防抖，500毫秒内只响应第一次点击
     */
    @SuppressLint("CheckResult")
    public static final <T extends View> void throttleClick(@NotNull T view, @NotNull Function1<? super T, Unit> block) {
        // Lets through only the first click in each 500 ms window. RxView installs its own click
        // listener, replacing any listener already on the view, and the subscription is not kept,
        // so it cannot be disposed here.
        RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new BlockClickConsumer(block, view));
    }

    public static final <T extends View> void setOnClick(@NotNull T view, @NotNull Function1<? super T, Unit> block) {
        // An alias that forwards to throttleClick with the same 500 ms window.
        throttleClick(view, block);
    }

    public static final <T extends View> void setClickListener(@NotNull T view, @NotNull Function1<? super T, Unit> block) {
        // Another alias for throttleClick.
        throttleClick(view, block);
    }

    public static final int evaluateColor(float fraction, int startColor, int endColor) {
        // The fraction is clamped to 0..1, and each ARGB channel is interpolated on its own with
        // truncation toward zero.
        float f = MathUtils.clamp(fraction, 0.0F, 1.0F);
        int startA = startColor >> 24 & 0xff;
        int startR = startColor >> 16 & 0xff;
        int startG = startColor >> 8 & 0xff;
        int startB = startColor & 0xff;
        // Addition binds tighter than the shifts, so each channel sum is shifted as a whole. Going
        // from 0xFF000000 to 0xFFFFFFFF at 0.5 gives red 0 + (int)127.5 = 127, so the result is
        // 0xFF7F7F7F; a falling channel from 255 to 0 gives 255 - 127 = 128.
        return startA + (int) (((endColor >> 24 & 0xff) - startA) * f) << 24
                | startR + (int) (((endColor >> 16 & 0xff) - startR) * f) << 16
                | startG + (int) (((endColor >> 8 & 0xff) - startG) * f) << 8
                | startB + (int) (f * ((endColor & 0xff) - startB));
    }

    public static Object fromJsonValue(Object value) {
        try {
            ArrayList<Object> list = null;
            if (value != null) {
                // Arrays turn into ArrayLists converted element by element, and objects into maps
                // through jsonObjectToMap.
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    if (array != null) {
                        list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            Object item = array.get(i);
                            if (item != null) {
                                list.add(fromJsonValue(item));
                            }
                        }
                    }
                } else {
                    if (value instanceof JSONObject) {
                        return jsonObjectToMap((JSONObject) value);
                    }
                    if (value instanceof Boolean || value instanceof Integer || value instanceof Long || value instanceof Float || value instanceof Double) {
                        return value;
                    }
                    if (value instanceof String) {
                        // Turns each marker back into a single backslash, restoring what jsonToMap
                        // replaced before parsing.
                        return ((String) value).replace("^%^%174%^%^", "\\");
                    }
                }
            }
            // Any other value, including JSONObject.NULL, falls through here and comes back as
            // null, so a JSON null becomes a key mapped to null.
            return list;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static Map<String, Object> jsonToMap(String json) {
        // Each backslash becomes the marker so that strings keep their escapes as written; an
        // escaped quote keeps its own backslash too, or it would end the string.
        String escaped = json.replace("\\\\", "^%^%174%^%^^%^%174%^%^").replace("\\\"", "^%^%174%^%^\\\"")
                .replaceAll("\\\\(?!\")", "^%^%174%^%^");
        // Worked trace: the raw value x\"y becomes x, marker, \"y; the parser reads that as x,
        // marker, quote, y, and fromJsonValue gives back x\"y. Keys are not restored, so a key
        // with a backslash keeps the marker. Invalid JSON or a top-level array returns null.
        try {
            return jsonObjectToMap(new JSONObject(escaped));
        } catch (Throwable e) {
            return null;
        }
    }

    public static Map<String, Object> jsonObjectToMap(JSONObject object) {
        HashMap<String, Object> map;
        if (object != null) {
            // A HashMap, so key order from the JSON text is not kept; a null object returns null
            // instead of an empty map.
            map = new HashMap<>(16);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.opt(key);
                if (value != null) {
                    map.put(key, fromJsonValue(value));
                }
            }
        } else {
            map = null;
        }
        return map;
    }

    public static String getNetworkType(Context context) {
        // "-2" means no context or no connectivity service, and "-1" means no active network or
        // one that is not available.
        if (context == null) {
            return "-2";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return "-2";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            // Type 0 is mobile. Its subtypes fall into three numbered groups, plus a default that
            // returns the subtype's name unless that name matches one of the listed names.
            if (networkInfo.getType() == 0) {
                String subtypeName = networkInfo.getSubtypeName();
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return "";
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return "";
                    case 13:
                        return "";
                    default:
                        if (!"TD-SCDMA".equalsIgnoreCase(subtypeName) && !"".equalsIgnoreCase(subtypeName)
                                && !"".equalsIgnoreCase(subtypeName)) {
                            return subtypeName;
                        }
                        return "";
                }
            }
            // Non-mobile networks return their numeric type as text, so Wi-Fi (type 1) gives "1".
            return String.valueOf(networkInfo.getType());
        }
        return "-1";
    }

    @Nullable
    public static final View childOrSelf(@NotNull View view, int index) {
        // For a ViewGroup, returns the child at index, or null when the index is out of range; any
        // other view is returned as is, whatever the index.
        if (view instanceof ViewGroup) {
            if (index >= 0 && index < ((ViewGroup) view).getChildCount()) {
                view = ((ViewGroup) view).getChildAt(index);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * 交换字节位置后进行Base64解码
     */
    public static byte[] unscrambleBase64(String s) {
        // Swaps byte pairs across the middle: for i = 2, 4, ..., 14, bytes i and i+1 trade places
        // with 32-i and 33-i, so 2-3 swap with 30-31 and 14-15 with 18-19. The input needs at
        // least 32 bytes, or the indexing throws.
        byte[] bytes = s.getBytes();
        for (int i = 2; i < 15; i += 2) {
            byte first = bytes[i];
            int mirror = 32 - i;
            bytes[i] = bytes[mirror];
            bytes[mirror] = first;
            byte second = bytes[i + 1];
            bytes[i + 1] = bytes[mirror + 1];
            bytes[mirror + 1] = second;
        }
        byte[] decoded;
        try {
            decoded = base64Decode(new String(bytes, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        byte[] result = null;
        if (decoded != null) {
            try {
                result = new byte[]{};
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String toCompactBase64(String s) {
        // Lengths 24 and 34 take 16 bytes from offset 1 of the decoded data, length 32 is
        // unscrambled first, and longer inputs take 16 bytes from offset 2. Every other length,
        // including 25 to 31, 33 and 35, returns an empty string.
        int length = s.length();
        String result = "";
        if (length < 24) {
            return "";
        }
        byte[] bytes = null;
        if (length == 24) {
            if (s.startsWith("")) {
                try {
                    bytes = new byte[16];
                    // A 24-character string decodes to at most 18 bytes, which leaves room for the
                    // 16 bytes copied from offset 1.
                    byte[] decoded = base64Decode(s);
                    if (decoded != null) {
                        System.arraycopy(decoded, 1, bytes, 0, 16);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (length == 32) {
            if (s.startsWith("")) {
                try {
                    bytes = unscrambleBase64(s);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (length == 34) {
            if (s.startsWith("")) {
                try {
                    bytes = new byte[16];
                    byte[] decoded = base64Decode(s);
                    if (decoded != null) {
                        System.arraycopy(decoded, 1, bytes, 0, 16);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!s.startsWith("") || s.length() <= 35) {
                return "";
            }
            bytes = new byte[16];
            byte[] decoded = base64Decode(s);
            if (decoded != null) {
                System.arraycopy(decoded, 2, bytes, 0, 16);
            }
        }
        if (bytes != null) {
            try {
                // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING together, so 16 bytes re-encode to
                // 22 characters with no '=' and no line break.
                result = Base64.encodeToString(bytes, 11);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static final float getDensity() {
        // Uses the system resources rather than an app context, so it reflects the device's
        // display density.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int getDensityInt() {
        // The cast truncates, so a density of 2.75 gives 2.
        return (int) getDensity();
    }

    /**
     * 参数按键排序拼接后加上密钥计算摘要
     */
    public static String signParams(Map<String, String> params, String secret) {
        // For {b=2, a=1} with secret s, the hashed text is "a=1b=2s": pairs are joined with no
        // separator. A null key makes TreeMap throw, and a null value is appended as "null".
        Set<Map.Entry<String, String>> entries = new TreeMap<>(params).entrySet();
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
        }
        String content = builder.append(secret).toString();
        String result;
        try {
            byte[] digest = MessageDigest.getInstance("").digest(content.getBytes());
            StringBuffer hex = new StringBuffer();
            for (byte b : digest) {
                int value = b & 0xff;
                if (value < 16) {
                    hex.append(0);
                }
                // Each byte is written as two lowercase hex digits, the same padding as digestHex;
                // a missing algorithm returns null.
                hex.append(Integer.toHexString(value));
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static final void offsetToAncestor(View view, View ancestor, Rect rect) {
        // Adds each view's left and top to the rect while walking up, and leaves right and bottom
        // untouched. A view at left 10 inside a parent at left 20 moves rect.left from 0 to 30.
        // Without the ancestor in the chain, the walk runs to the root.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            int left = rect.left;
            rect.left = view.getLeft() + left;
            int top = rect.top;
            rect.top = view.getTop() + top;
            if (!Intrinsics.areEqual(parent, ancestor)) {
                offsetToAncestor((View) parent, ancestor, rect);
            }
        }
    }

    public static final int getContentHeight(@NotNull View view) {
        // Uses measured sizes, so the result is valid only after measure; before that it can be
        // negative (0 minus the padding).
        return view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public static final int getContentWidth(@NotNull View view) {
        // Same as getContentHeight, for the horizontal axis.
        return view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves without being
        // declared; the RuntimeException return type lets callers write throw sneakyThrow(e),
        // although the method never returns.
        throw (T) thrown;
    }
}
