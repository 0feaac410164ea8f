/*
 * Swallows a request failure with no reaction; callers register the single shared instance instead
 * of creating new ones.
 */
package app.account.view;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiExceptionIgnorer implements Consumer<ApiException> {
    public static final ApiExceptionIgnorer instance = new ApiExceptionIgnorer();

    @Override
    public final void accept(ApiException apiException) {
    }
}
