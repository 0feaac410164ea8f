/*
 * Shows the app update dialog. When the user accepts, it either installs an APK already saved
 * under the version's file name or downloads it in the background with a progress notification and
 * then launches the package installer. One lazily created instance holds the notification manager,
 * builder and last notification: showUpdateDialog sets them when a download starts,
 * DownloadListener updates them with progress, and installApk attaches an install intent to them.
 * The dialog's views are filled here from the fields of a CustomDialog.Builder.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.pelnovel.listener.AppGlobals;
import app.common.Logger;
import app.common.StoragePaths;
import app.config.network.ApiClient;
import app.config.network.DownloadCallback;
import app.config.network.DownloadController;
import app.report.ReportUtil;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.R;

import java.io.File;
import java.util.regex.Pattern;

/*
* Function : manager for update
* */
public class UpdateManager {

    /**
     * Double-checked locking; the volatile field makes a second thread see a fully built instance.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public static volatile UpdateManager instance;
    private static final Pattern versionRegex = Pattern.compile("^(\\d{1,3}(\\.\\d{1,3}){0,2}).*$");

    /**
     * Type 0 in updateInfo marks a forced update: the negative button is hidden and a positive
     * click leaves the dialog open. The dialog is shown only when the context is not a finishing
     * activity.
     */
    public void showUpdateDialog(final Context context, final DialogInfo updateInfo, View anchorView, final UpgradeDialogCallback callback) {

        context.getApplicationContext();
        System.currentTimeMillis();

        // The version goes into the APK file name; null or the text "null" becomes empty, which
        // gives redWallet_v.apk.
        final String result1 = updateInfo.version == null || updateInfo.version.equals("null") ? "" : updateInfo.version;
        final String downloadUrl = updateInfo.downloadUrl;
        final boolean isForce = updateInfo.type == 0;

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.title = updateInfo.version;
        builder.positiveText = updateInfo.updateMessage;
        builder.message = updateInfo.fileSize;
        // Only an optional update is cancelable; this flag drives the negative button's visibility
        // below.
        builder.cancelable = !isForce;

        builder.onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback gets true for an optional update and false for a forced one, before
                // the network check, so it runs even when the download is then refused.
                if (callback != null) {
                    callback.onDialogResult(!isForce);
                }

                ConnectivityManager cm;
                boolean isConnected;
                // With a null context or no active network, a toast is shown and the method
                // returns, which skips both the dialog cancel and the click report.
                if (context != null && (cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                    isConnected = cm.getActiveNetworkInfo().isAvailable();
                } else {
                    isConnected = false;
                }
                if (!isConnected) {
                    Toast.makeText(context, "网络异常，请加载重试", Toast.LENGTH_LONG).show();
                    return;
                }

                // Uses the external app files dir when storage is mounted, else the internal files
                // dir, then APK_DIR and the versioned name; version 2.1.0 ends in
                // redWallet_v2.1.0.apk.
                String filePath = new StringBuilder().append(Environment.getExternalStorageState().equals("mounted") ? AppGlobals.application.getExternalFilesDir(null).getPath() : AppGlobals.application.getFilesDir().getPath()).append(File.separator).append(StoragePaths.APK_DIR).append(File.separator).append("redWallet_v").append(result1).append(".apk").toString();
                File apkFile = new File(filePath);

                if (!apkFile.getParentFile().exists()) {
                    apkFile.getParentFile().mkdirs();
                }
                // an apk already downloaded is installed, else it is downloaded in the background
                if (apkFile.exists()) {
                    // installApk attaches the install intent to the notification only if an
                    // earlier download in this process created the builder.
                    installApk(AppGlobals.application, apkFile.getPath());
                } else {

                    AppUtils.showToast(AppGlobals.application, "已进入后台下载");
                    String path2 = apkFile.getAbsolutePath();
                    // The shared notification fields are set before the download starts, so
                    // DownloadListener finds them when progress arrives.
                    notificationManager = (NotificationManager)AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE);
                    // From Android 8 a notification channel is required; its id reuses 55555, with
                    // lights, vibration and sound turned off.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String id = String.valueOf(55555);
                        NotificationChannel channel = new NotificationChannel(id, "chanel_name", NotificationManager.IMPORTANCE_MAX);
                        channel.enableLights(false);
                        channel.enableVibration(false);
                        channel.setVibrationPattern(new long[]{0});
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                        notificationBuilder = new Notification.Builder(AppGlobals.application, String.valueOf(55555));
                    } else {
                        // Older versions set priority and default lights on the builder instead of
                        // on a channel.
                        notificationBuilder = new Notification.Builder(AppGlobals.application);
                        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS).setPriority(Notification.PRIORITY_MAX);//还要设置默认的灯光
                    }

                    // Starts as a determinate 0 to 100 bar at 0%; auto-cancel stays off until
                    // onDownloadSuccess turns it on.
                    notificationBuilder.setSmallIcon(R.drawable.wallet_icon_vip).setContentTitle("正在更新...").setContentText("下载进度:" + 0 + "%").setAutoCancel(false).setProgress(100, 0, false);

