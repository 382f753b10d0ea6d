/*
 * Shows a gift card's claim button and claims the card on click. setCard stores the card and a
 * listener, subscribes to clicks and sets the starting label. A click calls
 * XiaohaoGiftHelper.takeCardGift. On success, the returned code is copied onto the held card, the
 * card is posted on RxBus, the listener receives the code and the label is refreshed.
 */
package com.a3733.cwbgamebox.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.appinfo.XiaohaoGiftHelper
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.jakewharton.rxbinding2.view.RxView
import bus.RxBus
import util.ToastUtil
import java.util.concurrent.TimeUnit

class Gift648CodeButton : AppCompatTextView {

    var card: BeanCard? = null
    var onGetCodeListener: ((code: String?) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.selector_task_btn_bg)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.white))
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("CheckResult")
    fun bindClicks() {
        // throttleFirst lets only the first click in each 500 ms window through, so a fast double
        // tap starts one claim, not two.
        RxView.clicks(this)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The handler reads card and onGetCodeListener when the click happens, so a later
                // setCard changes what the next click uses.
                XiaohaoGiftHelper.takeCardGift((context as Activity), card, 1, object : XiaohaoGiftHelper.CardCallback {
                    override fun onSuccess(bean: BeanCard?, msg: String?) {
                        // A null bean leaves cardpass null, and refresh then treats the card as
                        // unclaimed.
                        this@Gift648CodeButton.card?.cardpass = bean?.cardpass
                        RxBus.getInstance().post(card)
                        onGetCodeListener?.invoke(card?.cardpass)
                        card?.let {
                            refresh(it)
                        }
                        ToastUtil.showToast((context as Activity), msg)
                    }
                })
            }
    }

    /**
     * The label has three states. A non-empty cardpass gives "去使用". An empty one with remain == 0
     * gives "已抢完", disabled. Otherwise it gives "领取". For example, cardpass "" and remain 3 gives
     * "领取", enabled.
     */
    fun refresh(card: BeanCard) {
        if (card.cardpass.isNullOrEmpty()) {
            if (card.remain == 0) {
                text = "已抢完"
                isEnabled = false
            } else {
                isEnabled = true
                text = "领取"
            }
        } else {
            isEnabled = true
            text = "去使用"
        }
    }

    fun setCard(card: BeanCard, onGetCodeListener: ((code: String?) -> Unit)) {
        this.card = card
        this.onGetCodeListener = onGetCodeListener
        bindClicks()
        refresh(card)
    }
}
