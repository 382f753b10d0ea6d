/*
 * Shows a list whose rows are either coupons or gift cards, chosen for the whole list by the type
 * given to the constructor rather than per item. Each row gets that same view type, so onCreate
 * builds one holder kind for every row. Each holder casts its item to the bean class it expects,
 * so the list must hold only that class. Both holders share the game header binding from
 * UpGameListAdapter and hide the download area.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import tip.CouponTipDialog
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.JBeanAllCoupon
import com.a3733.gamebox.databinding.Item648CouponBinding
import com.a3733.gamebox.databinding.ItemGift648Binding

class Gift648ListAdapter(activity: Activity, val type: Int) : BaseVBAdapter<Any>(
    activity
) {
    /**
     * Ignores position and item, so every row reports the constructor's type, which onCreate then
     * compares with 3.
     */
    override fun getItemViewType(position: Int, item: Any?): Int {
        return type
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Type 3 lists coupons, every other type lists gift cards
        if (viewType == 3) {
            return Gift648CouponHolder(getBinding(parent, R.layout.item_648_coupon))
        }
        return Gift648Holder(getBinding(parent, R.layout.item_gift_648));
    }

    inner class Gift648CouponHolder(val binding: Item648CouponBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            val bean = getItem(position) as JBeanAllCoupon.DataBean.BeanAllCoupon
            UpGameListAdapter.bindTitleAndType(binding, bean.getGame())
            UpGameListAdapter.bindGameItem(mActivity, binding, 0, bean.getGame(), position, 56f)
            binding.tvAmount.setText(bean.getMoney().toString())
            binding.tvLimit.setText("(满" + bean.getReachMoney() + "可用)")
            binding.gameView.llDownload.setVisibility(View.GONE)
            binding.tvGetCoupon.isCheckInstall = false
            // Runs when the coupon was already claimed and shows tip code 5 with a fixed message
            // and no game.
            binding.tvGetCoupon.alreadyReceivedCallBack = {
                CouponTipDialog.getInstance().showTip(
                    mActivity,
                    5,
                    null,
                    "你已领取过该游戏，\n仅限领取一次！"
                )
            }
            // The claim callback shows tip code 4 for the game in the returned data; if data is
            // null, the game passed is null too.
            binding.tvGetCoupon.setCoupon(
                bean
            ) { data, msg -> CouponTipDialog.getInstance().showTip(mActivity, 4, data?.getGame(), "") }
        }

    }

    inner class Gift648Holder(val binding: ItemGift648Binding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            val beanCard = getItem(position) as BeanCard
            UpGameListAdapter.bindTitleAndType(binding, beanCard.getGame())
            UpGameListAdapter.bindGameItem(mActivity, binding, 0, beanCard.getGame(), position, 56f)
            binding.tvDesc.setText(beanCard.getCardbody())
            binding.tvGiftValue.setText(beanCard.getCardTypeText())
            binding.btnGet.setVisibility(View.VISIBLE)
            // When a card is claimed, the returned password is stored on the bean, so a later
            // rebind of the same item passes the updated card to setCard.
            binding.btnGet.setCard(beanCard
            ) { password -> beanCard.setCardpass(password) }
            binding.btnGet.setBackgroundResource(R.drawable.selector_task_btn_bg_co30)
            binding.gameView.llDownload.setVisibility(View.GONE)
        }

    }
}
