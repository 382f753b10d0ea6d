/*
 * Binds each tool into a row with an icon, title, description, optional usage text, an optional
 * JCVideoPlayer demo and an applied or not-applied label. A row click turns the tool's action_code
 * into a BeanAction for ActivityRouter.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.ToolBoxBean
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ItemGameDetailToolBoxBinding
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import app.util.ActivityRouter
import image.ImageLoader

/**
 * The tools a game page offers: icon, name, what it does, how to use it, a demo video when there is
 * one, and whether the game supports it; a tap opens the tool.
 */
class GameDetailToolBoxAdapter(activity: Activity) : BaseVBAdapter<ToolBoxBean>(activity) {

    /** Stops and frees the demo videos. */
    fun releaseVideo() {
        // A static call on JCVideoPlayer, not limited to this adapter's rows.
        JCVideoPlayer.releaseAllVideos()
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ToolHolder(getBinding(parent, R.layout.item_game_detail_tool_box))

    inner class ToolHolder(val binding: ItemGameDetailToolBoxBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            // Without an icon URL, no load is started.
            item.icon?.let { ImageLoader.loadRounded(mActivity, it, binding.ivIcon, 8f, R.drawable.shape_place_holder) }
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.desc
            binding.tvTxt.text = item.txt
            binding.tvTxt.visibility = if (TextUtils.isEmpty(item.txt)) View.GONE else View.VISIBLE
            val video = item.video_url
            // With no demo URL, the player is hidden and not set up.
            if (TextUtils.isEmpty(video)) {
                binding.videoPlayer.visibility = View.GONE
            } else {
                binding.videoPlayer.visibility = View.VISIBLE
                // Set up in list layout; a null title becomes an empty string.
                binding.videoPlayer.setUp(video, JCVideoPlayer.SCREEN_LAYOUT_LIST, item.title ?: "")
                // The thumbnail is set only when one is given.
                item.video_thumb?.let { binding.videoPlayer.setThumb(it) }
            }
            // is_apply chooses between the applied and not-applied strings.
            binding.tvApply.setText(if (item.is_apply) R.string.cwbparts_tool_applied else R.string.cwbparts_tool_unapplied)
            binding.root.setOnClickListener { ActivityRouter.handleAction(mActivity, BeanAction(item.action_code)) }
        }
    }
}
