/*
 * Singleton that checks for an app upgrade, compares version strings, shows the upgrade dialog and
 * downloads and installs the new APK. checkUpdate turns AppUpgrade's result into a
 * CheckUpdateListener call. showUpdateDialog's confirm button calls doDownload, which sets up the
 * progress notification before the download starts. Download progress goes both to that
 * notification and to the OnDownLoadListener that UpgradeDialog registers. A finished download
 * goes to install, which opens the package installer. builder, notification and
 * mNotificationManager are shared by these steps.
 */
package com.belvitec.qjp.pelnovel.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brinotia.component.upgrade.AppUpgrade;
import com.brinotia.component.upgrade.AppUpgradeCallback;
import com.brinotia.component.upgrade.AppUpgradeResult;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.GlobalApp;
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager;
import com.belvitec.qjp.pelnovel.common.network.DownloadRequest;
import com.belvitec.qjp.pelnovel.common.report.ReportUtil;
import com.belvitec.qjp.pelnovel.common.util.DeviceUtils;
import com.belvitec.qjp.pelnovel.common.util.Logger;
import com.belvitec.qjp.pelnovel.common.util.SdCStorageUtils;
import com.belvitec.qjp.pelnovel.common.util.ToastUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateManager {
	static final String TAG = "UpdateManager";

	/**
	 * Each version segment is weighted by a power of 1000, so segments of up to three digits never
	 * overlap: "1.2.3" becomes 1*1000^2 + 2*1000 + 3 = 1002003.
	 */
	static final int VERSION_POWER_BASE = 1000; // 在 toLongVersion 格式化中使用
	//以小数点分隔的最多3段数字，可能出现的格式，如:1.1.1				11.11.11 			1.11				1			100.22
	static final Pattern APP_VERSION_PATTERN = Pattern.compile("^(\\d{1,3}(\\.\\d{1,3}){0,2}).*$");
	public static boolean isUpdate = false;
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile UpdateManager updateManager;
	private UpdateManager() {}

	public static UpdateManager getInstance() {
		if (updateManager == null) {
			synchronized (UpdateManager.class) {
				if (updateManager == null) {
					updateManager = new UpdateManager();
				}
			}
		}
		return updateManager;
	}

	/**
	 * Maps AppUpgrade's three outcomes onto the listener: an upgrade gives onSuccess(true, data),
	 * no upgrade gives onSuccess(false, null), and an error gives onFail with type 1. A null
	 * listener just drops the result.
	 */
	public void checkUpdate(final Context context, final CheckUpdateListener checkUpdateListener) {
		AppUpgrade.getInstance().checkAppUpgrade(new AppUpgradeCallback() {
			@Override
			public void onUpgrade(boolean isForceUpgrade, AppUpgradeResult.UpgradeInfo upgradeInfo) {
				if (checkUpdateListener != null) {
					// The force flag is carried into VersionData through
					// UpgradeHelper.getVersionData.
					checkUpdateListener.onSuccess(true, UpgradeHelper.getVersionData(upgradeInfo, isForceUpgrade));
				}
			}

			@Override
			public void onNoUpgrade() {
				super.onNoUpgrade();
				if (checkUpdateListener != null) {
					checkUpdateListener.onSuccess(false, null);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				if (checkUpdateListener != null) {
					checkUpdateListener.onFail(1,"网络请求失败",null);
				}
			}
		});
	}

	/**
	 * Returns true only when the online version parses to a non-zero value strictly above the
	 * installed one. For example, "1.2.10" (1002010) against "1.2.9" (1002009) gives true, and
	 * equal versions give false. A missing version or the text "null" parses to 0 and gives false.
	 */
	public boolean isUpdate(Context context, VersionData versionData) {
		if (versionData == null) return false;

		long onlineVersion = convertVersionStringToLong(noNull(versionData.getVersion()));
		long currentVersion = convertVersionStringToLong(noNull(DeviceUtils.getVersionName(context)));
		return !(onlineVersion == 0 || onlineVersion - currentVersion <= 0);
	}

	/**
	 * Drops a leading "v" and keeps the first one to three dot-separated digit groups, ignoring
	 * any suffix. Then it sums each group times its power of 1000. For example, "v2.5.1-beta"
	 * gives "2.5.1" and then 2005001. Text that does not start with digits returns 0.
	 */
	private long convertVersionStringToLong(String versionStringText) {
		if (TextUtils.isEmpty(versionStringText)) return 0;

		if (versionStringText.startsWith("v")) {
			versionStringText = versionStringText.substring(1, versionStringText.length());
		}

		Matcher matcher = APP_VERSION_PATTERN.matcher(versionStringText);
		if (!matcher.find()) return 0;
		String validVersionString = matcher.group(1);

		String[] versionStringArray = validVersionString.split("\\."); // 正则点表示任意一个字符
		if (versionStringArray == null || versionStringArray.length == 0) return 0;

		long toLongVersion = 0;
		// Goes from the last segment, whose exponent length-i-1 is 0, so it counts as units.
		// Math.pow yields a double, and += narrows the sum back to long.
		for (int i = versionStringArray.length - 1; i >= 0; i--) {
			toLongVersion += Long.parseLong(versionStringArray[i]) * Math.pow(VERSION_POWER_BASE, versionStringArray.length - i - 1);
		}

 		return toLongVersion;
	}

	/**
	 * Turns null and the literal text "null" into an empty string, which the version parser turns
	 * into 0.
	 */
	private String noNull(String str){
		if(str == null || str.equals("null")){
			return "";
		}else{
			return str;
		}
	}

	/**
	 * Builds and shows the upgrade dialog. The close button is hidden for a forced update. Confirm
	 * reports the click, checks the network and starts the download. Close reports true, and
	 * UpgradeDialog dismisses itself. rootView supplies the window token the dialog attaches to.
	 */
	public void showUpdateDialog(final Context context, final VersionData versionData, View rootView, final UpdateCountListener countinglistener) {
		UpgradeHelper.saveLastUpdateHintTime(context.getApplicationContext(), System.currentTimeMillis());

		final String versionStr = noNull(versionData.getVersion());
		final String apkUrl = versionData.getUrl();
		final boolean ifForceUpdate = versionData.isForceUpdate();
		UpgradeDialog.Builder builder = new UpgradeDialog.Builder(context);
		final UpgradeDialog updateDialog = builder.setVersion(versionData.getVersion())
				.setContent(versionData.getDescription())
				.setSizeTv(versionData.getAppSize())
				.isShowCloseBtn(!ifForceUpdate)
				.setPositiveButton(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (countinglistener != null) {
							// Passes true for an optional update and false for a forced one.
							countinglistener.reportUpload(false == ifForceUpdate);
						}
						// With no network the dialog stays open so the user can tap again.
						if (!DeviceUtils.checkNetwork(context)) {
							Toast.makeText(context, "网络异常，请加载重试", Toast.LENGTH_LONG).show();
							return;
						}
						doDownload(apkUrl, versionStr);

						// A forced update keeps the dialog up so its progress bar, fed through
						// OnDownLoadListener, stays visible. The dialog dismisses itself at 100%.
						if (false == ifForceUpdate) {
							dialog.cancel();
						}
						ReportUtil.INSTANCE.reportClickEvent("3", "37",null);
					}
				}).setCloseListener(new UpgradeDialog.UpdateCloseBtnListener() {
					@Override
					public void onClick() {
						if (countinglistener != null) {
							countinglistener.reportUpload(true);
						}
						ReportUtil.INSTANCE.reportClickEvent("3", "38",null);
					}
				}).create(rootView);

		// These two calls make the dialog non-cancelable even for an optional update, overriding
		// the builder's setting, which applied only when the close button was hidden.
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.setCancelable(false);
		try {
			// The dialog is not shown over a finishing Activity. Any exception from show() is
			// caught and printed.
			if (context != null && context instanceof Activity) {
				if (!((Activity) context).isFinishing()) {
					updateDialog.show();
				}
			} else {
				updateDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The APK path is built from the version under internal storage. If that file already exists,
	 * it is installed directly and nothing is downloaded.
	 */
	private void doDownload(String url, String version) {
		final File apkFile = new File(SdCStorageUtils.getInnerPath() + File.separator + "redWallet_v" + version + ".apk");
		if (! apkFile.getParentFile().exists()) {
			apkFile.getParentFile().mkdirs();
		}

		if (apkFile.exists()) {
			install(GlobalApp.get(), apkFile.getPath());
			return;
		}

		ToastUtils.showCustomToast(GlobalApp.get(), "已进入后台下载");

		final String filePath = apkFile.getAbsolutePath();
		// Must run before the download so that builder and mNotificationManager exist when the
		// progress callbacks use them.
		initNotification();
		ApiJavaManager.INSTANCE.getApiService().download(url).submit(filePath, new DownloadRequest.DownloadListener() {
			@Override
			public void onProgress(int progress) {
				Logger.d(TAG, "progress: " + progress);
				// Progress 0 is skipped. Each update re-posts under the same channelId, so it
				// replaces the previous notification instead of adding another.
				if (progress != 0) {
					if (builder != null) {
						builder.setProgress(100, progress, false);
						builder.setContentText("下载进度:" + progress + "%");
						notification = builder.build();
						mNotificationManager.notify(channelId, notification);
					}
					if (mListener != null) {
						mListener.onDownLoadProgress(progress);
					}
				}
			}

			@Override
			public void onSuccess() {
				ToastUtils.showCustomToast(GlobalApp.get(), "apk下载成功");
				Logger.d(TAG, "onSuccess: 下载完成"+apkFile.getPath()+apkFile.getName());
				// Only changes the builder's text. install then adds the tap intent and posts the
				// finished notification.
				builder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
				install(GlobalApp.get(), filePath);
			}

			@Override
			public void onError(Throwable e) {
				// Removes the partial file so a retry does not find it in doDownload's exists
				// check and try to install a broken APK.
				if (apkFile.exists()) {
					apkFile.delete();
				}
				if (mNotificationManager != null) {
					mNotificationManager.cancel(channelId);
				}
				ToastUtils.showCustomToast(GlobalApp.get(), "下载失败，请重试");
			}
		});
	}

	private void install(Context context, String path) {
		File file = new File(path);
		if (!file.exists()) {
			ToastUtils.showCustomToast(GlobalApp.get(), "安装失败");
			return;
		}
		try {
			Intent notifyIntent = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= 24) {
				Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
				notifyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				notifyIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				notifyIntent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
			}
			notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//PendingIntent的使用
			PendingIntent pi = PendingIntent.getActivity(context, 0, notifyIntent, 0);
			// builder is null if no download has set up the notification in this process. That
			// happens, for example, when an already downloaded file is installed first.
			if (builder != null) {
				notification = builder.setContentIntent(pi).build();
				mNotificationManager.notify(channelId, notification);
			}
			if (Build.VERSION.SDK_INT >= 24) {
				Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
				Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive");
				install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //赋予临时权限
				context.startActivity(install);
			} else {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				install.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
				context.startActivity(install);
			}
		} catch (Exception e) {
			Logger.i(e.getMessage());
		}
	}

	/**
	 * Used as the notification id, and as a string, as the channel id.
	 */
	int channelId = 55555;
	private Notification.Builder builder;
	private Notification notification;
	private NotificationManager mNotificationManager;

	/**
	 * Creates the notification manager and a builder for a determinate 0–100 progress notification
	 * starting at 0%. On Android O and above, a channel is required. Its lights, vibration and
	 * sound are turned off so that repeated progress updates stay silent.
	 */
	public void initNotification() {
		mNotificationManager = (NotificationManager) GlobalApp.get().getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(String.valueOf(channelId), "chanel_name", NotificationManager.IMPORTANCE_MAX);
			channel.enableLights(false);
			channel.enableVibration(false);
			channel.setVibrationPattern(new long[]{0});
			channel.setSound(null,null);
			mNotificationManager.createNotificationChannel(channel);
			builder = new Notification.Builder(GlobalApp.get(), String.valueOf(channelId));
		} else {
			builder = new Notification.Builder(GlobalApp.get());
			builder.setDefaults(Notification.DEFAULT_LIGHTS).setPriority(Notification.PRIORITY_MAX);
		}
		builder.setSmallIcon(R.mipmap.icon_loading)
				.setContentTitle("正在更新...")
				.setContentText("下载进度:" + 0 + "%")
				.setAutoCancel(false)
				.setProgress(100, 0, false);
		notification = builder.build();
	}

	/**
	 * Set by each UpgradeDialog when it is built and cleared when one is dismissed. It receives
	 * every non-zero download progress value.
	 */
	private OnDownLoadListener mListener;

	public interface OnDownLoadListener {
		void onDownLoadProgress(int progress);
	}

	public void setOnDownLoadListener(OnDownLoadListener listener) {
		this.mListener = listener;
	}

	private boolean flag = false;
}
