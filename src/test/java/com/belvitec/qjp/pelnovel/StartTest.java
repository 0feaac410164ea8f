/*
 * Drives the splash screen under Robolectric, with the rule's test server behind it, and checks
 * the first-run privacy consent flow. On a first launch the protocol dialog must show. Agreeing
 * starts the main screen and stores the "key_policy_showed" flag. Declining finishes the splash
 * screen and leaves the flag unset. Once the flag is stored, a launch skips the dialog and goes
 * straight on to the next screen.
 */
package com.belvitec.qjp.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.common.PrefsHelper;
import app.dialog.ProtocolDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void firstRunShowsThePrivacyDialogAndAgreeingOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is posted to the main looper during setup, so the looper is drained before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.policy_content);
        // The dialog body must name the privacy policy document.
        assertTrue(content.getText().toString().contains("《隐私政策》"));

        dialog.findViewById(R.id.policy_agree).performClick();
        // Polls until the splash screen has queued a start. peek leaves the intent queued, so
        // getNextStartedActivity on the next line still receives it.
        ShopServerRule.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("key_policy_showed", false));
    }

    @Test
    public void decliningFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The lookup relies on setup having already created the dialog; the drain after the click
        // runs whatever the click queued before finishing is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_not_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("key_policy_showed", false));
    }

    @Test
    public void laterLaunchesGoStraightToTheMainScreen() {
        // commit() writes synchronously, so the flag is in place before the splash screen reads it
        // during setup.
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("key_policy_showed", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShopServerRule.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // Passes if no dialog was created in this test or if the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
