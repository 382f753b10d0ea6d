/*
 * Shows a game's detail rows as title and value pairs, where a row whose key contains "privacy"
 * swaps its value text for two underlined links. Both links act on the BeanGame passed to the
 * constructor rather than on the row item: the privacy link opens its privacy_url in a web view,
 * and the permission link shows the permission list for its id.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.GameDetailInfo
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorGameDetailInfoBinding
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.jakewharton.rxbinding2.view.RxView
import app.util.CommentManager
import java.util.concurrent.TimeUnit
import app.appinfo.XiaohaoGiftHelper
import util.ToastUtil

class SimulatorGameDetailInfoAdapter(
    val activity: Activity,
    val beanGame: BeanGame
) : BaseVBAdapter<GameDetailInfo>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ItemHolder(getBinding(parent, R.layout.item_simulator_game_detail_info))

    inner class ItemHolder(
        val binding: ItemSimulatorGameDetailInfoBinding
    ) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val item = getItem(position)
            binding.tvTitle.text = item.title
            binding.tvContent.text = item.value
            // With an empty key neither branch runs, so a recycled holder keeps the visibility set
            // by its previous row.
            if (!TextUtils.isEmpty(item.key)) {
                if (item.key.contains("privacy")) {
                    binding.tvContent.visibility = View.GONE
                    binding.tvPrivacy.visibility = View.VISIBLE
                    binding.tvPermission.visibility = View.VISIBLE
                } else {
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvPrivacy.visibility = View.GONE
                    binding.tvPermission.visibility = View.GONE
                }
            }
            // Underlining is applied on every bind, including rows where the links stay hidden.
            XiaohaoGiftHelper.underlineText(binding.tvPrivacy)
            XiaohaoGiftHelper.underlineText(binding.tvPermission)
            // Taps are throttled to the first one in each 500 ms window, so a quick double tap
            // opens one page.
            RxView.clicks(binding.tvPrivacy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { if (TextUtils.isEmpty(beanGame.privacy_url)) {
                    ToastUtil.showToast(activity, "开发者正在努力完善中...")
                } else WebViewActivity.start(activity, beanGame.privacy_url) }
            RxView.clicks(binding.tvPermission)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { CommentManager.getInstance().showPermissionList(activity, beanGame.id) }
        }

    }
}
