/*
 * Lists new games in the simulator zone, with two tap targets per row: the whole row opens the
 * game's detail screen, and the start-play button hands the game to GameStatusChecker.launch.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorZoneNewGameBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import app.account.GameStatusChecker
import image.ImageLoader
import java.util.concurrent.TimeUnit
import app.view.bindClickNoFast

class SimulatorZoneNewGameAdapter(
    val activity: Activity
) : BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ItemHolder(getBinding(parent, R.layout.item_simulator_zone_new_game))

    inner class ItemHolder(
        val binding: ItemSimulatorZoneNewGameBinding
    ) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // A null item leaves the recycled row untouched, including its earlier click handlers.
            val item = getItem(position) ?: return
            binding.tvName.text = item.notNullTitle
            ImageLoader.loadRounded(mActivity, item.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder10)
            // Row clicks go through bindClickNoFast with the item's click_id, separate from the
            // button's own throttle below.
            itemView.bindClickNoFast(item.click_id, false) {
                GameDetailActivity.start(activity, item)
            }
            // The start-play button keeps only the first tap in each 500 ms window before
            // launching.
            RxView.clicks(binding.tvStartPlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    GameStatusChecker.launch(mActivity, item)
                }
        }

    }
}
