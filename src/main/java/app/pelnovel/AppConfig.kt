/*
 * Holds a mutable app-wide version string that PageAdapter reads.
 */
package app.pelnovel

object AppConfig {

    var version = "2"

}
