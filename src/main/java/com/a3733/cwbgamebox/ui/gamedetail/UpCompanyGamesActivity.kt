/*
 * Lists, page by page, the other games of the same cp as a given game, under a toolbar titled with
 * cpName. start packs gameId and cpName into the intent extras, and initData reads them back for
 * the toolbar and for each request. Pull-to-refresh is off, so init triggers the only first-page
 * load and onLoadMore fetches the pages after it. Both paths share loadGames, which sends the
 * current page and advances it only after a successful response.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.HttpCallback
import api.GameApi
import app.view.checkNotNull
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.ActivityUpClassifyBinding

class UpCompanyGamesActivity : BaseVBRecyclerActivity<ActivityUpClassifyBinding>() {
    var gameId: String? = null
    var cpName: String? = null
    lateinit var adapter: UpGameListAdapter
    companion object {
        fun start(activity: Activity,gameId: String,cpName:String){
            val intent = Intent(activity, UpCompanyGamesActivity::class.java)
            intent.putExtra("gameId",gameId)
            intent.putExtra("cpName",cpName)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_up_cp_games
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun initData() {
        gameId = intent.getStringExtra("gameId")
        cpName = intent.getStringExtra("cpName")
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setLeftTitle(cpName)
        setupToolbarStyle()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before calling super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        mTranslucentStatusBar = true
        super.onCreate(savedInstanceState)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = UpGameListAdapter(this)
        recyclerView?.adapter = adapter
        toolbar?.lineView?.setBackgroundColor(Color.WHITE)
    }

    /**
     * Refresh is disabled, so this call is the only first-page load; it resets page to 1.
     */
    override fun init() {
        super.init()
        onRefresh()
    }

    private fun loadGames() {
        GameApi.getInstance().requestCpOtherGames(this,gameId,page,object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                bean?.checkNotNull()
                // The end-of-list tip is chosen by page. It reads no_data while the first page is
                // loading, so an empty result shows no data, and no_more_data once later pages are
                // requested.
                adapter.setNoMoreTip(getString(if (page == 1) R.string.no_data else R.string.no_more_data))
                adapter.addItems(bean?.data?.list, page == 1)
                // The first argument is true only when this page returned at least one game. For
                // example, an empty page 3 passes false.
                recyclerView.onOk(bean?.data?.list.isNullOrEmpty().not(), null)
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    override fun onRefresh() {
        page = 1
        loadGames()
    }

    override fun onLoadMore() {
        loadGames()
    }
}
