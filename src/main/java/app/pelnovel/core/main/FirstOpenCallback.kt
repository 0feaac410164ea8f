package app.pelnovel.core.main

import app.common.Logger
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.common.bean.SuperLinkData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Answer to the first-open request of a new install.
 */
class FirstOpenCallback(private val activity: MainActivity) : Consumer<SuperLinkData> {

    override fun accept(t: SuperLinkData) {
        Logger.logChunked("FirstOpen", t.toString())
    }
}
