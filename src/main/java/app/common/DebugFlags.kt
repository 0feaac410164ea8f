/*
 * A shared switch that, when true, lets ReportUtil log caught tracking errors.
 */
package app.common

object DebugFlags {

    @JvmField
    var enabled = false;
}
