/*
 * Renders a strip of calendar cells in which some entries are month labels and the rest are
 * selectable days. The init block puts the inherited selectManager in SINGLE_MUST_ONE_SELECTED
 * mode. A tap on a day goes through selectManager and then the optional onItemClick callback, and
 * setSelect lets a caller select a position directly.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.SelectAdapter
import com.a3733.gamebox.bean.NewGameCalendar
import com.a3733.gamebox.databinding.ItemNewGameDateBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import select.SelectManager

class NewGameDateAdapter(activity: Activity ) :
    SelectAdapter<NewGameCalendar>(activity) {
    /**
     * Receives the bound position and item after selectManager has handled the tap, and stays null
     * when no listener is set.
     */
    var onItemClick: ((pos: Int, newGameCalendar: NewGameCalendar) -> Unit)? =
        null

    init {
        selectManager.setSelectMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED)
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(DataBindingUtil.inflate(mActivity.layoutInflater, R.layout.item_new_game_date, parent, false))
    }

    inner class ItemHolder(val binding: ItemNewGameDateBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position)

            if (item.isWeek_flag) { //表示是月份，不能具备点击事件
                binding.llContainer.isSelected = false
                binding.weekTv.visibility = View.GONE
                binding.dayTv.visibility = View.GONE
                binding.monthTv.visibility = View.VISIBLE
                // isEnabled and visibility are set in both branches because holders are reused, so
                // a recycled day row would otherwise stay disabled or a month row stay enabled.
                itemView.isEnabled = false
                binding.monthTv.text = item.day
            } else { //表示日期，可以点击
                binding.llContainer.isSelected = item.isSelected
                binding.weekTv.visibility = View.VISIBLE
                binding.dayTv.visibility = View.VISIBLE
                binding.monthTv.visibility = View.GONE
                itemView.isEnabled = true
                binding.weekTv.text = item.week
                binding.dayTv.text = item.day
            }
            RxView
                .clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The item's current isSelected value is inverted and passed to selectManager,
                    // and the listener runs only after that call.
                    selectManager.selectItem(item, !item.isSelected)
                    onItemClick?.invoke(position, item)
                }
        }
    }

    fun setSelect(pos: Int) {
        selectManager.select(pos, true)
    }
}
