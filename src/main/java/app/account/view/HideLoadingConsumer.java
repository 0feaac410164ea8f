package app.account.view;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error handler for MineFragment's coupon request. It hides the coupon strip with View.GONE (8),
 * so it takes no layout space.
 */
public final class HideLoadingConsumer implements Consumer<ApiException> {
    public final MineFragment fragment;

    public HideLoadingConsumer(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void accept(ApiException apiException) {
        MineFragment mineFragment = this.fragment;
        mineFragment.binding.mXRecyclerView.setVisibility(8);
    }
}
