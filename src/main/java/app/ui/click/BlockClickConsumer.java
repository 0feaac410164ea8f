package app.ui.click;

import android.view.View;

import j.a.l.e_2;

import k.i.a.l_2;

/**
 * Runs the click block with the clicked view for every emitted click event.
 */
public final class BlockClickConsumer implements e_2 {

    public final l_2 block;
    public final View clickedView;

    public BlockClickConsumer(l_2 block, View clickedView) {
        this.block = block;
        this.clickedView = clickedView;
    }

    /**
     * The emitted event value is ignored; the block always receives the view given at
     * construction.
     */
    @Override
    public final void accept(Object o) {
        block.invoke(clickedView);
    }
}
