/*
 * Reacts to changes in an integer load-more state for the home fragment, logging each value when
 * debug logging is enabled.
 */
package app.pelnovel.home2;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.common.DebugFlags;
import app.util.AppUtils;

public final class LoadMoreStateObserver implements Observer<Integer> {
    public final Home2Fragment fragment;

    @Override
    public final void onChanged(Integer num) {
        Home2Fragment home2Fragment = this.fragment;
        String msg = "newStatexxxxx: " + num;
        if (DebugFlags.enabled) {
            Log.d("pullLoadMore", msg);
        }
        // Any state other than 0, including null, starts the gloat animation at once. State 0
        // posts LoadMoreDelayTask one second later, and the pending flag stops a second post while
        // one is already waiting.
        if (num == null || num.intValue() != 0) {
            home2Fragment.startGloatAnimation();
        } else if (!home2Fragment.getGloatAnimationPending()) {
            home2Fragment.setGloatAnimationPending(true);
            AppUtils.postDelayed(new LoadMoreDelayTask(home2Fragment), 1000L);
        }
    }

    public LoadMoreStateObserver(Home2Fragment home2Fragment) {
        this.fragment = home2Fragment;
    }
}
