package com.a3733.cwbgamebox.ui.home

import android.app.Activity
import android.view.View
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.ui.game.SearchActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * The search bar over the online-games page (UpIndexActivity, action 1): a tap opens the search of
 * online games (type "401").
 */
class UpOnlineSearchHeader(itemView: View, val activity: Activity) : HMBaseViewHolder(itemView) {

    init {
        val llSearch = itemView.requireViewById<View>(R.id.llSearch)
        RxView.clicks(llSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            SearchActivity.start(activity, llSearch, "401")
        }
    }

    override fun onBind(position: Int) {}
}
