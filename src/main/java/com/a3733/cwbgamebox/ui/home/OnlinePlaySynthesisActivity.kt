/*
 * Hosts a single UpIndexFragment in flContainer under a toolbar titled with the online-play
 * string. The activity keeps no state and loads nothing itself.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityOnlinePlayBinding
import fragment.FragmentReplacer

/**
 * The play-online page (route 26): the online-games feed (index type "7"), mini games among it,
 * in an UpIndexFragment.
 */
class OnlinePlaySynthesisActivity : BaseVBActivity<ActivityOnlinePlayBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_online_play

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.online_play))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feed type "7" is fixed here, so every launch shows the same feed.
        FragmentReplacer.replace(supportFragmentManager, UpIndexFragment.newInstance("7"), R.id.flContainer)
    }

    companion object {
        /**
         * Carries no extras, so callers cannot change what the page shows.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OnlinePlaySynthesisActivity::class.java))
        }
    }
}
