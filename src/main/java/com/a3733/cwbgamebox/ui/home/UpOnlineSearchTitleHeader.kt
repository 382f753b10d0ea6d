package com.a3733.cwbgamebox.ui.home

import android.app.Activity
import android.view.View
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.ui.game.SearchActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * The search bar over the QQ mini-games page (UpIndexActivity, action 18): a tap opens the search
 * of mini games (type "601").
 */
class UpOnlineSearchTitleHeader(itemView: View, val activity: Activity) : HMBaseViewHolder(itemView) {

    init {
        val llSearch = itemView.requireViewById<View>(R.id.llSearch)
        RxView.clicks(llSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            SearchActivity.start(activity, llSearch, "601")
        }
    }

    override fun onBind(position: Int) {}
}
