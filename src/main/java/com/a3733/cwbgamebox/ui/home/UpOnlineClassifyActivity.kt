/*
 * Shows a two-column grid of category themes for the class id given to start. initData reads the
 * id and title back from the intent, initView gives the id to the adapter and sets up the grid,
 * and loadData fetches every theme in one request. Pull-to-refresh repeats that same request, and
 * load-more is switched off, so the screen never pages.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.HttpCallback
import api.GameApi
import app.util.PriceTextHelper
import com.a3733.cwbgamebox.adapter.UpOnlineClassifyAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameCateNav
import com.a3733.gamebox.databinding.ActivityUpOnlineClassifyBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class UpOnlineClassifyActivity : BaseVBRecyclerActivity<ActivityUpOnlineClassifyBinding>() {

    companion object {
        /**
         * Either extra may be null, and initData reads them back under the same "id" and "title"
         * keys, so renaming a key here needs the matching change there.
         */
        fun start(context: Context, classId: String?, title: String?) {
            val starter = Intent(context, UpOnlineClassifyActivity::class.java)
            starter.putExtra("id", classId)
            starter.putExtra("title", title)
            context.startActivity(starter)
        }
    }

    lateinit var mAdapter: UpOnlineClassifyAdapter

    var classId: String? = null

    var title: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_up_online_classify
    }

    override fun initData() {
        classId = intent?.getStringExtra("id")
        title = intent?.getStringExtra("title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarLineViewVisibility(View.GONE)
        toolbar?.setBackgroundResource(R.color.transparent)

        initView()
        loadData()

        // throttleFirst lets the first tap through and drops any further taps for 500 ms, so a
        // double tap opens the search screen only once.
        RxView.clicks(binding.tvSearch)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{ onSearchClick(it) }
    }


    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(title)
    }

    fun initView() {
        mAdapter = UpOnlineClassifyAdapter(this)
        // classId is filled by initData, so the adapter gets null here unless initData has already
        // run.
        mAdapter.setClassId(classId)
        recyclerView.setLoadMoreEnabled(false)
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.setLayoutManager(layoutManager)
        val decoration = RecycleViewItemDecoration(
            DensityUtil.dp2px(13f),
            DensityUtil.dp2px(9f),
            true
        )
        recyclerView.addItemDecoration(decoration)
        PriceTextHelper.setMargins(recyclerView, DensityUtil.dp2px(16f), 0, DensityUtil.dp2px(16f), 0)
        recyclerView.setAdapter(mAdapter)
    }

    fun loadData() {
        GameApi.getInstance().getCateTheme(
            classId,
            mActivity,
            object : HttpCallback<JBeanGameCateNav?>() {
                override fun onOk(bean: JBeanGameCateNav?) {
                    if (bean == null) {
                        // A null body is reported as an error with code 0 and an empty message, so
                        // the list still gets a result callback.
                        recyclerView.onNg(0, "")
                        return
                    }
                    // The same true flag is passed on every call, because this single request is
                    // the whole theme list each time it runs.
                    mAdapter.addItems(bean.data.cateThemeList, true)
                    // The first argument is true only when at least one theme came back.
                    recyclerView.onOk(!bean.data.cateThemeList.isNullOrEmpty(), null)
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            }
        )
    }

    /** onCreate loads the themes. */
    override fun isAutoRefreshFirstTime(): Boolean = false

    override fun onRefresh() {
        loadData()
    }

    /**
     * Left empty because initView turns load-more off.
     */
    override fun onLoadMore() {

    }

    private fun onSearchClick(o: Any) {
        SearchActivity.start(mActivity, binding.tvSearch, "401")
    }
}
