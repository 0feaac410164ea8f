/*
 * Callbacks a dialog can report: a positive action, a negative action, and a callback tagged with
 * a source string.
 */
package com.belvitec.qjp.pelnovel.dialog

interface DialogInterfaceListener {

    fun onPositiveListener()

    fun onNegativeListener()

    fun onCallBack(source: String)

}
