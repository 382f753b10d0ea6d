/*
 * Renders each collection as a card with an optional banner image, an optional description and a
 * four-column grid of its games, which is filled by a nested UpCollectionGameAdapter. Tapping the
 * card opens the collection's details screen, or the login screen first if no user is logged in.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.account.UserSession
import image.ImageLoader
import app.view.bindClickNoFast
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ItemUpCollectionBinding
import com.a3733.gamebox.ui.account.LoginActivity

class UpCollectionIndexAdapter(activity: Activity) : BaseVBAdapter<BeanHomeCollect>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return CollectionHolder(getBinding(parent, R.layout.item_up_collection))
    }

    inner class CollectionHolder(val binding: ItemUpCollectionBinding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val item = getItem(position)

            with(binding) {
                // Visibility is set both ways on every bind because holders are recycled, so a
                // card whose data is empty never keeps a section shown for an earlier item.
                ivThumb.visibility = if (item.listBanner.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvQuotations.visibility = if (item.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                rvGame.visibility = if (item.game_list.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvQuotations.text = item.desc
                
                ImageLoader.loadUrlDefault(mActivity, item.listBanner, ivThumb)

                // Each bind builds a fresh game adapter and grid layout manager, replacing
                // whatever the recycled holder held before.
                val gameAdapter = UpCollectionGameAdapter(mActivity).apply {
                    setEnableFooter(false)
                }
                rvGame.layoutManager = GridLayoutManager(mActivity, 4)
                // With nested scrolling off, the inner grid does not scroll on its own inside the
                // outer list.
                rvGame.isNestedScrollingEnabled = false
                rvGame.adapter = gameAdapter
                gameAdapter.addItems(item.game_list, true)

                itemView.bindClickNoFast(item.click_id, true) {
                    // Login is checked when the click happens, not at bind time, so a login made
                    // after binding is taken into account.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity)
                        return@bindClickNoFast
                    }
                    UpCollectionDetailsActivity.start(mActivity, item.id, item.title)
                }
            }
        }
    }
}
