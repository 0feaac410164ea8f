/*
 * Generic callback that hands the clicked item of type T to the listener.
 */
package com.belvitec.qjp.pelnovel.base

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
