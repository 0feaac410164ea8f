/*
 * Do-nothing SourceListener whose onSource, onShow and onHide hooks subclasses override as needed.
 */
package app.dialog

open class DefaultSourceListener : SourceListener {

    override fun onSource(source: String) {
    }

    open fun onShow() {}

    open fun onHide() {}
}
