/*
 * Lets SplashActivity run for about two seconds of looper time, then prints the visible view tree
 * of its window, or also of the newest dialog if one is showing, as one indented line per view.
 * The root that gets drawn to the PNG is the dialog's decor view when a dialog shows, else the
 * splash's. The server is stopped in finally even when start-up throws.
 */
package com.belvitec.qjp.pelnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

/**
 * Starts the app as the host would: the shop server stand-in on this machine, the app's own
 * PelnoVelApplication (Robolectric creates it from the manifest), then the launcher SplashActivity.
 * Prints what the screen shows and draws it to target/screen.png. Not part of `mvn test`; run it with
 *   mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        ShopServer.pointAppAt(server);
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Twenty rounds of idling and 100 ms sleeps give work on other threads about 2 s to
            // post back to the main looper.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // The splash itself is inspected, not any activity it started.
            Activity shown = activity;
            View root = shown.getWindow().getDecorView();
            System.out.println("=== screen of " + shown.getClass().getName());
            dump(root, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), 0);
                // A showing dialog replaces the splash window as what gets drawn.
                root = dialog.getWindow().getDecorView();
            }
            draw(root, new File("target/screen.png"));
        } finally {
            server.stop();
        }
    }

    private static void draw(View root, File file) throws Exception {
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws for a zero width or
        // height, as from a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== drew " + file.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids with no resource entry, such as ids made at
                // run time; the id is then printed in hex.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Only text views with content get their text quoted.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of recursion adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
