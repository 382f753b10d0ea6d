package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.databinding.ItemUpGiftBagBinding

/**
 * A game's gift bags: name, contents, how many are left and the claim button (which claims, shows
 * or copies the code). Cards already claimed for the chosen sub-account are marked.
 */
class UpGiftBagAdapter(activity: Activity) : BaseVBAdapter<BeanCard>(activity) {

    private var tipXiaoHaoId: String? = null

    /** The sub-account the gift page is showing; its cards get the mark. */
    fun setTipXiaoHaoId(tipXiaoHaoId: String?) {
        this.tipXiaoHaoId = tipXiaoHaoId
        notifyDataSetChanged()
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        GiftHolder(getBinding(parent, R.layout.item_up_gift_bag))

    inner class GiftHolder(val binding: ItemUpGiftBagBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.title
            binding.tvContent.text = item.cardtext
            binding.tvRemain.text = mActivity.getString(R.string.cwbparts_gift_remain, item.remain)
            val mine = !TextUtils.isEmpty(tipXiaoHaoId) && tipXiaoHaoId == item.xhId
            binding.tvXiaoHao.visibility = if (mine) View.VISIBLE else View.GONE
            binding.tvXiaoHao.setText(R.string.cwbparts_gift_of_xiaohao)
            binding.btnGift.init(mActivity) { card ->
                val index = items.indexOf(item)
                if (index >= 0 && card != null) {
                    items[index] = card
                    notifyItemChanged(index + headerCount)
                }
            }
            binding.btnGift.refresh(item)
        }
    }
}
