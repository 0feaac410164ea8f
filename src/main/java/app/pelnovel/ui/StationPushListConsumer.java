package app.pelnovel.ui;

import com.belvitec.qjp.pelnovel.common.bean.StationPush;
import com.belvitec.qjp.pelnovel.service.StationPushView;

import java.util.Collection;
import java.util.List;

public final class StationPushListConsumer implements j.a.o.d.e_2 {

    public final StationPushView pushView;

    public StationPushListConsumer(StationPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public final void accept(Object value) {
        StationPushView view = this.pushView;
        List it = (List) value;
        if (it != null && !it.isEmpty()) {
            // keep only the pushes that have not expired yet
            for (StationPush push : (List<StationPush>) it) {
                if (push.getExpireTime() > System.currentTimeMillis()) {
                    view.getPushMsgList().add(push);
                }
            }

            Collection pushMsgList = view.getPushMsgList();
            if (pushMsgList != null && !pushMsgList.isEmpty()) {
                view.showNextPush();
            }
        } else {
            view.setVisibility(4);
        }

    }
}
