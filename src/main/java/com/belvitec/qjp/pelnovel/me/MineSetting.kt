/*
 * One list row with a title, an optional subtitle, a type key and an icon flag; the shorter
 * constructors default showIcon to true.
 */
package com.belvitec.qjp.pelnovel.me

data class MineSetting(val title: String, val subTitle: String?, val type: String, val showIcon: Boolean) {
    var desc = ""

    constructor(title: String, type: String): this(title, "", type)

    constructor(title: String, subTitle: String?, type: String): this(title, subTitle, type, true)
}
