/*
 * Pairs a startup step number with a progress percent. Both values are required and mutable.
 */
package com.a3733.cwbgamebox.bean

data class SimulatorStartConfigBean(
    var step: Int,
    var progress_percent: Int
)
