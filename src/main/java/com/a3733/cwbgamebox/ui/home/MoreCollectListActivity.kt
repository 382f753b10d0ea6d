/*
 * Shows one collection's items in a two-column grid that loads page by page. `start` passes the
 * collection id and title as intent extras; `initData` reads them, and the toolbar shows the
 * title. `onRefresh` resets `page` to 1 and `onLoadMore` keeps it. Both call `loadPage`, which
 * advances `page` after each successful response.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.MoreCollectAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding
import util.ActivityLauncher
import util.DensityUtil

/**
 * 查看更多收藏单列表 Activity
 */
class MoreCollectListActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {
    lateinit var collectAdapter: MoreCollectAdapter
    /**
     * Holds the "id" extra, sent as the collection key in each page request.
     */
    var collectionId: String? = ""
    var collectionTitle: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_up_recycle
    }

    override fun initData(): Unit {
        // Without an intent both fields keep their empty-string defaults; a missing extra sets
        // them to null.
        val intent = intent
        if (intent != null) {
            collectionId = intent.getStringExtra("id")
            collectionTitle = intent.getStringExtra("title")
        }
    }

    override fun initToolbar(): Unit {
        super.initToolbar()
        ActivityLauncher.setLightStatusBar(this, true)
        setToolbarLineViewVisibility(View.GONE)
        // Needs `initData` to have run first, or the title stays at its default.
        toolbar?.setTextTitle(collectionTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)

        binding.root.setBackgroundResource(R.color.transparent)
        // Two columns per row, with spacing from the decoration below.
        recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        recyclerView.addItemDecoration(RecycleViewItemDecoration(
            DensityUtil.dp2px(20f),
            DensityUtil.dp2px(18f), true))

        collectAdapter = MoreCollectAdapter(mActivity)
        recyclerView.adapter = collectAdapter
    }

    override fun onRefresh(): Unit {
        page = 1
        loadPage()
    }

    override fun onLoadMore(): Unit {
        loadPage()
    }

    fun loadPage(): Unit {
        // Requests the current `page` for `collectionId`. For example, page 1 returns 10 items:
        // the adapter is reset, load-more stays on and `page` becomes 2; a later empty page turns
        // load-more off.
        GameApi.getInstance().getItemSpList(mActivity, collectionId, page,
            object : HttpCallback<BeanGameList>() {
                override fun onOk(bean: BeanGameList?): Unit {
                    // A null body is reported as failure code 0 with an empty message, and `page`
                    // is not advanced.
                    if (bean == null) {
                        recyclerView.onNg(0, "")
                        return
                    }
                    val collectList = bean.getData()?.getCollectList()
                    // Replaces the existing items only for page 1; later pages append.
                    collectAdapter.addItems(collectList, page == 1)
                    // Any non-empty page signals that more may follow, so loading stops only after
                    // an empty or null page.
                    recyclerView.onOk(!(collectList.isNullOrEmpty()), null)
                    page++
                }

                override fun onNg(errCode: Int, msg: String): Unit {
                    recyclerView.onNg(errCode, msg)
                }
            }
        )
    }

    companion object {
        /**
         * Writes the extras under the same keys that `initData` reads.
         */
        fun start(context: Context, collectionId: String?, collectionTitle: String?): Unit {
            val intent = Intent(context, MoreCollectListActivity::class.java)
            intent.putExtra("id", collectionId)
            intent.putExtra("title", collectionTitle)
            context.startActivity(intent)
        }
    }
}
