package com.a3733.cwbgamebox.widget.dialog

import com.a3733.cwbgamebox.widget.WheelView

/**
 * The select dialog's wheel listener: the dialog reads the wheel's selection when a button is
 * tapped, so a wheel coming to rest needs no further action.
 */
class WheelViewListener : WheelView.OnWheelViewListener()