                    // Built but not posted; the first notify comes from a non-zero progress update
                    // or from installApk.
                    notification = notificationBuilder.build();
                    DownloadController downloadController = ApiClient.api.downloadFile(downloadUrl);
                    DownloadListener downloadListener = new DownloadListener(UpdateManager.this, apkFile, path2);
                    // The listener is attached before the call is enqueued, so no progress report
                    // can arrive without it.
                    downloadController.progressListener = downloadListener;
                    downloadController.call.enqueue(new DownloadCallback(downloadController, path2, downloadListener));
                }

                // An optional update cancels the dialog, which runs CancelListener; a forced one
                // keeps it open.
                if (!isForce) {
                    dialog.cancel();
                }

                // The click is reported for both the install path and the download path.
                ReportUtil.INSTANCE.reportClick("3", "37", null);
            }
        };

        // The wrapper is created even for a null callback, so builder.callback is never null and
        // the negative button always gets its listener.
        builder.callback = new CallbackWrapper(callback);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CustomDialog customDialog = new CustomDialog(builder.context, R.style.dialog);

        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);

        customDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView positiveButton = (TextView)dialogView.findViewById(R.id.positiveButton);

        if (builder.onClickListener != null) {
            positiveButton.setOnClickListener(new PositiveClickListener(builder, customDialog));
        }

        View negativeButton = dialogView.findViewById(R.id.negativeButton);
        // Hidden for forced updates, which leaves only the positive button.
        negativeButton.setVisibility(builder.cancelable ? View.VISIBLE : View.GONE);
        if (builder.callback != null) {
            negativeButton.setOnClickListener(new NegativeClickListener(builder, customDialog));
        }

        // Shown with a v prefix, e.g. "v2.1.0"; an empty version leaves the layout's own text.
        if (!TextUtils.isEmpty(builder.title)) {
            ((TextView)dialogView.findViewById(R.id.titleView)).setText("v" + builder.title);
        }
        // fileSize arrives as display text; when it is empty, the size row is hidden.
        if (!TextUtils.isEmpty(builder.message)) {
            ((TextView)dialogView.findViewById(R.id.messageView)).setText("新版本大小：" + builder.message);
        } else {
            dialogView.findViewById(R.id.messageView).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.positiveText)) {
            TextView str2 = (TextView)dialogView.findViewById(R.id.updateView);
            // Each | becomes a line break, so "Fixes|Speed" shows as two lines; the view scrolls
            // when the text is long.
            str2.setText(builder.positiveText.replaceAll("\\|", "\n"));
            str2.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (!builder.cancelable) {
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);
        }
        customDialog.setContentView(dialogView);

        customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customDialog.setOnCancelListener(new CancelListener(builder));
        Window window = customDialog.getWindow();
        if (window != null) {
            window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent); // to keep CustomDialog's background transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        // These calls apply to every update and override the cancelable flag, so back presses and
        // outside taps never close the dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        try {
            // Showing is skipped for a finishing activity; any exception from show is caught and
            // printed, and the dialog stays unshown.
            if (context instanceof Activity) {
                if (!((Activity)context).isFinishing()) {
                    customDialog.show();
                }
            } else {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only when a download starts; DownloadListener and installApk repost through them with id
     * 55555.
     */
    public NotificationManager notificationManager;
    public Notification notification;
    public Notification.Builder notificationBuilder;
    /**
     * DownloadListener forwards progress here only when it is non-null, casting it to
     * CustomDialog.ProgressReceiver.
     */
    public ProgressListener progressListener;

    /**
     * Opens the system installer for apkPath, first attaching the same install intent to the
     * download notification when a builder exists. From API 24 the file is shared through the
     * app's .fileprovider authority with read permission; older versions use a plain file URI. A
     * missing file or any exception ends with the install-failed toast.
     */
    @SuppressLint("NewApi")
    public final void installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        if (!file.exists()) {
            AppUtils.showToast(AppGlobals.application, "安装失败");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE keeps the pending intent from being changed by whoever fires it;
            // tapping the notification opens the installer.
            PendingIntent pendingUpdate = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            if (this.notificationBuilder != null) {
                notification = this.notificationBuilder.setContentIntent(pendingUpdate).build();
                // notificationManager is set together with the builder, so it is non-null here; id
                // 55555 replaces the progress notification.
                notificationManager.notify(55555, notification);
            }

            // The installer is also started at once, with a fresh intent built the same way.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent3 = new Intent("android.intent.action.VIEW").setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(intent3.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent3);
            } else {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
                context.startActivity(intent2);
            }
        } catch (Exception e) {
            AppUtils.showToast(AppGlobals.application, "安装失败");
            String result = e.getMessage();
            // The toast always appears; the message is logged only when logging is enabled.
            if (Logger.enabled) {
                Log.i("oliver", result);
            }
        }
    }

    /*
    * Function : each time of progress updated
    * */
    public interface ProgressListener {

    }

    /*
    * Function : carries the caller's dialog callback to the dialog's other button
    * */
    public static class CallbackWrapper implements CustomDialog.DialogCallback {
        public final UpgradeDialogCallback callback;

        public CallbackWrapper(UpgradeDialogCallback callback) {
            this.callback = callback;
        }
    }
}
