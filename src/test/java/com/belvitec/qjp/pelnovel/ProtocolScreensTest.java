/*
 * Starts SplashActivity with empty preferences so its policy dialog shows, then clicks each of the
 * dialog's two link spans. The span whose text is 《用户协议》 must open UserProtocolActivity; the other
 * opens PrivacyProtocolActivity, whose footer link leads on to SdkListActivity. Each screen is
 * built from the intent the previous one started, must show non-empty text, and must finish when
 * its toolbar's back button is clicked.
 */
package com.belvitec.qjp.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.common.PrefsHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtocolScreensTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void policyLinksOpenTheProtocolScreensEachWithABackButton() {
        PrefsHelper.Holder.INSTANCE.prefs.edit().clear().commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.policy_content);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // The dialog belongs to the splash, so the activity the click starts is queued on the
            // splash's shadow.
            span.onClick(links);
            boolean user = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("《用户协议》");
            Class<? extends Activity> screen = user ? UserProtocolActivity.class : PrivacyProtocolActivity.class;
            // Read after the span check so the expected screen is known before the intent is taken
            // from the queue.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(screen.getName(), next.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            assertTrue(((TextView) shown.findViewById(user ? R.id.user_content_tv : R.id.privacy_content_tv)).length() > 0);
            if (!user) {
                shown.findViewById(R.id.end_privacy_content_tv).performClick();
                Intent sdk = shadowOf(shown).getNextStartedActivity();
                assertEquals(SdkListActivity.class.getName(), sdk.getComponent().getClassName());
                Activity list = Robolectric.buildActivity(SdkListActivity.class, sdk).setup().get();
                assertTrue(((TextView) list.findViewById(R.id.sdk_list_tv)).length() > 0);
                // The SDK list is closed before the privacy screen, in the order a user backing
                // out would follow.
                pressBack(list);
            }
            pressBack(shown);
        }
    }

    private static void pressBack(Activity screen) {
        Toolbar bar = screen.findViewById(R.id.topToolbar);
        // Clicks every ImageButton child of the toolbar, the type its navigation button takes.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // isFinishing shows the click reached finish on the screen.
        assertTrue(screen.isFinishing());
    }
}
