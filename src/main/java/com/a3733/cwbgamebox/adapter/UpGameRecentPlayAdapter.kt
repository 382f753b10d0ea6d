/*
 * Shows a fixed number of recently played game icons, and slots without a game get a placeholder
 * image and no click handling. Tapping a filled slot sends logged-out users to login. Logged-in
 * users start the game by classid: a QQ mini app, a WeChat game, the detail screen when the
 * package is not installed, or a direct launch of the installed package.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import util.AppInstallChecker
import app.account.UserSession
import image.ImageLoader
import app.util.GameScanner
import app.view.bindClickNoFast
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpIndexSandboxBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.tencent.qqminisdk.manager.QQMiniGameManager
import com.tencent.wxgame.WeChatGameManager

class UpGameRecentPlayAdapter(
    activity: Activity,
    private val itemCount: Int = 10
) : BaseVBAdapter<BeanGame>(activity) {

    /**
     * The count ignores how many games are loaded, so rows past the data rely on getItem yielding
     * null to reach the placeholder branch.
     */
    override fun getItemCount(): Int = itemCount

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            getBinding<ItemUpIndexSandboxBinding>(
                parent,
                R.layout.item_up_index_sandbox
            )
        )
    }

    inner class ItemHolder(val binding: ItemUpIndexSandboxBinding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val itemData = getItem(position)
            // Inside run, this is the BeanGame, so its fields and the game itself are used
            // directly.
            itemData?.run {
                if (titlepic != null) {
                    ImageLoader.loadUrlWithPlaceholder(
                        mActivity,
                        titlepic,
                        binding.ivIcon,
                        R.drawable.shape_place_holder
                    )
                }
                binding.root.bindClickNoFast(click_id, true) {
                    // The login check runs at tap time, so logging in later takes effect without
                    // rebinding.
                    if (!UserSession.getInstance().isLoggedIn){
                        LoginActivity.startForResult(mActivity)
                    }else{
                        if ("120" == classid) {
                            QQMiniGameManager.get().startMiniAppById(mActivity, appId.toString())
                        } else if ("130" == classid) {
                            WeChatGameManager.startWxGame(mActivity, this)
                        } else if (!AppInstallChecker.isInstalled(
                                mActivity,
                                packageName
                            )
                        ) {
                            GameDetailActivity.start(mActivity, this, binding.ivIcon)
                        } else {
                            //启动游戏
                            GameScanner.launchApp(mActivity, packageName)
                        }
                    }
                }
            } ?: run {
                // Clearing the listener stops a recycled placeholder row from starting the game it
                // showed before.
                binding.root.setOnClickListener(null)
                binding.ivIcon.setImageResource(R.drawable.ic_up_home_recently_play_list_placeholder)
            }
        }
    }

}
