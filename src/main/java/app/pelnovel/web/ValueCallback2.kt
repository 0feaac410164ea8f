/*
 * A single-method fun interface, so a lambda can stand in for it.
 */
package app.pelnovel.web

fun interface ValueCallback2<T> {
    fun onValue(value: T)
}
