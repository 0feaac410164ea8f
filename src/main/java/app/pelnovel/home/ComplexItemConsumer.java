package app.pelnovel.home;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;

import java.util.Iterator;
import java.util.List;

/**
 * Receives a list, which must be non-null. Each entity is rebuilt as the nickname plus a fixed
 * suffix, an empty second field and the same goods URL. The copy is then given to danmuView.
 */
public final class ComplexItemConsumer implements j.a.o.d.e_2 {
    public final PelnoVelHomeFragment fragment;

    public ComplexItemConsumer(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object next) {
        final PelnoVelHomeFragment fragment = this.fragment;
        final List list = (List) next;
        final int defaultIndex = PelnoVelHomeFragment.DEFAULT_INDEX;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final ComplexItemEntity next2 = (ComplexItemEntity) iterator.next();
            final ComplexItemEntity entity = new ComplexItemEntity(next2.getNickname() + "\u62bd\u4e2d\u4e86", "", next2.getGoodsUrl());
            new b.c.a.b.a(1, entity);
            fragment.binding.danmuView.b(entity);
        }
    }
}
