package app.pelnovel.home;

import android.util.Log;
import android.view.View;

import app.common.DebugFlags;
import app.common.PrefsHelper;

import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;

/**
 * Reacts to show-gift-float updates.
 */
public final class GiftFloatObserver implements h.p.r {
    public final NewUserGiftGloatIconView giftIconView;

    public GiftFloatObserver(final NewUserGiftGloatIconView giftIconView) {
        this.giftIconView = giftIconView;
    }

    @Override
    public final void a(final Object o) {
        final NewUserGiftGloatIconView giftIconView = this.giftIconView;
        final Boolean show = (Boolean) o;
        final int sentinelValue = NewUserGiftGloatIconView.sentinelValue;
        final String tag = "NewUserGiftGloatIconView";
        final String msg = "observeShowGiftFloat show:" + show;
        // Logs only when DebugFlags.enabled.
        if (DebugFlags.enabled) {
            Log.d(tag, msg);
        }
        final boolean giftOpened = PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_open", false);
        // The countdown runs only when show is true and "new_user_gift_open" is unset; a missing
        // preference counts as false. In every other case the icon is hidden.
        if (show && !giftOpened) {
            giftIconView.updateCountDown();
        }
        else {
            giftIconView.setVisibility(View.GONE);
        }
    }
}
