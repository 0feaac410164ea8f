/*
 * Gives empty bodies for all three DialogInterfaceListener callbacks, so a subclass overrides only
 * the ones it needs.
 */
package com.belvitec.qjp.pelnovel.dialog

open class DefaultDialogInterfaceListener: DialogInterfaceListener {
    override fun onPositiveListener() {

    }

    override fun onNegativeListener() {

    }

    override fun onCallBack(source: String) {

    }

}
