/*
 * Shows a game's album as a two-column staggered grid, paging through GameApi.getGameAlbum, and
 * offers an add-picture button. start packs the game id and game into the intent, which initData
 * reads back. onCreate wires the grid, adapter and buttons. onRefresh resets page to 1, and
 * loadPics then fills the adapter and advances page. The add-picture button runs a download check
 * first, then calls clickComment and either shows a comment tip or opens UpPostCommentActivity.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.a3733.cwbgamebox.adapter.GamePicAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.ui.home.UpPostCommentActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanPics
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ActivityUpGameditailPicsBinding

import app.api.HttpCallback
import api.GameApi
import util.LoadingHelper
import app.util.CommentManager
import download.PicsPreloader

/**
 * description： 更多图片
 */
class UpGameDetailPicsActivity : BaseVBRecyclerActivity<ActivityUpGameditailPicsBinding>() {

    var gameId: String? = null
    var cpName: String? = null
    var game: BeanGame? = null

    lateinit var adapter: GamePicAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_up_gameditail_pics;
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun initData() {
        gameId = intent.getStringExtra("gameId")
        // The non-null cast needs the "game" extra to be present, which start always supplies.
        game = intent.getSerializableExtra("game") as BeanGame
    }

    companion object {
        fun start(activity: Activity, gameId: String, game: BeanGame) {
            val intent = Intent(activity, UpGameDetailPicsActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("game", game)
            activity.startActivity(intent)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddPicClick(view: View) {
        // A true result ends the click here, so the clickComment request is sent only when the
        // check returns false.
        if (CommentUtils.checkAndDownloadGame(mActivity, game, true)) return
        checkAndPostComment()
    }
    fun checkAndPostComment() {
        LoadingHelper.show(mActivity)
        GameApi.getInstance().clickComment(mActivity, game?.id, object : HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                // Only a non-null bean with code 0 shows the tip; a null bean or any other code
                // opens the post screen instead.
                if (bean != null && bean.code == 0) {
                    CommentManager.getInstance().showCommentTip(mActivity, game, 2)
                } else {
                    UpPostCommentActivity.start(mActivity , 103 , gameId , game , null)
                }
            }

            override fun onNg(errorCode: Int, errorMsg: String) {
                LoadingHelper.dismiss()
                // Network or server failures go to showCommentError, and the post screen is not
                // opened.
                CommentManager.getInstance().showCommentError(mActivity, game, 3, errorCode, errorMsg)
            }
        })
    }


    override fun initToolbar() {

        setupBackButton()


    }

    override fun init() {
        super.init()
        onRefresh()
    }

    // The base reads this during its own setup, so the first page loads by itself.
    override fun isAutoRefreshFirstTime(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Two spans stacked vertically let pictures of different heights pack into columns.
        val sglm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(sglm)
        recyclerView?.setItemAnimator(null);
        adapter = GamePicAdapter(this)
        recyclerView?.adapter = adapter

        binding.root.setBackgroundColor(ContextCompat.getColor(this , android.R.color.white));
        recyclerView.setRefreshEnabled(false)
        binding.ivClickBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnAddPic.setOnClickListener {
            onAddPicClick(it)
        }
    }

    override fun onRefresh() {
        // Resetting page makes loadPics fetch the first page, which also selects the first-page
        // flag and the no_data tip.
        page = 1
        loadPics()
    }

    override fun onLoadMore() {
        loadPics()
    }

    fun loadPics() {
        GameApi.getInstance().getGameAlbum(this, gameId, page,
            object : HttpCallback<BeanPics>() {

                override fun onOk(bean: BeanPics?) {
                    if (bean != null) {
                        PicsPreloader.cachePics(bean)
                    }
                    // An empty result on page 1 shows no_data, while an empty later page shows
                    // no_more_data.
                    adapter.setNoMoreTip(getString(if (page == 1) R.string.no_data else R.string.no_more_data))
                    adapter.addItems(bean?.data?.list, page == 1)
                    // More pages are reported only while the returned list is non-empty, so an
                    // empty page 3 ends paging.
                    recyclerView.onOk(!bean?.data?.list.isNullOrEmpty(), null)
                    // page advances after every successful response, even an empty one, while onNg
                    // leaves it unchanged so a retry requests the same page.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }


}
