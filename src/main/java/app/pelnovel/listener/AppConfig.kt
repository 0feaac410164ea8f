/*
 * Holds process-wide config values from the server and offers lookups and payment switches over
 * them, plus a helper that opens boxes in batch. loadConfig empties configMap and then starts the
 * list request, so until the map is refilled every lookup sees a missing key.
 */
package app.pelnovel.listener

import android.content.Context
import android.text.TextUtils
import app.config.network.ApiClient
import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

object AppConfig {

    @JvmField
    var configMap = HashMap<String, String>()

    @JvmField
    var channel: String? = null

    @JvmField
    var freightDesc: String? = null

    fun loadConfig(key: String?, listener: ((CommonConfigItem?) -> Unit)?) {
        // Because the map is cleared before the request, getConfig returns null during the load
        // and both payment switches report enabled.
        configMap.clear()
        val holder = ApiClient.api.getCommonConfigList()
        holder.successListener = CommonConfigConsumer(listener, key)
        holder.execute()
    }

    fun openBoxBatch(
        boxId: Int,
        type: Int,
        context: Context?,
        success: ((List<GoodsItemData>) -> Unit)?
    ) {
        val holder = ApiClient.api.openPelnoVelBatch(
            hashMapOf(
                Pair("", boxId),
                Pair("type", type)
            )
        )
        // The context and error reporter are set before execute; on success the callback gets only
        // the item list.
        holder.context = context
        holder.successListener = ListConsumer(success)
        holder.errorListener = ApiErrorReporter.INSTANCE
        holder.execute()
    }

    fun isAliPayEnabled(): Boolean {
        val configVal = getConfig("aliPaySwitch")
        // A missing value, as happens before loadConfig completes, means the switch counts as on.
        if (configVal == null) return true
        return "" == configVal
    }

    fun getConfig(key: String): String? {
        return configMap[key]
    }

    fun getQqNum(): String {
        val qqNum = getConfig("qqNum")
        return if (TextUtils.isEmpty(qqNum)) "" else qqNum.toString()
    }

    fun isWxPayEnabled(): Boolean {
        val configVal = getConfig("wxPaySwitch")
        if (configVal == null) return true
        return "" == configVal
    }
}
