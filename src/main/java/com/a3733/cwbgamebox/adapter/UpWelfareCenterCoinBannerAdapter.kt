/*
 * Banner adapter for the welfare center coin banners. Each page loads its image with 12-unit
 * rounded corners and a placeholder. A tap, throttled to one per second, opens the gold URL from
 * PreferenceStore in a web page when the user is logged in; otherwise it starts the login screen
 * for a result. The pages come from the list passed to the BannerAdapter constructor.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.PreferenceStore
import app.account.UserSession
import image.ImageLoader
import app.util.NavigationHelper
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanWelfareCenter
import com.a3733.gamebox.databinding.BannerWelfareCoinBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.adapter.BannerAdapter
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class UpWelfareCenterCoinBannerAdapter(
    private val activity: Activity,
    data: List<BeanWelfareCenter.CoinBannerBean>?
) : BannerAdapter<BeanWelfareCenter.CoinBannerBean, UpWelfareCenterCoinBannerAdapter.BannerViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            DataBindingUtil.inflate<BannerWelfareCoinBinding>(activity.layoutInflater, R.layout.banner_welfare_coin, parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BeanWelfareCenter.CoinBannerBean?,
        position: Int,
        size: Int
    ) {
        // For a null item the holder is left as it was, so a recycled page keeps its previous
        // image and click subscription.
        if (data == null) {
            return
        }
        ImageLoader.loadRounded(
            activity,
            data.getImg(), holder?.binding?.ivThumb, 12f, R.drawable.shape_place_holder
        )
        // throttleFirst lets the first click in each 1000 ms window through and drops the rest of
        // that window.
        if (holder != null && holder.itemView != null) {
            RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(Consumer { o: Any? -> onBannerClick(o) })
        }
    }

    /**
     * Every page opens the same URL; the tapped page's data is not used. After a login prompt the
     * click is not resumed, so the user has to tap again.
     */
    private fun onBannerClick(o: Any?) {
        if (!isLoggedIn(true)) {
            return
        }
        NavigationHelper.openWebPage(activity, PreferenceStore.getInstance().goldUrl)
    }

    /**
     * With showLogin false this only queries the session. With true, a logged-out user is also
     * sent to LoginActivity. The result is the login state at call time.
     */
    fun isLoggedIn(showLogin: Boolean): Boolean {
        val isLogin = UserSession.getInstance().isLoggedIn()
        if (!isLogin && showLogin) {
            LoginActivity.startForResult(activity)
        }
        return isLogin
    }

    class BannerViewHolder(val binding: BannerWelfareCoinBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
