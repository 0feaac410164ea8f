package app.pelnovel.core.main

import com.belvitec.qjp.pelnovel.common.network.ApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * The first-open request is sent once; its failure is dropped.
 */
object FirstOpenErrorListener : Consumer<ApiException> {

    override fun accept(t: ApiException) {
    }
}
