/*
 * Shows a game's title and icon, then runs a VPN-based acceleration for it through QuickfoxVpn,
 * with an animated percentage overlay and a main button that moves between start, in-progress,
 * enter-game and retry states. The main button picks its action from its current text, so the text
 * set in startSpeed, updateSpeedProgress, the fail callback and the cancel dialog works as the
 * screen's state. startSpeed runs a 4.5-second animation toward 100, and success restarts it from
 * the current value over one second. Reaching 100 switches the UI to success. Cancelling stops the
 * VPN and sets needRestartVpn, which onDestroy turns into a "restart_vpn" bus event.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.account.IndexConfig
import app.account.PreferenceStore
import app.account.UserSession
import image.ImageLoader
import app.util.VpnManager
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.dialog.GameSpeedCommonDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ActivityGameAccelerateBinding
import com.jakewharton.rxbinding2.view.RxView
import com.zx.a2_quickfox.provider.QuickfoxVpn
import com.zx.a2_quickfox.provider.VpnListener
import java.util.concurrent.TimeUnit
import util.LoadingHelper
import bus.RxBus

class GameAccelerateActivity : BaseVBActivity<ActivityGameAccelerateBinding>() {
    private var game: BeanGame? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set when the user confirms cancelling and cleared by a successful start; onDestroy reads it
     * to decide whether to post the restart event.
     */
    private var needRestartVpn = false

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; the game goes in
         * as a Serializable extra under "item", which initData reads back.
         */
        fun start(context: Context, game: BeanGame) {
            val intent = Intent(context, GameAccelerateActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("item", game)
            context.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_game_accelerate
    override fun initData() {
        intent?.let {
            // The cast is nullable, so a missing extra leaves game null and the title and subtitle
            // views below get null text.
            game = it.getSerializableExtra("item") as BeanGame?
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // An empty subtitle hides the subtitle view and shows title as the name; otherwise the
        // name shows mainTitle.
        binding.tvGameSubtitle.visibility = if (TextUtils.isEmpty(game?.subtitle)) View.GONE else View.VISIBLE
        binding.tvGameSubtitle.text = game?.subtitle

        if(TextUtils.isEmpty(game?.subtitle)) {
            binding.tvGameName.text = game?.title
        } else {
            binding.tvGameName.text = game?.mainTitle
        }
        game?.titlepic?.let {
            ImageLoader.loadUrlDefault(mActivity, it, binding.ivGameIcon)
        }

        // throttleFirst drops repeat taps within 500 ms, so a double tap does not start two VPN
        // attempts.
        RxView.clicks(binding.btnGreen)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The label decides the action: "开始加速" or "重新加速" starts, "进入游戏" launches the game,
                // and any other text, such as "加速中" while the button is disabled, does nothing.
                val btnText = binding.btnGreen.text.toString()
                when(btnText) {
                    "开始加速", "重新加速" -> {
                        // 先检查VPN授权状态
                        if (VpnManager.getInstance().isVpnPrepared(mActivity)) {
                            // 已授权，直接开始加速
                            startSpeed()
                        } else {
                            // 未授权，先请求授权
                            LoadingHelper.show(mActivity)
                            val user = UserSession.getInstance().currentUser
                            // Without VPN authorization this call only gets the grant started;
                            // loading is dismissed on success, on fail, or once progress reaches
                            // 50. Acceleration itself begins in onActivityResult when RESULT_OK
                            // comes back.
                            QuickfoxVpn.startVpn(this, object : VpnListener() {
                                override fun success() {
                                    runOnUiThread {
                                        PreferenceStore.getInstance().setVpnUsed(true)
                                        LoadingHelper.dismiss()
                                    }
                                }
                                override fun fail() {
                                    runOnUiThread {
                                        LoadingHelper.dismiss()
                                    }
                                }
                                override fun process(num: Int) {
                                    runOnUiThread {
                                        if (num >= 50) {
                                            LoadingHelper.dismiss()
                                        }
                                    }
                                }
                            }, user?.getUserId())
                        }
                    }
                    "进入游戏" -> {
                        // With this config flag on, the user is asked first; index 1 uploads the
                        // log, and the game launches whichever option is picked.
                        if(IndexConfig.getInstance().isAccessAdjustIo) {
                            val dialog = GameSpeedCommonDialog(mActivity,
                                "温馨提示", "是否上传游戏加速日志，方便后续优化调试").apply {
                                onClickLister = { index ->
                                    if(index == 1) {
                                        VpnManager.getInstance().uploadLogIfNeeded()
                                    }
                                    launchGame()
                                }
                            }
                            dialog.show()
                        } else {
                            launchGame()
                        }
                    }
                    else -> {}
                }
            }

        RxView.clicks(binding.btnCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                val dialog = GameSpeedCommonDialog(mActivity,
                    "是否取消加速？", "取消加速可能会导致游戏断线，是否继续？").apply {
                    // Index 1 confirms: the VPN stops, the overlay hides, the button returns to
                    // its start state and the VPN is marked for restart when this screen is
                    // destroyed.
                    onClickLister = { index ->
                        if(index == 1) {
                            QuickfoxVpn.stop()
                            updateSpeedMask(false, true)
                            this@GameAccelerateActivity.binding.btnGreen.text = "开始加速"
                            this@GameAccelerateActivity.binding.btnCancel.visibility = View.GONE
                            this@GameAccelerateActivity.binding.viewOutLine.isSelected = false
                            needRestartVpn = true
                        }
                    }
                }
                dialog.show()
            }
    }
    fun launchGame() {
        try {
            // The launch intent comes from the package manager for the game's package name; any
            // exception from starting it is caught and printed.
            val launchIntent = game?.packageName?.let {
                mActivity.packageManager.getLaunchIntentForPackage(it)
            }
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivity.startActivity(launchIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle("星辰加速器")
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to QuickfoxVpn first. On RESULT_OK the pending attempt is cancelled, the
        // main thread waits one second, and then the real acceleration starts.
        QuickfoxVpn.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            QuickfoxVpn.cancel()
            Thread.sleep(1000)
            startSpeed()
        }
    }
    /**
     * Puts the UI in its in-progress state, animates 0 to 100 over 4.5 s and starts the VPN.
     * Success shortens what is left of the animation; fail stops it and shows the retry state.
     */
    private fun startSpeed() {
        updateSpeedMask(true, true)
        binding.btnGreen.text = "加速中"
        binding.btnGreen.isEnabled = false
        binding.viewOutLine.isSelected = false
        startProgressAnimation(0, 4500)
        val user = UserSession.getInstance().currentUser
        QuickfoxVpn.startVpn(this, object : VpnListener() {
           @SuppressLint("SetTextI18n")
           @Synchronized
           override fun process(num: Int) {
           }
           override fun success() {
               runOnUiThread {
                   PreferenceStore.getInstance().setVpnUsed(true)
                   // Restarts from the current value, so at 60 a new animator runs 60 to 100 in
                   // 1000 ms, and reaching 100 shows success.
                   val animatedValue = progressAnimator?.animatedValue as Int
                   startProgressAnimation(animatedValue, 1000)
                   needRestartVpn = false
               }
           }
            override fun fail() {
                runOnUiThread {
                    cancelAnimator()
                    // Failure keeps the overlay with the failed icon and text, and the "重新加速"
                    // label sends the next tap back into a new start.
                    binding.viewOutLine.isSelected = true
                    binding.btnGreen.isEnabled = true
                    updateSpeedMask(true, false)
                    binding.btnCancel.visibility = View.GONE
                    binding.btnGreen.text = "重新加速"
                    binding.ivSpeedStatus.setImageResource(R.mipmap.ic_vpn_speed_failed)
                    binding.tvSpeedStatus.text = "加速失败"
                }
            }
        }, user?.getUserId())
    }

    private fun updateSpeedMask(isShowMask: Boolean, isSpeeding: Boolean) {
        // Skips view updates once the activity is finishing or destroyed, which matters for the
        // delayed hide posted after success.
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed)
            return
        if(isShowMask) {
            binding.llSpeedMask.visibility = View.VISIBLE
            if(isSpeeding) {
                //加速中
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvSpeedingDesc.visibility = View.VISIBLE
                binding.ivSpeedStatus.visibility = View.GONE
                binding.tvSpeedStatus.visibility = View.GONE
            } else {
                //加速成功/失败
                binding.tvProgress.visibility = View.GONE
                binding.tvSpeedingDesc.visibility = View.GONE
                binding.ivSpeedStatus.visibility = View.VISIBLE
                binding.tvSpeedStatus.visibility = View.VISIBLE
            }
        }
        else {
            binding.llSpeedMask.visibility = View.GONE
        }
    }

    private fun startProgressAnimation(startValue: Int, duration: Long) {
        progressAnimator?.cancel()
        // AccelerateInterpolator makes progress rise slowly and then fast. The previous animator
        // is cancelled first so only one animator writes the percentage.
        progressAnimator = ValueAnimator.ofInt(startValue, 100).apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                runOnUiThread {
                    updateSpeedProgress(animatedValue)
                }
            }
            start()
        }
    }
    private fun updateSpeedProgress(progress: Int) {
        // Only the exact value 100, the animator's end value, switches to success; the overlay
        // then hides itself 4 s later.
        if (progress == 100) {
            binding.viewOutLine.isSelected = true
            binding.btnGreen.isEnabled = true
            updateSpeedMask(true, false)
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnGreen.text = "进入游戏"
            binding.ivSpeedStatus.setImageResource(R.mipmap.ic_vpn_speed_success)
            binding.tvSpeedStatus.text = "加速成功"
            binding.llSpeedMask.postDelayed({
                updateSpeedMask(false, false)
            }, 4000)
        } else {
            // Any value under 100 keeps the in-progress overlay, shows e.g. "37%" and keeps the
            // main button disabled.
            binding.viewOutLine.isSelected = false
            updateSpeedMask(true, true)
            binding.tvProgress.text = "$progress%"
            binding.tvSpeedingDesc.text = "加速中"
            binding.btnGreen.isEnabled = false
        }
    }
    private fun cancelAnimator() {
        progressAnimator?.cancel()
    }
    override fun onDestroy() {
        // Cancelling the animator stops progress updates after destruction; the restart event goes
        // out only if acceleration was cancelled here and not started again successfully.
        super.onDestroy()
        cancelAnimator()
        if(needRestartVpn) {
            RxBus.getInstance().post("restart_vpn")
        }
    }
}
