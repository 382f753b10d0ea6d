/*
 * Shows one picture per URL; a tap opens ImageViewerActivity with the tapped view and the URL.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemGamePicBinding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import image.ImageLoader

/**
 * A game's album: its pictures in their own proportions; a tap shows the picture large.
 */
class GamePicAdapter(activity: Activity) : BaseVBAdapter<String>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        PicHolder(getBinding(parent, R.layout.item_game_pic))

    inner class PicHolder(val binding: ItemGamePicBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Null URLs are skipped.
            val url = getItem(position) ?: return
            ImageLoader.loadUrlDefault(mActivity, url, binding.ivPic)
            // Set on each bind, so a recycled row opens the picture it now shows.
            binding.ivPic.setOnClickListener { ImageViewerActivity.start(mActivity, binding.ivPic, url) }
        }
    }
}
