/*
 * Reacts to each change in whether the new-user gift float should show. The change is logged only
 * when debug flags are on. The icon's countdown runs only when show is true and the stored
 * "new_user_gift_open" preference is still false; in every other case the icon is set to GONE.
 */
package app.pelnovel.home;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.common.DebugFlags;
import app.common.PrefsHelper;

import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;

public final class GiftFloatObserver implements Observer<Boolean> {
    public final NewUserGiftGloatIconView giftIconView;

    public GiftFloatObserver(final NewUserGiftGloatIconView giftIconView) {
        this.giftIconView = giftIconView;
    }

    @Override
    public final void onChanged(final Boolean show) {
        final NewUserGiftGloatIconView giftIconView = this.giftIconView;
        final String tag = "NewUserGiftGloatIconView";
        final String msg = "observeShowGiftFloat show:" + show;
        if (DebugFlags.enabled) {
            Log.d(tag, msg);
        }
        // An unset preference reads as false, so a gift never opened still lets the icon show.
        final boolean giftOpened = PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_open", false);
        if (show && !giftOpened) {
            giftIconView.updateCountDown();
        }
        else {
            giftIconView.setVisibility(View.GONE);
        }
    }
}
