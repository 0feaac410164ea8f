/*
 * Queues the unexpired pushes from a fetched list on the view and starts showing them; a null or
 * empty list hides the view instead.
 */
package app.pelnovel.ui;

import io.reactivex.rxjava3.functions.Consumer;

import com.belvitec.qjp.pelnovel.common.bean.StationPush;
import com.belvitec.qjp.pelnovel.service.StationPushView;

import java.util.Collection;
import java.util.List;

public final class StationPushListConsumer implements Consumer<List<StationPush>> {

    public final StationPushView pushView;

    public StationPushListConsumer(StationPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public final void accept(List<StationPush> it) {
        StationPushView view = this.pushView;
        if (it != null && !it.isEmpty()) {
            // keep only the pushes that have not expired yet
            for (StationPush push : it) {
                // A push whose expiry equals the current time in milliseconds counts as expired
                // and is skipped.
                if (push.getExpireTime() > System.currentTimeMillis()) {
                    view.getPushMsgList().add(push);
                }
            }

            Collection pushMsgList = view.getPushMsgList();
            // The whole pending list is checked, so pushes queued earlier still trigger
            // showNextPush even when every new one has expired.
            if (pushMsgList != null && !pushMsgList.isEmpty()) {
                view.showNextPush();
            }
        } else {
            // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
            view.setVisibility(4);
        }

    }
}
