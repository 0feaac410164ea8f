/*
 * Handles a failed home request by hiding the loading spinner and then showing the exception's
 * message as a toast through the application object held in AppGlobals.
 */
package app.pelnovel.home2;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorConsumer implements Consumer<ApiException> {
    public final Home2Fragment fragment;

    @Override
    public final void accept(ApiException apiException) {
        Home2Fragment home2Fragment = this.fragment;
        // The spinner comes from the fragment's view binding, so that binding must exist when an
        // error arrives.
        SpinKitView spinKitView = home2Fragment.home2Binding.loadingView;
        AppUtils.setVisible(spinKitView, false);
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }

    public ApiErrorConsumer(Home2Fragment home2Fragment) {
        this.fragment = home2Fragment;
    }
}
