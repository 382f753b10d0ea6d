/*
 * Hosts a single UpCollectionListFragment in flContainer under a toolbar titled with the
 * collections tab string. The activity keeps no state of its own.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityUpCollectionBinding
import fragment.FragmentReplacer

/**
 * The collections page: every user's game collections, a page at a time, with the button to make
 * one's own (UpCollectionListFragment).
 */
class UpCollectionActivity : BaseVBActivity<ActivityUpCollectionBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_up_collection

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.tab_collection))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "0" argument is passed unchanged to the list fragment, the same on every launch.
        FragmentReplacer.replace(supportFragmentManager, UpCollectionListFragment.newInstance("0"), R.id.flContainer)
    }

    companion object {
        /**
         * Takes no parameters, so every caller opens the same list.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, UpCollectionActivity::class.java))
        }
    }
}
