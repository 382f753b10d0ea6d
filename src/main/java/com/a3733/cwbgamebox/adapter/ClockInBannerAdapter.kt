/*
 * Supplies slides to a youth banner, each holding one game through data binding. onCreateHolder
 * inflates the slide, and onBindView fills the icon, name and subtitle and sets the tap. The badge
 * URL set through setCouponIconUrl is shared by every slide.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemClockinGameBannerBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

/**
 * The clock-in page's "today's game welfare" slides: one game each, with the coupon badge over its
 * icon when a badge picture is set; a tap opens the game.
 */
class ClockInBannerAdapter(private val activity: Activity, games: List<BeanGame>?) :
    BannerAdapter<BeanGame, ClockInBannerAdapter.GameHolder>(games) {

    /**
     * One badge URL for all slides; null or empty hides the badge.
     */
    private var couponIconUrl: String? = null

    /**
     * Does not rebind, so slides already bound keep their old badge until they are bound again.
     */
    fun setCouponIconUrl(url: String?) {
        couponIconUrl = url
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GameHolder {
        // Not attached here, since the banner's own list adds the view.
        val binding = DataBindingUtil.inflate<ItemClockinGameBannerBinding>(
            activity.layoutInflater, R.layout.item_clockin_game_banner, parent, false
        )
        return GameHolder(binding)
    }

    override fun onBindView(holder: GameHolder, data: BeanGame?, position: Int, size: Int) {
        // Null slide data leaves the slide as it was.
        if (data == null) {
            return
        }
        val binding = holder.binding
        ImageLoader.loadRounded(activity, data.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder)
        binding.tvName.text = data.notNullTitle
        binding.tvDesc.text = data.yxftitle
        // Read into a local, so the non-null assertion after the empty check applies to the same
        // value.
        val badge = couponIconUrl
        if (TextUtils.isEmpty(badge)) {
            binding.ivCoupon.visibility = View.GONE
        } else {
            binding.ivCoupon.visibility = View.VISIBLE
            ImageLoader.loadUrlDefault(activity, badge!!, binding.ivCoupon)
        }
        // Set on every bind, so a recycled slide opens the game it now shows.
        holder.itemView.setOnClickListener { GameDetailActivity.start(activity, data) }
    }

    class GameHolder(val binding: ItemClockinGameBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
