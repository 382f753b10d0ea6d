/*
 * Lists recommended games on the simulator detail screen by passing each row's content to the
 * shared simulator item binder in UpGameListAdapter, then adjusting the row for this list.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorGameListBinding
import util.DensityUtil

@SuppressLint("CheckResult")
class SimulatorDetailRecommendAdapter(
    activity: Activity
) : BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ItemHolder(getBinding(parent, R.layout.item_simulator_game_list))

    inner class ItemHolder(
        val binding: ItemSimulatorGameListBinding
    ) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            UpGameListAdapter.bindSimulatorItem(mActivity, binding, item)
            // The button filled in by the shared binder is hidden in this list.
            binding.btn.visibility = View.GONE
            // Each row is sized to 72% of the screen width, e.g. 1080 px gives 777 px after
            // truncation.
            binding.root.layoutParams.width = (DensityUtil.getScreenWidth() * 0.72f).toInt()
        }
    }
}
