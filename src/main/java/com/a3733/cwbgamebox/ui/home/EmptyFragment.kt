package com.a3733.cwbgamebox.ui.home

import com.a3733.gamebox.R
import com.a3733.gamebox.ui.BaseFragment

/**
 * The page of a home tab that has no page of its own (tab id "6"): selecting the tab only runs the
 * tab's action, and the pager holds this blank page in its place.
 */
class EmptyFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_up_empty
}
