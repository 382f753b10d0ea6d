/*
 * Shows a game's tool box list in a recycler whose videos auto-play while scrolling. The game id
 * comes from the "game_id" argument set by newInstance, and readArguments reads it before any
 * request is sent. onRefresh resets page to 1, and onLoadMore reuses the same request. Each
 * response replaces the adapter's items when page is 1 and appends them otherwise, then page
 * advances. The adapter's video is released in onDestroyView before the base view teardown.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import util.DensityUtil
import app.util.VideoAutoPlayHelper
import com.a3733.cwbgamebox.adapter.GameDetailToolBoxAdapter
import com.a3733.cwbgamebox.bean.JBeanToolBoxIndex
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class GameDetailToolBoxFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    internal lateinit var mAdapter: GameDetailToolBoxAdapter

    private lateinit var gameId: String

    companion object {
        fun newInstance(gameId: String): GameDetailToolBoxFragment {
            val fragment = GameDetailToolBoxFragment()
            val args = Bundle()
            args.putString("game_id", gameId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        setupRecyclerView()
    }

    override fun readArguments() {
        super.readArguments()
        // If the argument is missing, toString on the null result yields the text "null" instead
        // of throwing, so gameId is always initialized.
        gameId = arguments?.getString("game_id").toString()
    }

    private fun setupRecyclerView() {
        rootView.setBackgroundResource(R.color.white)
        // Adds 11dp of top and 8dp of bottom padding. With clipToPadding off, items scroll through
        // the padding instead of being cut at its edge.
        recyclerView.setPadding(0, DensityUtil.dp2px(11f), 0, DensityUtil.dp2px(8f))
        recyclerView.clipToPadding = false

        mAdapter = GameDetailToolBoxAdapter(mActivity)
        recyclerView.adapter = mAdapter

        VideoAutoPlayHelper.attachScrollAutoPlay(mActivity, recyclerView)
        // 不保存播放进度
        JCVideoPlayer.SAVE_PROGRESS = false

    }


    override fun onRefresh() {
        page = 1
        loadToolBoxes()
    }

    override fun onLoadMore() {
        loadToolBoxes()
    }

    private fun loadToolBoxes() {
        GameApi.getInstance().getToolBox(mActivity, gameId, object : HttpCallback<JBeanToolBoxIndex>() {
            override fun onOk(bean: JBeanToolBoxIndex?) {
                val data = bean?.data
                val list = data?.toolBoxList
                // page == 1 makes the first response replace any existing items, and later
                // responses are appended.
                mAdapter.addItems(list, page == 1)
                // Passes false here, while the other lists in this package pass whether the page
                // came back non-empty.
                recyclerView.onOk(false, null)
                page++
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }


    override fun onDestroyView() {
        mAdapter.releaseVideo()
        super.onDestroyView()
    }
}
