/*
 * Shows a paged list of game sign-in entries. Pull-to-refresh and load-more both go through
 * requestData, which sends the current page number to GameApi. Its success callback hands the
 * items to the adapter, tells the recycler whether more data may follow, and then advances page.
 * mAdapter is lateinit and assigned in onCreate, so every request callback must arrive after
 * onCreate has run.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.a3733.cwbgamebox.adapter.GameSignInListAdapter
import com.a3733.cwbgamebox.bean.BeanSignIn
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityMoreGameSignInBinding
import api.GameApi
import app.api.HttpCallback
import util.DensityUtil

class MoreGameSignInActivity : BaseVBRecyclerActivity<ActivityMoreGameSignInBinding>() {

    /**
     * Assigned in onCreate and filled only from requestData's success callback.
     */
    private lateinit var mAdapter: GameSignInListAdapter

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MoreGameSignInActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_more_game_sign_in

    override fun initData() {

    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.game_sign_in))
        setupToolbarStyle()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = GameSignInListAdapter(mActivity);
        mAdapter.noMoreTip = getString(R.string.game_sign_no_more_tips)
        // Spacing is given in dp and converted to pixels, so the gaps between items scale with
        // screen density.
        val top = DensityUtil.dp2px(12f)
        val bottom = DensityUtil.dp2px(18f)
        recyclerView!!.addItemDecoration(
            RecycleViewItemDecoration(
                top, bottom, true
            )
        )
        recyclerView!!.adapter = mAdapter
    }

    override fun onRefresh() {
        // Refresh restarts paging; onOk then bumps page to 2 for the next load-more.
        page = 1
        requestData()
    }

    override fun onLoadMore() {
        requestData()
    }

    /**
     * Loads page page and advances it only after a successful response, so a failed request
     * retries the same page on the next load-more.
     */
    private fun requestData() {
        GameApi.getInstance().getSignInList(mActivity, page, object : HttpCallback<BeanSignIn>() {
            override fun onOk(bean: BeanSignIn?) {
                val list = bean?.data?.list
                // The flag is true only for page 1, which is the case after onRefresh has reset
                // paging; every later page passes false.
                mAdapter!!.addItems(list, page == 1)
                // A null or empty list reports false, so a page that comes back empty ends paging.
                // A page with items reports true, and loading continues.
                recyclerView!!.onOk(!list.isNullOrEmpty(), "")
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView!!.onNg(errCode, errMsg)
            }
        })
    }

}
