/*
 * Drives the push library's click and new-id callbacks and checks where the app sends them. tap()
 * fakes a notification click carrying PAYLOAD, takes the activity the application then started,
 * and asserts it holds the payload under "intent_data" with the new-task and clear-task flags; the
 * two click tests differ only in whether MainActivity already ran. agreed() marks the policy
 * prompt as already shown, and ShopServerRule supplies the server that receives the reported id.
 */
package app.pelnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.common.PrefsHelper;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.PelnoVelApplication;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.SplashActivity;
import com.brinotia.innotechpush.BrinotiaPushManager;
import com.brinotia.innotechpush.bean.BrinotiaMessage;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedPushReceiverTest {
    private static final String PAYLOAD = "{\"openpage\":\"orderList\",\"status\":1}";

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        // JUnit rules wrap @Before methods, so this runs after ShopServerRule.before() has cleared
        // the preferences and the flag survives into the test.
        PrefsHelper.Holder.INSTANCE.prefs.edit().clear().putBoolean("key_policy_showed", true).commit();
    }

    /** Taps a notification carrying PAYLOAD; answers the screen it opens, checking the payload and task flags. */
    private Intent tap(Class<?> expected) {
        BrinotiaMessage message = new BrinotiaMessage();
        message.custom = PAYLOAD;
        BrinotiaPushManager.getInstance().deliverNotificationClicked(app, message);
        // getNextStartedActivity removes the intent from the queue, so a later call sees the next
        // started activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), opened.getComponent().getClassName());
        assertEquals(PAYLOAD, opened.getStringExtra("intent_data"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each is set while ignoring any other flags the app
        // adds.
        assertEquals(flags, opened.getFlags() & flags);
        return opened;
    }

    @Test
    public void aTapBeforeTheMainScreenRanGoesThroughTheSplashWithThePayload() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap(SplashActivity.class)).setup().get();
        // MainActivity may be started only by later looper work, so the test polls; peek leaves
        // the intent queued for the next line.
        ShopServerRule.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PAYLOAD, main.getStringExtra("intent_data"));
    }

    @Test
    public void aTapWhileTheAppRunsOpensTheMainScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the intents queued while MainActivity was set up, so tap() reads the one the click
        // started.
        shadowOf(app).clearNextStartedActivities();
        tap(MainActivity.class);
    }

    @Test
    public void aNewGuidIsKeptAndReportedToTheServer() {
        BrinotiaPushManager.getInstance().deliverGuid(app, "guid-42");
        assertEquals("guid-42", PelnoVelApplication.getInstance().getPushToken());
        // The id is reported over the network, so the test polls until the server has logged a
        // "pushId" event with the same id.
        ShopServerRule.idleUntil(() -> shop.server.events().stream().anyMatch(e -> "pushId".equals(e.get("kind")) && "guid-42".equals(e.get("id"))));
    }
}
