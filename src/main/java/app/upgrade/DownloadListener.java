/*
 * Mirrors update APK download progress in the UpdateManager's notification and in its progress
 * dialog. On success it retitles the notification and hands the saved path to installApk.
 */
package app.upgrade;

import android.app.Notification;

import app.pelnovel.listener.AppGlobals;
import app.common.Logger;
import app.config.network.DownloadController;
import app.util.AppUtils;

import java.io.File;

/*
* Function : listener for download progress
* */
public class DownloadListener implements DownloadController.ProgressListener {

    public final UpdateManager manager;
    public final File apkFile;
    public final String apkPath;

    public DownloadListener(UpdateManager manager, File apkFile, String apkPath) {
        this.manager = manager;
        this.apkFile = apkFile;
        this.apkPath = apkPath;
    }

    @Override
    public void onProgress(int progress) {
        Logger.logChunked("UpdateManager", "progress: " + progress);
        // Zero is skipped, so the initial 0% notification built by the manager stays unposted
        // until real progress arrives.
        if (progress != 0) {
            Notification.Builder builder = this.manager.notificationBuilder;
            if (builder != null) {
                builder.setProgress(100, progress, false);
                this.manager.notificationBuilder.setContentText("下载进度:" + progress + "%");
                this.manager.notification = this.manager.notificationBuilder.build();
                // Id 55555 matches the manager's, so each update replaces the same notification.
                this.manager.notificationManager.notify(55555, this.manager.notification);
            }
            if (this.manager.progressListener != null) {
                // The stored listener must be a CustomDialog.ProgressReceiver, or this cast
                // throws.
                CustomDialog.ProgressReceiver dialog = (CustomDialog.ProgressReceiver) this.manager.progressListener;
                AppUtils.runAsync(new ProgressUpdateRunnable(dialog, progress));
            }
        }
    }

    @Override
    public void onDownloadSuccess() {
        AppUtils.showToast(AppGlobals.application, "apk下载成功");
        Logger.logChunked("UpdateManager", "onSuccess: 下载完成" + this.apkFile.getPath() + this.apkFile.getName());
        // notificationBuilder must already be set; the new title and text appear only once
        // installApk builds the notification and posts it again.
        this.manager.notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
        this.manager.installApk(AppGlobals.application, this.apkPath);
    }
}
