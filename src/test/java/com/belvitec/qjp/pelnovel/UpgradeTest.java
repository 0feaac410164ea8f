/*
 * Checks the in-app upgrade flow end to end. publish() puts a version record on the rule's test
 * server. launch() then starts the main screen and waits for either a NOT_UPGRADE state or a
 * showing CustomDialog. reset() sets the upgrade state to NONE before each test and collects every
 * later value in states, which launch() polls. A newer version is expected to show its details,
 * and accepting it downloads the package, reports progress in a notification and hands a content
 * URI to the installer. A forced version hides the cancel button and ignores back.
 */
package com.belvitec.qjp.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import app.common.PrefsHelper;
import app.pelnovel.AppState;
import app.upgrade.CustomDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every value the upgrade state emits, in order, recorded by the forever-observer registered
     * in reset().
     */
    private final List<Upgrade> states = new ArrayList<>();
    /**
     * Set only by launch(). close() destroys it, so each test must call launch() before it ends.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void reset() {
        // Reset before observing, so the observer's first value is NONE and not a result left over
        // from an earlier test.
        AppState.INSTANCE.setUpgradeState(Upgrade.NONE);
        // the home tab asks for the new-user gift on any upgrade result, through a hidden URL (@GET(""))
        PrefsHelper.Holder.INSTANCE.prefs.edit().clear().putBoolean("new_user_gift_shown", true).commit();
        AppState.INSTANCE.getUpgradeState().observeForever(states::add);
    }

    @After
    public void close() {
        main.destroy();
    }

    private void publish(long versionCode, boolean force) {
        // Map.of returns an immutable map, so it is copied into a HashMap before it is handed to
        // the server. The size 31457280 bytes is 30 × 1024 × 1024, and content puts "|" between
        // its lines.
        shop.server.publishVersion(new HashMap<>(Map.of("versionCode", versionCode, "versionName", "1.1.10.0",
                "size", 31457280L, "content", "新增一键开盒|修复已知问题", "url", shop.server.baseUrl() + "/download/qjp.apk", "force", force)));
    }

    /** Starts the main screen and waits for the upgrade check's outcome; the shown upgrade dialog or null. */
    private CustomDialog launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Stops at whichever outcome arrives first: the check reporting no upgrade, or a showing
        // upgrade dialog.
        ShopServerRule.idleUntil(() -> states.contains(Upgrade.NOT_UPGRADE) || dialog() != null);
        return dialog();
    }

    private static CustomDialog dialog() {
        // Only a dialog that is still showing counts, so a dismissed one yields null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CustomDialog && d.isShowing()) return (CustomDialog) d;
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionShowsTheDialogAndAcceptingDownloadsAndHandsTheApkToTheInstaller() {
        publish(BuildConfig.VERSION_CODE + 1, false);
        CustomDialog dialog = launch();
        // The dialog prefixes the published versionName with "v".
        assertEquals("v1.1.10.0", text(dialog, R.id.titleView));
        // The size line runs the published byte count through the platform Formatter, so the
        // expected text follows the same locale units.
        assertEquals("新版本大小：" + Formatter.formatFileSize(app, 31457280), text(dialog, R.id.messageView));
        // The "|" separators in the published content come back as newlines.
        assertEquals("新增一键开盒\n修复已知问题", text(dialog, R.id.updateView));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negativeButton).getVisibility());

        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes each intent it returns. Intents other than the
        // ACTION_VIEW one are therefore dropped while polling, and the match is kept in install[0]
        // across polls.
        ShopServerRule.idleUntil(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is shared through the app's FileProvider authority, and the read grant flag lets
        // the installer open it.
        assertEquals(app.getPackageName() + ".fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor apk = app.getContentResolver().query(install[0].getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst());
            // The file name is built from the published versionName, and the size must equal the
            // length of the body string the test expects.
            assertEquals("redWallet_v1.1.10.0.apk", apk.getString(apk.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals("PK\3\4 stand-in apk".length(), apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The progress notification, read by the id it is posted under, must end at 100 with the
        // completed title.
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(55555);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("下载完成", progress.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aForcedUpgradeCannotBeDismissed() {
        // Published one version above the build, with force set.
        publish(BuildConfig.VERSION_CODE + 1, true);
        CustomDialog dialog = launch();
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
        // Back is ignored for a forced upgrade, so the dialog stays up.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // Equal to the installed version code, so the check ends in NOT_UPGRADE and launch()
        // returns null.
        publish(BuildConfig.VERSION_CODE, false);
        assertNull(launch());
    }
}
