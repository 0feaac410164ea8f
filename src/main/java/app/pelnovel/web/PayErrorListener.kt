package app.pelnovel.web

import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.common.network.ApiException
import io.reactivex.rxjava3.functions.Consumer

/** The pay info request of an H5 order failed: answers the page with 400. */
internal class PayErrorListener(
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?
) : Consumer<ApiException> {

    override fun accept(e: ApiException) {
        webProxy?.send(400, callbackId, callbackName, null)
    }
}
