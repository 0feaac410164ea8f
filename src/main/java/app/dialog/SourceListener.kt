/*
 * Callback contract with a single method that receives one source string.
 */
package app.dialog

interface SourceListener {
    fun onSource(source: String)
}
