/*
 * Each record in the received list becomes a new ComplexItemEntity with the record's nickname plus
 * a fixed suffix and the same goods URL. That entity is added to the fragment's danmu view, and an
 * empty list adds nothing.
 */
package app.pelnovel.home;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;

import danmu.core.DanmuModel;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class ComplexItemConsumer implements Consumer<List<ComplexItemEntity>> {
    public final PelnoVelHomeFragment fragment;

    public ComplexItemConsumer(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final List<ComplexItemEntity> list) {
        final PelnoVelHomeFragment fragment = this.fragment;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final ComplexItemEntity record = (ComplexItemEntity) iterator.next();
            final ComplexItemEntity entity = new ComplexItemEntity(record.getNickname() + "\u62bd\u4e2d\u4e86", "", record.getGoodsUrl());
            new DanmuModel(1, entity);
            // Entities are added in the same order as the list.
            fragment.binding.danmuView.addDanmu(entity);
        }
    }
}
