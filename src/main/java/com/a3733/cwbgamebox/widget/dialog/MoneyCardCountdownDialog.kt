/*
 * Shows a centered, full-width dialog that counts down to the end time of the countdown entry in
 * IndexConfig, filling day, hour, minute and second views and loading a background image from the
 * same entry. Construction inflates the layout, sizes the window, loads the image and starts the
 * timer, then wires the click listeners. The timer's onFinish sets the finished flag, which the
 * buy click checks before routing to the VIP page. Dismissing the dialog cancels the timer.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogMoneyCardCountDownBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.TimeFormatter
import util.ToastUtil
import image.ImageLoader
import app.account.PreferenceStore
import app.account.IndexConfig
import app.util.ActivityRouter

/**
 * 省钱卡倒计时弹框
 */
class MoneyCardCountdownDialog(val activity: Activity) :
    Dialog(activity, R.style.DialogStyleCenter) {

    /**
     * Assigned in initView, which init runs before setupListeners reads the views.
     */
    lateinit var binding: DialogMoneyCardCountDownBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the timer's onFinish; once true, the buy button just shows a toast.
     */
    private var finished = false

    /**
     * initView must run first because setupListeners reads views that initView inflates.
     */
    init {
        initView()
        setupListeners()
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_money_card_count_down, null, false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        // The window is centered, as wide as the screen in pixels and as tall as its content; each
        // step is skipped when there is no window.
        val window = window
        var lp: WindowManager.LayoutParams? = null
        if (window != null) {
            lp = window.attributes
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER
        }
        if (lp != null) {
            lp.width = context.resources.displayMetrics.widthPixels
        }
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (window != null) {
            window.attributes = lp
        }
        val countdown = IndexConfig.getInstance().countdown
        // Without a countdown entry or a bgImg, ivTopBg keeps its layout default.
        countdown?.let {
            val countdownBgImg = it.bgImg
            countdownBgImg?.let { bg -> ImageLoader.loadUrlDefault(activity, bg, binding.ivTopBg) }
        }
        startTimer()
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        RxView.clicks(binding.btnBuy)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onBuyClick(it) }
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClick(it) }
        // Stores the inverse of the box, so checking it saves false.
        binding.mCheckBox.setOnCheckedChangeListener { _, isChecked ->
            PreferenceStore.getInstance().setMoneySaveMoneyDialog(!isChecked)
        }
    }

    fun onBuyClick(o: Any?) {
        if (finished) {
            ToastUtil.showToast(context, "该活动已经结束了~")
            return
        }
        // When the login check fails, the dialog stays open.
        if (!ActivityRouter.checkLogin(activity, true)) return
        ActivityRouter.openVipPage(activity)
        dismiss()
    }

    fun onCloseClick(o: Any?) {
        dismiss()
    }

    /**
     * 开始倒计时
     */
    private fun startTimer() {
        // Cancels any earlier timer so a second start does not leave two timers writing to the
        // same views.
        cancelTimer()

        val countDown = IndexConfig.getInstance().countdown
        // endTime is in seconds, hence the multiplication by 1000: an endTime 90 seconds ahead
        // gives 90000 ms. With no countdown entry or endTime, ts is negative and the timer
        // finishes at once, setting finished.
        val ts = (countDown?.endTime ?: 0L) * 1000 - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(ts, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val d = TimeFormatter.days(millisUntilFinished)
                val h = TimeFormatter.hours(millisUntilFinished)
                val m = TimeFormatter.minutes(millisUntilFinished)
                val s = TimeFormatter.seconds(millisUntilFinished)
                // Only when both minutes and seconds come back negative does the timer cancel
                // without updating the views.
                if (m < 0 && s < 0) {
                    cancelTimer()
                } else {
                    // Pads to two digits: 3 becomes "03", while 12 stays "12".
                    val day = if (d < 10) "0$d" else d.toString()
                    val hour = if (h < 10) "0$h" else h.toString()
                    val min = if (m < 10) "0$m" else m.toString()
                    val sec = if (s < 10) "0$s" else s.toString()

                    binding.tvDay.setText(day)
                    binding.tvHour.setText(hour)
                    binding.tvMinute.setText(min)
                    binding.tvSecond.setText(sec)
                }
            }

            override fun onFinish() {
                finished = true;
                cancelTimer()
            }
        }
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Cancels after the window goes so that ticks stop updating a dismissed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        cancelTimer()
    }
}
