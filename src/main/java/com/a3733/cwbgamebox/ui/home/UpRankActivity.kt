/*
 * The tabs are not fixed. onCreate asks the server for the tab list, choosing the request by
 * actionCode, and the reply adds one UpHomeRankListFragment per tab before calling setupTabs.
 * Until that reply arrives, the pager has no pages. The toolbar shows the "title" extra, or the
 * ranking-list string when the extra is absent.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.rank.UpHomeRankListFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpRankingTab
import com.a3733.gamebox.databinding.ActivityUpRankBinding

/**
 * A ranking page of its own (routes 5 and 1047): one tab per ranking the server lists, each an
 * UpHomeRankListFragment. Route 1047 shows the BT-game rankings, route 5 the general ones.
 */
class UpRankActivity : BaseVBTabActivity<ActivityUpRankBinding>() {

    /**
     * Only 1047 is told apart. Any other value, including 0 from a missing extra, uses the general
     * ranking tabs.
     */
    var actionCode = 0
    var rankTitle: String? = null

    override fun getLayoutId(): Int = R.layout.activity_up_rank

    override fun initData() {
        actionCode = intent?.getIntExtra("action_code", 0) ?: 0
        rankTitle = intent?.getStringExtra("title")
    }

    override fun initToolbar() {
        super.initToolbar()
        // A null or empty title falls back to the ranking-list string.
        toolbar?.setTextTitle(if (rankTitle.isNullOrEmpty()) getString(R.string.ranking_list) else rankTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : HttpCallback<BeanUpRankingTab>() {
            override fun onOk(bean: BeanUpRankingTab?) {
                // Without tabs the page stays empty; a failed request likewise.
                val tabs = bean?.data?.tabList ?: return
                // Tabs keep the server's order, and each fragment gets its tab's order value.
                tabs.forEach { pagerAdapter.addItem(UpHomeRankListFragment.newInstance(it.order), it.title) }
                setupTabs()
            }

            // A failure shows nothing and is not retried.
            override fun onNg(errCode: Int, errMsg: String) {}
        }
        if (actionCode == 1047) {
            GameApi.getInstance().getBtGameRankTabs(mActivity, callback)
        } else {
            GameApi.getInstance().getUpRankingTabs(mActivity, callback)
        }
    }

    companion object {
        fun start(context: Context, actionCode: Int, title: String?) {
            val intent = Intent(context, UpRankActivity::class.java)
            intent.putExtra("action_code", actionCode)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
