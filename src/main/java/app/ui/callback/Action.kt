/*
 * Generic single-method command that callers run through execute.
 */
package app.ui.callback

interface Action<IT , SL> {

    fun execute()
}
