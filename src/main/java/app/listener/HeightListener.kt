/*
 * Callback interface through which a new Int height is reported.
 */
package app.listener

interface HeightListener {
    fun onHeightChanged(height:Int)
}
