/*
 * Holds the starting request code that screen jumps count from.
 */
package app.code

object RequestCodes {
    /**
     * 跳转起始值
     */
    const val REQUEST_CODE = 11000
}
