/*
 * Routes a tap on one of the mediator's views to the configured onItemClick callback, and selects
 * that view only when the callback returns false.
 */
package b.b.a.a.tablayout.click;

import android.view.View;

import kotlin.jvm.functions.Function4;

public final class ItemClickListener implements View.OnClickListener {
    public final ViewPagerTabMediator group;

    public ItemClickListener(ViewPagerTabMediator group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        int index = group.getViews().indexOf(view);
        // 回调返回 true 时表示点击已被处理，不再切换选中项
        boolean handled = true;
        // A view missing from the list gives -1, leaves handled true and selects nothing.
        if (index >= 0 && index < group.getViews().size()) {
            Function4 onItemClick = group.config.onItemClick;
            Object item = group.getViews().get(index);
            Integer position = index;
            Boolean flag = Boolean.TRUE;
            // The result is unboxed, so the callback must return a non-null Boolean.
            handled = (Boolean) onItemClick.invoke(item, position, flag, flag);
        }

        if (!handled) {
            int selectIndex = group.getViews().indexOf(view);
            group.select(selectIndex, true, true, true, false);
        }
    }
}
