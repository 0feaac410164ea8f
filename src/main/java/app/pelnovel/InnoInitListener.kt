package app.pelnovel

import android.app.Application
import com.inno.innosdk.pb.InnoMain

/**
 * Told by the Inno SDK when its start is done; runs the splash screen's callback.
 */
class InnoInitListener(private val application: Application, private val callBack: () -> Unit) : InnoMain.Listener {

    override fun onInitDone(tuid: String?) {
        callBack()
    }
}
