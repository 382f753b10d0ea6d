/*
 * Lists a game's opening accounts: each row shows an icon, the game name, the area, the current
 * price and the former price struck through. The rule text arrives separately through
 * setRuleDocument and is shared by every row. A row's rule link opens
 * GameDetailOpenAccountRuleActivity with that text, and a tap on the row starts
 * GameDetailOpenAccountBuyActivity with that account.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.OpenAccountBean
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailOpenAccountBuyActivity
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailOpenAccountRuleActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemGameDetailOpenAccountBinding
import image.ImageLoader

/**
 * A game's opening accounts for sale: icon, name, server area, price with the former price struck
 * through, and the game's rules when known; a tap opens the purchase.
 */
class GameDetailOpenAccountAdapter(activity: Activity) : BaseVBAdapter<OpenAccountBean>(activity) {

    /**
     * Shared by all rows; null until a document is set.
     */
    private var ruleDescription: String? = null

    /** The game's rules, linked from every account once known. */
    fun setRuleDocument(ruleDocument: OpenAccountClassicInfo.Data.Rule_document?) {
        // A null document or description hides the link. notifyDataSetChanged rebinds every row,
        // so the link shows or hides at once.
        ruleDescription = ruleDocument?.rule_description
        notifyDataSetChanged()
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        AccountHolder(getBinding(parent, R.layout.item_game_detail_open_account))

    inner class AccountHolder(val binding: ItemGameDetailOpenAccountBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            ImageLoader.loadRounded(mActivity, item.game_icon, binding.ivIcon, 12f, R.drawable.shape_place_holder)
            binding.tvName.text = item.game_name
            binding.tvArea.text = item.area_text
            binding.tvPrice.text = item.current_price
            binding.tvOriginalPrice.text = item.price
            // OR keeps the other paint flags, and repeating it on a recycled row changes nothing.
            binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Copied, so the click opens the rule text present at this bind.
            val rule = ruleDescription
            binding.tvRule.visibility = if (TextUtils.isEmpty(rule)) View.GONE else View.VISIBLE
            binding.tvRule.setText(R.string.cwbparts_rule)
            binding.tvRule.setOnClickListener { GameDetailOpenAccountRuleActivity.start(mActivity, rule) }
            binding.root.setOnClickListener { GameDetailOpenAccountBuyActivity.start(mActivity, item) }
        }
    }
}
