/*
 * Holds two Int mode constants: none is 0 and single is 1.
 */
package app.constants

object IntConstants {
    const val MODE_NONE: Int = 0
    const val MODE_SINGLE: Int = 1
}
