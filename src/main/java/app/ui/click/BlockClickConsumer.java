package app.ui.click;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Runs the click block with the clicked view for every emitted click event.
 */
public final class BlockClickConsumer implements Consumer<Object> {

    public final Function1 block;
    public final View clickedView;

    public BlockClickConsumer(Function1 block, View clickedView) {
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
