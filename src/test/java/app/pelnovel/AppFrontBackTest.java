/*
 * Checks the app's front/back tracking. Starting an activity sets AppGlobals.foreground and
 * records a start time, and stopping it clears the flag. Click events 1 (with opentype) and 4
 * (with time) must then reach the server.
 */
package app.pelnovel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.pelnovel.listener.AppGlobals;
import com.belvitec.qjp.pelnovel.PelnoVelApplication;
import com.belvitec.qjp.pelnovel.SdkListActivity;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppFrontBackTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Scans every logged request body for the given event number, action click, and a field with
     * the given key; the field's value is not checked.
     */
    private boolean reported(String event, String field) {
        return shop.server.events().stream().map(e -> String.valueOf(e.get("body"))).anyMatch(b ->
                b.contains("\"event\":\"" + event + "\"") && b.contains("\"action\":\"click\"") && b.contains("\"" + field + "\":"));
    }

    @Test
    public void comingToTheFrontAndGoingBackAreReported() {
        // Clears the flag first, so the assertion after setup proves that starting the activity
        // set it.
        AppGlobals.foreground = false;
        ActivityController<SdkListActivity> screen = Robolectric.buildActivity(SdkListActivity.class).setup();
        assertTrue(AppGlobals.foreground);
        assertTrue(PelnoVelApplication.getInstance().getStartTime() > 0);
        // Lets two seconds of foreground time pass on the main looper before the activity is
        // paused and stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.pause().stop();
        assertFalse(AppGlobals.foreground);
        ShopServerRule.idleUntil(() -> reported("1", "opentype") && reported("4", "time"));
    }
}
