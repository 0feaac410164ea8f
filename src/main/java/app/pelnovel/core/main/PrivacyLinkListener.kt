package app.pelnovel.core.main

import android.app.Activity
import android.content.Intent
import android.view.View
import com.belvitec.qjp.pelnovel.SdkListActivity

/**
 * Tap on the privacy text that names the third-party SDKs: opens their list.
 */
class PrivacyLinkListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SdkListActivity::class.java))
    }
}
