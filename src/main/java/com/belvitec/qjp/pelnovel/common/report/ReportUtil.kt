/*
 * Sends analytics events through DataTracker, with one public method per action type. Each report
 * method builds a new event with platform "android", uses category as both page and module, sets a
 * fixed action string, adds the device OAID to the extended info and ends with trackImmediate,
 * logging any IllegalArgumentException and dropping it. The page show and leave methods work
 * differently: they take a separate page name, send no extended info or OAID, mark the event with
 * onPageShow or onPageLeave, end with track instead of trackImmediate and catch nothing.
 */
package com.belvitec.qjp.pelnovel.common.report

import com.belvitec.qjp.pelnovel.common.util.DeviceUtils
import com.belvitec.qjp.pelnovel.common.util.LogUtil
import com.norvarel.platform.datatracker.DataTracker
import java.util.HashMap

object ReportUtil {

    /**
     * core-event 埋点
     * .page 当前页面标识
     * .module  模块标识
     * .action 动作，例如show,tap,value,back
     */
    fun reportEvent(category: String, event: String, action: String, params: HashMap<String, Any>) {
        // Only IllegalArgumentException is caught here; any other exception thrown while building
        // or tracking reaches the caller.
        try {
            // This mutates the caller's map: "oaid" is added, or overwritten if already present,
            // so a map reused across calls keeps it. A null OAID is sent as an empty string.
            params.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action(action)
                .extendInfo(params)
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            // When the exception has no message the let block does not run, so that failure is
            // dropped without any log line.
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }
    }

    /**
     * 自定义上报
     */
    fun reportCustomEvent(category: String, event: String, params: HashMap<String, Any>) {
        // Same flow as reportEvent, but the action is always "custom" and the caller cannot choose
        // it.
        try {
            params.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("custom")
                .extendInfo(params)
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }
    }

    /**
     * 动作事件，点击
     */
    fun reportTapEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            // With a map, this put mutates it and the same map is sent. With null, the put is
            // skipped and extendInfo below builds a fresh map. For example,
            // reportTapEvent("reader", "next") sends {"oaid": OAID or ""}. Either way the key is
            // present.
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("tap")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }
    }

    /**
     * Same null-map handling as reportTapEvent, with the action fixed to "back".
     */
    fun reportBackEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("back")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * Differs from reportTapEvent only in the action string ("click" instead of "tap"), so the
     * method a caller picks decides which action value is recorded.
     */
    fun reportClickEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("click")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * Same flow as reportTapEvent, with the action fixed to "close".
     */
    fun reportCloseEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("close")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * Unlike reportPageShow, this "show" event carries the OAID, uses category as the page and
     * goes through trackImmediate.
     */
    fun reportShowEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("show")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * The map here is required and non-null, and it is mutated to hold "oaid" before being sent
     * with action "value".
     */
    fun reportValueEvent(category: String, event: String, params: HashMap<String, Any>) {
        try {
            params.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("value")
                .extendInfo(params)
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * Same null-map handling as reportTapEvent, with the action fixed to "pv".
     */
    fun reportPVEvent(category: String, event: String, params: HashMap<String, Any>? = null) {
        try {
            params?.put("oaid", DeviceUtils.OAID ?: "")
            DataTracker
                .newInnoEvent()
                .event(event)
                .platform("android")
                .page(category)
                .module(category)
                .action("pv")
                .extendInfo(
                    params ?: hashMapOf(
                        "oaid" to (DeviceUtils.OAID ?: "")
                    )
                )
                .trackImmediate()
        } catch (e: IllegalArgumentException) {
            e.message?.let { LogUtil.error("ReportUtil", it) }
        }

    }

    /**
     * The page comes from pageName while the module comes from category, and the event name is
     * always "event". There is no try block, so an IllegalArgumentException from the builder
     * reaches the caller.
     */
    private fun reportPageShow(category: String, pageName: String) {
        DataTracker
            .newInnoEvent()
            .event("event")
            .platform("android")
            .page(pageName)
            .module(category)
            .action("show")
            .onPageShow()
            .track()
    }

    /**
     * Mirrors reportPageShow with action "leave" and onPageLeave. No OAID or extended info is
     * attached, and failures are not caught here.
     */
    fun reportPageLeave(category: String, pageName: String) {
        DataTracker
            .newInnoEvent()
            .event("event")
            .platform("android")
            .page(pageName)
            .module(category)
            .action("leave")
            .onPageLeave()
            .track()
    }
}
