/*
 * Coupon claim button that shows one of three labels and runs the claim flow on tap. setCoupon
 * stores the coupon, starts an RxBus listener that refreshes the label when a coupon with the same
 * id is posted, and starts the throttled click handler, so no clicks or bus updates are handled
 * before it is called. A tap checks login and optionally SVIP status. It then either reports an
 * already taken coupon or calls XiaohaoGiftHelper.receiveCoupon, whose success stores the returned
 * coupon, relabels the button and invokes getCallback.
 */
package com.a3733.cwbgamebox.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanAllCoupon.DataBean.BeanAllCoupon
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import bus.RxBus
import util.ToastUtil
import app.appinfo.XiaohaoGiftHelper
import app.account.UserSession
import app.util.ActivityRouter
import app.util.CommentManager

class CouponGetButton : AppCompatTextView {

    var coupon: BeanAllCoupon? = null

    /**
     * Set from context by a cast in every constructor, so the view must be created with an
     * Activity context or construction throws ClassCastException.
     */
    var mActivity: Activity

    private var subscription: Disposable? = null

    var isCheckSvip = false
    var isCheckInstall=true

    var alreadyReceivedCallBack: (() -> Unit)? = null

    var getCallback: ((BeanAllCoupon?, String?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        mActivity = this.context as Activity
        // A background set in XML is kept; the default drawable applies only when none was given.
        if (background == null) {
            setBackgroundResource(R.drawable.bg_coupon_svip_btn)
        }
        gravity = Gravity.CENTER
        setSelected(true)
        setTextColor(this.context.getColor(R.color.white))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mActivity = this.context as Activity
        if (background == null) {
            setBackgroundResource(R.drawable.bg_coupon_svip_btn)
        }
        gravity = Gravity.CENTER
        setSelected(true)
        setTextColor(this.context.getColor(R.color.white))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mActivity = this.context as Activity
        if (background == null) {
            setBackgroundResource(R.drawable.bg_coupon_svip_btn)
        }
        gravity = Gravity.CENTER
        setSelected(true)
        setTextColor(this.context.getColor(R.color.white))
    }

    @SuppressLint("CheckResult")
    private fun subscribeCouponUpdates() {
        // Disposing first keeps at most one bus listener per button across repeated setCoupon
        // calls.
        RxBus.unsubscribe(subscription)
        subscription = RxBus.getInstance().toObservable(BeanAllCoupon::class.java)
            .subscribe { coupon ->
                if (coupon?.id == this.coupon?.id) {
                    refresh(coupon)
                }
            }
        // Both subscriptions start here, so each setCoupon call adds another click handler; the
        // previous bus subscription is disposed above first.
        RxView.clicks(this)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!ActivityRouter.checkLogin(mActivity, true)) {
                    LoginActivity.start(mActivity)
                    return@subscribe
                }
                // Only a logged-in non-SVIP user is stopped here; if currentUser is null the claim
                // goes ahead.
                if (isCheckSvip) {
                    val user = UserSession.getInstance().currentUser
                    if (user != null && !user.isSvip) {
                        CommentManager.getInstance().showSvipDialog(mActivity, 2, null, "")
                        return@subscribe
                    }
                }
                // invoke() returns Unit, never null, so the toast shows only when
                // alreadyReceivedCallBack is unset.
                if (coupon?.isTakeStatus == true) {
                    alreadyReceivedCallBack?.invoke()
                        ?: ToastUtil.showToast(context, context.getString(R.string.received))
                } else {
                    coupon?.let {
                        XiaohaoGiftHelper.receiveCoupon(
                            mActivity,
                            it,
                            1, isCheckInstall,
                            object : XiaohaoGiftHelper.CouponCallback {
                                override fun onSuccess(coupon: BeanAllCoupon?, msg: String?) {
                                    // The returned coupon replaces the stored one, so later taps
                                    // see its updated take status.
                                    this@CouponGetButton.coupon = coupon
                                    refresh(coupon)

                                    getCallback?.invoke(coupon, msg)
                                }
                            })
                    }
                }
            }
    }

    override fun onDetachedFromWindow() {
        // Only the bus listener is disposed; a new one starts on the next setCoupon call.
        RxBus.unsubscribe(subscription)
        super.onDetachedFromWindow()
    }

    fun refresh(coupon: BeanAllCoupon?) {
        if (coupon != null) {
            val text: String
            // Take status wins over stock: a taken coupon with remainPercent 0 still shows
            // received, and only an untaken coupon at 0 is shown unselected as run out.
            if (coupon.isTakeStatus) {
                setSelected(true)
                text = context.getString(R.string.received)
            } else if (coupon.remainPercent == 0) {
                setSelected(false)
                text = context.getString(R.string.run_out)
            } else {
                setSelected(true)
                text = context.getString(R.string.receive)
            }
            setText(text)
        }
    }

    fun setCoupon(coupon: BeanAllCoupon?, getCallback: ((BeanAllCoupon?, String?) -> Unit)? = null) {
        this.coupon = coupon
        this.getCallback = getCallback

        subscribeCouponUpdates()
        refresh(coupon)
    }
}
