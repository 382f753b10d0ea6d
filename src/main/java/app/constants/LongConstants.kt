/*
 * Holds one Long constant, SENTINEL, with the value -100.
 */
package app.constants

object LongConstants {
    const val SENTINEL: Long = -100L
}
