/*
 * Home, shop and mine pages with indices 0 to 2.
 */
package com.belvitec.qjp.pelnovel

enum class PageEnum(val index:Int) {
    HOME_PAGE(0), SHOP_PAGE(1), MINE_PAGE(2)
}
