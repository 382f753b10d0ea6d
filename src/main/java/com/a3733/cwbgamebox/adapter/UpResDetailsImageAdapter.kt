/*
 * Items are image URLs. Each row loads its URL with rounded corners of radius 8 and a placeholder
 * drawable, and a tap on the image passes both the view and the URL to ImageViewerActivity.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpResDetailsImageBinding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import image.ImageLoader

/**
 * The screenshots of an UP resource; a tap shows one large.
 */
class UpResDetailsImageAdapter(activity: Activity) : BaseVBAdapter<String>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ImageHolder(getBinding(parent, R.layout.item_up_res_details_image))

    inner class ImageHolder(val binding: ItemUpResDetailsImageBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // A null URL skips both the image load and the click handler.
            val url = getItem(position) ?: return
            ImageLoader.loadRounded(mActivity, url, binding.ivImage, 8f, R.drawable.shape_place_holder)
            binding.ivImage.setOnClickListener { ImageViewerActivity.start(mActivity, binding.ivImage, url) }
        }
    }
}
