package com.a3733.cwbgamebox.widget

/**
 * A filter view that tells which option it has selected, as its key and the option's id.
 */
interface OpSelectIdProvider {
    fun getOpSelectId(): MutableMap<String, String?>
}
