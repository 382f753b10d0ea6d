/*
 * Shows a coupon bag in a centered 300 dp wide dialog: an optional text line, a header image, a
 * list of BeanCoupon items, and a day, hour, minute and second countdown to the bag's expiry.
 * initView fills the views from data. Only when a coupon list is present does it size the list and
 * start the timer. The single countDownTimer field is shared by startTimer, cancelTimer and
 * dismiss. Closing only dismisses, while accepting runs the showNext callback before dismissing,
 * so the caller can chain its next step.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader
import com.a3733.cwbgamebox.adapter.CouponBagAdapter
import com.a3733.cwbgamebox.bean.BeanCouponBag
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCoupon
import com.a3733.gamebox.databinding.DialogCouponBagBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import util.TimeFormatter
import java.util.concurrent.TimeUnit

class CouponBagDialog : BaseVBDialog<DialogCouponBagBinding> {

    val mActivity: Activity
    val data: BeanCouponBag?
    val showNext: () -> Unit

    private lateinit var adapter: CouponBagAdapter
    private var countDownTimer: CountDownTimer? = null
    private var finished = false

    constructor(mActivity: Activity, data: BeanCouponBag?, showNext: () -> Unit) : super(mActivity) {
        this.mActivity = mActivity
        this.data = data
        this.showNext = showNext
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_coupon_bag
    }

    override fun initListener() {
        // Each button ignores further clicks for 500 ms after one is handled, so a quick double
        // tap cannot run showNext twice or dismiss twice.
        RxView.clicks(binding.ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onCloseClick)

        RxView.clicks(binding.tvAccept)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onAcceptClick)
    }

    override fun initView() {
        // A null data, a null inner data, or a null or empty txt all hide the location line rather
        // than showing a blank one.
        if (data?.data?.txt.isNullOrEmpty()) {
            binding.tvLocation.visibility = View.GONE
        } else {
            binding.tvLocation.text = data?.data?.txt
            binding.tvLocation.visibility = View.VISIBLE
        }

        // No image load is made when data, its inner data or the image URL is null.
        data?.data?.image?.let { ImageLoader.loadUrlWithPlaceholder(mActivity, it, binding.ivTop, 0) }

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.addItemDecoration(
                RecycleViewItemDecoration(
                        DensityUtil.dp2px(11f), 0,
                        true
                )
        )
        adapter = CouponBagAdapter(mActivity)
        adapter.setEnableFooter(false)
        binding.recyclerView.adapter = adapter

        // Height is set before the items are added, and the timer is started only inside this
        // block, so a bag without a coupon list gets no list sizing and no countdown.
        val list: List<BeanCoupon>? = data?.data?.list
        list?.let {
            updateRecyclerHeight(it.size)
            adapter.addItems(it, true)
            startTimer()
        }
    }

    private fun onCloseClick(o: Any) {
        dismiss()
    }

    private fun onAcceptClick(o: Any) {
        showNext.invoke()
        dismiss()
    }

    /**
     * Three or fewer coupons let the list wrap its content, while four or more get the fixed 272
     * dp height, beyond which the RecyclerView scrolls.
     */
    fun updateRecyclerHeight (size: Int) {
        if (size <= 3) {
            binding.recyclerView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            // 超过3个时固定列表高度
            binding.recyclerView.layoutParams.height = DensityUtil.dp2px(272f)
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun startTimer() {
        // Cancelling first keeps a repeated call from leaving an older timer running and writing
        // into the same views.
        cancelTimer()
        // Without inner data there is no expire_time to count toward, so no timer is created.
        if (data == null || data.data == null) return

        // Both times are treated as seconds and turned into milliseconds, so expire_time 1000 and
        // time 940 give 60 s, which is 60000 ms.
        val millis = (data.data!!.expire_time.toLong() - data.time.toLong()) * 1000
        // The 900 ms interval is shorter than a second, so the shown seconds are refreshed more
        // often than they change.
        countDownTimer = object : CountDownTimer(millis, 900) {
            override fun onTick(millisUntilFinished: Long) {
                val day = TimeFormatter.days(millisUntilFinished)
                val hour = TimeFormatter.hours(millisUntilFinished)
                var min = TimeFormatter.minutes(millisUntilFinished)
                var sec = TimeFormatter.seconds(millisUntilFinished)

                if (min < 0 && sec < 0) {
                    cancelTimer()
                    return
                }
                var dayText = day.toString()
                var hourText = hour.toString()
                var minText = min.toString()
                var secText = sec.toString()
                // Each part below 10 gets a leading zero, so 3 days and 7 seconds show as 03 and
                // 07, while values of 10 or more are shown as they are.
                if (day < 10) {
                    dayText = "0$day"
                }
                if (hour < 10) {
                    hourText = "0$hour"
                }
                if (min < 10) {
                    minText = "0$min"
                }
                if (sec < 10) {
                    secText = "0$sec"
                }
                binding.tvDay.text = dayText
                binding.tvHour.text = hourText
                binding.tvMinute.text = minText
                binding.tvSecond.text = secText
            }

            override fun onFinish() {
                finished = true
                cancelTimer()
            }
        }
        countDownTimer!!.start()
    }

    /**
     * The changed attributes are written back to the window so the centering, the 300 dp width and
     * the wrapped height take effect.
     */
    override fun setStyle() {
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = DensityUtil.dp2px(300f)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    /**
     * Stopping the timer on every dismiss, whichever button closed the dialog, keeps onTick from
     * writing into the binding after the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        cancelTimer()
    }

}
