/*
 * Shows a coupon's amount and game condition before and after, with a header image and a 30 second
 * countdown that closes the dialog on its own. Tapping the dilate button stops that countdown and
 * sends the coupon ids through GameApi.receiveNewCoupon. On success the server message is shown
 * and the dialog closes, and on failure it stays open with an error tip. The other two buttons
 * only dismiss.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import com.a3733.cwbgamebox.bean.BeanCouponDilate
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.DialogCouponDilateBinding
import com.jakewharton.rxbinding2.view.RxView
import util.ActivityLauncher
import util.ToastUtil
import java.util.concurrent.TimeUnit

class CouponDilateDialog(val activity: Activity, val data: com.a3733.cwbgamebox.bean.BeanCouponDilate.DataBean?) : BaseVBDialog<DialogCouponDilateBinding>(activity) {

    private var dilating = false
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_coupon_dilate
    }

    override fun initListener() {

        RxView.clicks(binding.tvDilate)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(this::onDilateClick)

        RxView.clicks(binding.tvNoDilate)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(this::onNoDilateClick)

        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(this::onCloseClick)
    }

    override fun initView() {

        // A null anywhere along data, money or money_after sets the text to null, which a TextView
        // shows as empty.
        binding.tvAmountBefore.text = data?.money?.money
        binding.tvConditionBefore.text = data?.money?.game_available
        binding.tvAmountAfter.text = data?.money_after?.money
        binding.tvConditionAfter.text = data?.money_after?.game_available

        data?.image?.let { ImageLoader.loadUrlWithPlaceholder(activity, it, binding.ivTop, 0) }

        // The countdown starts as soon as the views are filled, giving the user 30 seconds before
        // the dialog closes by itself.
        startCountdown()
    }

    private fun onDilateClick(any: Any) {
        dilate()
    }

    private fun onNoDilateClick(any: Any) {
        dismiss()
    }

    private fun onCloseClick(any: Any) {
        dismiss()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun dilate() {
        // Returns early when the activity is finishing. The dilating flag blocks a second request
        // while one is in flight, because throttleFirst only spaces clicks 500 ms apart.
        if (ActivityLauncher.isFinishing(activity)) return
        if (dilating) return
        dilating = true
        // Stopping the countdown keeps onFinish from dismissing the dialog while the request runs.
        // The countdown is not restarted on failure, so the dialog then stays until a button
        // closes it.
        countDownTimer?.cancel()
        binding.tvAutoTip.text = activity.getString(R.string.dilating)
        GameApi.getInstance().receiveNewCoupon(activity, data?.couponIds, object: HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                // The flag is cleared in both callbacks, so a failed request can be retried with
                // another tap.
                dilating = false
                ToastUtil.showToast(activity, bean?.msg)
                dismiss()
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                dilating = false
                binding.tvAutoTip.text = activity.getString(R.string.dilate_failed)
            }
        })
    }

    fun startCountdown() {
        cancelTimer()
        countDownTimer = object : CountDownTimer(30000, 900) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked examples: 29950 ms left gives 29 + 1 = 30, 500 ms gives 1, and a tick at
                // 30000 ms would give 31, which the cap turns into 30.
                val leftSecond = (millisUntilFinished / 1000 + 1).coerceAtMost(30)
                // The string resource is a format with one placeholder for the seconds, and the
                // result is parsed as HTML, so the text may carry markup.
                binding.tvAutoTip.text = Html.fromHtml(
                    String.format(
                        activity.getString(R.string.dilate_countdown_timer_text),
                        leftSecond.toString()
                    )
                )
            }

            override fun onFinish() {
                cancelTimer()
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    override fun setStyle() {
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    /**
     * Cancelling after every dismiss, including the one after a successful request, stops onTick
     * from updating tvAutoTip on a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        cancelTimer()
    }

}
