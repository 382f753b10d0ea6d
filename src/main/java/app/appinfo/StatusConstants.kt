/*
 * Holds a shared default status value, set to zero.
 */
package app.appinfo

object StatusConstants {
    const val DEFAULT_VALUE = 0
}
