package app.report

import android.util.Log
import app.common.AccountHolder
import app.common.DebugFlags
import app.datatracker.DataTracker

/**
 * Sends click and show tracking events through DataTracker. Each call fills an Event with the
 * event name, the platform android, the category as both page and module, and the action. It then
 * merges the extra fields into extendInfo and sends the event. Any map the caller passes gets oaid
 * and userId written into it; without a map, a fresh one holding only those two keys is used. An
 * IllegalArgumentException from building or sending the event is swallowed and logged only when
 * DebugFlags.enabled is set.
 */
object ReportUtil {
    @JvmStatic
    fun reportClick(category: String, event: String, c: HashMap<String, Any?>?) {
        try {
            if (c != null) {
                c["oaid"] = ""
                // userId falls back to 0 when no account is held.
                c["userId"] = AccountHolder.account?.id ?: 0
            }
            DataTracker.Event().apply {
                this.event = event
                platform = "android"
                page = category
                module = category
                action = "click"
                // If the new Event already has an extendInfo map, the fields are merged into it;
                // otherwise the map c, or the fallback map, becomes extendInfo itself.
                extendInfo = extendInfo?.apply {
                    putAll(
                        c ?: hashMapOf(
                            "oaid" to "",
                            "userId" to (AccountHolder.account?.id ?: 0)
                        )
                    )
                } ?: (c ?: hashMapOf(
                    "oaid" to "",
                    "userId" to (AccountHolder.account?.id ?: 0)
                ))
            }.send()
        } catch (e: IllegalArgumentException) {
            // A null message logs nothing, even in debug.
            e.message?.let { it1 ->
                if (DebugFlags.enabled) {
                    Log.e("ReportUtil", it1)
                }
            }
        }
    }

    /**
     * Works the same way as reportClick, except that the action is show.
     */
    @JvmStatic
    fun reportShow(category: String, event: String, c: HashMap<String, Any?>?) {
        try {
            if (c != null) {
                c["oaid"] = ""
                c["userId"] = AccountHolder.account?.id ?: 0
            }
            DataTracker.Event().apply {
                this.event = event
                platform = "android"
                page = category
                module = category
                action = "show"
                extendInfo = extendInfo?.apply {
                    putAll(
                        c ?: hashMapOf(
                            "oaid" to "",
                            "userId" to (AccountHolder.account?.id ?: 0)
                        )
                    )
                } ?: (c ?: hashMapOf(
                    "oaid" to "",
                    "userId" to (AccountHolder.account?.id ?: 0)
                ))
            }.send()
        } catch (e: IllegalArgumentException) {
            e.message?.let { it1 ->
                if (DebugFlags.enabled) {
                    Log.e("ReportUtil", it1)
                }
            }
        }
    }

    /** Other names callers use: report and click send a click, show a show. */
    @JvmStatic
    fun report(category: String, event: String, c: Map<String, Any?>?) = reportClick(category, event, c?.let { HashMap(it) })

    /**
     * HashMap(it) copies the caller's map, so the oaid and userId writes in reportClick never
     * reach it; report does the same.
     */
    @JvmStatic
    fun click(category: String, event: String, c: Map<String, Any?>?) = reportClick(category, event, c?.let { HashMap(it) })

    /**
     * The show counterpart of click, which also copies the map before reportShow writes into it.
     */
    @JvmStatic
    fun show(category: String, event: String, c: Map<String, Any?>?) = reportShow(category, event, c?.let { HashMap(it) })
}
