/*
 * Every row of one adapter reports the same view type, the one given to the constructor, and
 * onCreate turns that type into one of four holders. Each holder fills its layout from the
 * BeanAction's text and image fields through shared helpers that carry the empty-value rules, and
 * wires the whole row to ActivityRouter.handleAction.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ItemUpWelfareCenterActionListBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterJbjyzListBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterPtflListBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterRmhdListBinding
import app.util.ActivityRouter
import app.view.bindClickNoFast
import image.ImageLoader

/**
 * The actions of one welfare-center module, drawn as the module's view type wants: 24 icon grid,
 * 36 coin and experience cards (two columns), 37 platform welfare rows with a button, 39 hot
 * activities with a picture. A tap runs the action.
 */
class UpWelfareCenterListAdapter(activity: Activity, private val viewType: Int) :
    BaseVBAdapter<BeanAction>(activity) {

    /**
     * Ignores position and item, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int, item: BeanAction?): Int = viewType

    /**
     * Any type other than 36, 37 or 39, including 24, falls to the icon grid layout.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder = when (viewType) {
        36 -> CardHolder(getBinding(parent, R.layout.item_up_welfare_center_jbjyz_list))
        37 -> RowHolder(getBinding(parent, R.layout.item_up_welfare_center_ptfl_list))
        39 -> ActivityHolder(getBinding(parent, R.layout.item_up_welfare_center_rmhd_list))
        else -> IconHolder(getBinding(parent, R.layout.item_up_welfare_center_action_list))
    }

    /**
     * The action's click_id goes to bindClickNoFast together with the handler that routes the
     * action.
     */
    private fun bindAction(view: View, action: BeanAction) {
        view.bindClickNoFast(action.click_id) {
            ActivityRouter.handleAction(mActivity, action)
        }
    }

    /**
     * A null or empty URL loads nothing, so the view keeps whatever it showed before.
     */
    private fun loadIcon(url: String?, into: ImageView) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadRounded(mActivity, url, into, 8f, R.drawable.shape_place_holder)
        }
    }

    /**
     * Hides the view when the text is null or empty so it takes no space, and shows it otherwise,
     * which undoes a GONE left on a recycled row.
     */
    private fun setText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    inner class IconHolder(val binding: ItemUpWelfareCenterActionListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            loadIcon(item.iconUrl, binding.ivIcon)
            binding.tvTitle.text = item.text1
            bindAction(binding.root, item)
        }
    }

    inner class CardHolder(val binding: ItemUpWelfareCenterJbjyzListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            loadIcon(item.iconUrl, binding.ivIcon)
            binding.tvTitle.text = item.text1
            setText(binding.tvDesc, item.text2)
            bindAction(binding.root, item)
        }
    }

    inner class RowHolder(val binding: ItemUpWelfareCenterPtflListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            loadIcon(item.iconUrl, binding.ivIcon)
            binding.tvTitle.text = item.text1
            setText(binding.tvDesc, item.text2)
            // The button label is one fixed string for every row; the item supplies no text for
            // it.
            binding.tvBtn.setText(R.string.cwbparts_go)
            bindAction(binding.root, item)
        }
    }

    inner class ActivityHolder(val binding: ItemUpWelfareCenterRmhdListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            // Prefers the background image and falls back to the icon. With bgImgUrl empty and
            // iconUrl set, the icon is loaded; with both empty, loadIcon loads nothing.
            val picture = if (TextUtils.isEmpty(item.bgImgUrl)) item.iconUrl else item.bgImgUrl
            loadIcon(picture, binding.ivImage)
            setText(binding.tvTitle, item.text1)
            bindAction(binding.root, item)
        }
    }
}
