/*
 * Shows a strip of games to choose between for prop exchange. The item whose isSelect is true is
 * drawn with a larger layout showing name, subtitle and discount; the rest show only an icon.
 * Tapping an icon row moves isSelect to that item, updates selectPos, reports the choice to
 * onItemClickListener and redraws everything. Because the view type follows isSelect, the tapped
 * row then rebinds in the large layout. Tapping the selected row opens the game's detail screen.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.PropExchangeData
import com.a3733.gamebox.databinding.ItemCoinExchangePropGameNBinding
import com.a3733.gamebox.databinding.ItemCoinExchangePropGamePBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import image.ImageLoader
import java.util.concurrent.TimeUnit

class CoinExchangePropGameAdapter(activity: Activity) :
    BaseVBAdapter<PropExchangeData>(activity) {

    /**
     * Starts at 0 and changes only on icon taps. Its entry is cleared on the next tap, so it
     * should point at the item the caller marked selected.
     */
    var selectPos: Int = 0
    var onItemClickListener: ((position: Int, item: PropExchangeData) -> Unit)? = null

    override fun getItemViewType(position: Int, item: PropExchangeData?): Int {
        // View type 1 is the selected large layout; every other item, including a null one, uses
        // type 0.
        return if (item?.isSelect == true) 1 else 0
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return if (viewType == 1) {
            PropGamePHolder(getBinding(parent, R.layout.item_coin_exchange_prop_game_p))
        } else {
            PropGameNHolder(getBinding(parent, R.layout.item_coin_exchange_prop_game_n))
        }
    }

    inner class PropGameNHolder(val binding: ItemCoinExchangePropGameNBinding): HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val gameInfo = item.gameInfo

            ImageLoader.loadUrlDefault(mActivity, gameInfo.titlepic, binding.ivIcon)
            // The row's position is stored on the icon and read back in the click handler, so the
            // handler uses the index from the latest bind.
            binding.ivIcon.setTag(R.id.ivIcon, position)

            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The old flag is cleared before selectPos is overwritten. Otherwise the
                    // previously selected item would keep isSelect and also draw large.
                    items[selectPos].isSelect = false
                    selectPos = binding.ivIcon.getTag(R.id.ivIcon) as Int
                    items[selectPos].isSelect = true
                    onItemClickListener?.invoke(selectPos, items[selectPos])
                    // A full refresh is needed because two rows change view type, the old
                    // selection and the new one.
                    notifyDataSetChanged()
                }
        }
    }

    inner class PropGamePHolder(val binding: ItemCoinExchangePropGamePBinding): HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val gameInfo = item.gameInfo

            ImageLoader.loadUrlDefault(mActivity, gameInfo.titlepic, binding.ivIcon)
            binding.tvName.text = gameInfo.title
            binding.tvSubTitle.text = gameInfo.subtitle


            // A payRebate of "85" shows "8.5折直充". An empty value, or any value containing "100",
            // hides the discount block.
            if (!TextUtils.isEmpty(gameInfo.payRebate) && !gameInfo.payRebate.contains("100")) {
                binding.llDiscount.visibility = View.VISIBLE
                var discount = 0.0
                try {
                    discount = (gameInfo.payRebate.toDouble() / 10)
                } catch (e: Exception) {
                    // a rebate that is not a number shows as 0.0
                }
                binding.tvDiscount.text = "${discount}折直充"
            } else {
                binding.llDiscount.visibility = View.GONE
            }

            binding.ivIcon.setTag(R.id.ivIcon, position)

            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The selected row does not change selection; it only opens GameDetailActivity
                    // for its game.
                    GameDetailActivity.start(mActivity, item.gameInfo)
                }
        }
    }
}
