/*
 * Shows the checkout for one opening account, passed in as a serialized OpenAccountBean. It prices
 * the account in platform coins and lets the user pay only when the coins that are not bound cover
 * that price. The bean has to be read from the intent under "item" before init or the toolbar
 * touch it, since both read it without a check. onResume runs init again on every resume after the
 * first, so the balance and the pay button catch up with changes such as a recharge made in the
 * web page this screen opens. Paying calls the purchase API. On a positive result code the screen
 * broadcasts the purchased id, opens the success screen with the result and closes itself.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.a3733.cwbgamebox.bean.OpenAccountBean
import com.a3733.cwbgamebox.bean.OpenAccountPayResult
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyBinding
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.jakewharton.rxbinding2.view.RxView
import app.account.PreferenceStore
import app.account.UserSession
import app.api.ApiEndpoints
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import bus.RxBus
import util.HtmlUtils
import util.LoadingHelper
import util.ViewPaddingUtil
import util.DensityUtil
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class GameDetailOpenAccountBuyActivity : BaseVBActivity<ActivityGameDetailOpenAccountBuyBinding>() {
    lateinit var bean: OpenAccountBean
    /**
     * Lets onResume skip its first call and run init again only on later resumes.
     */
    private var firstResume = true

    companion object {
        /**
         * Passes the bean under the "item" key, which initData reads back.
         */
        fun start(activity: Activity, bean: OpenAccountBean?) {
            val intent = Intent(activity, GameDetailOpenAccountBuyActivity::class.java)
            intent.putExtra("item", bean)
            activity.startActivity(intent)
        }
    }


    override fun isToolbarEnabled(): Boolean =
        false

    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail_open_account_buy
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            bean = intent.getSerializableExtra("item") as OpenAccountBean
        }
    }

    /**
     * Returns without a request when the bean has no id. The success callback and the error
     * callback both close the loading dialog shown here.
     */
    fun submitPurchase() {
        val id = bean.id?.toInt() ?: return
        LoadingHelper.show(mActivity)
        GameApi.getInstance().purchaseOpeningAccount(mActivity, id, object : HttpCallback<OpenAccountPayResult>() {
            override fun onOk(bean: OpenAccountPayResult?) {
                LoadingHelper.dismiss()
                if (bean == null) return
                // Only a positive code counts as success. The id is posted on the bus with message
                // code 10005, the success screen gets the whole result, and this screen finishes.
                // A zero or negative code, like a network error, leaves the user on this screen.
                if (bean.code > 0) {
                    RxBus.getInstance().post(RxBusBaseMessage(10005, id))
                    GameDetailOpenAccountBuyDoneActivity.start(mActivity, bean)
                    finish()
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }

    override fun init() {
        if (bean.game_icon != null) {
            ImageLoader.loadUrlWithPlaceholder(mActivity, bean.game_icon!!, binding.ivGameIcon, R.drawable.shape_place_holder)
        }
        binding.tvGameName.setText(if (TextUtils.isEmpty(bean.game_name)) "" else bean.game_name)
        binding.tvServerName.setText(if (TextUtils.isEmpty(bean.area_text)) "" else bean.area_text)
        binding.tvOldPrice.setText(if (!TextUtils.isEmpty(bean.price)) bean.price else "")
        HtmlUtils.strikeThrough(binding.tvOldPrice)
        HtmlUtils.strikeThrough(binding.yuanSign)

        // Falls back to "0" when nobody is signed in. Bound coins (ptb_fake) are added as
        // "including N bound" only when that value is non-empty and is not a zero written as "0"
        // or "0.0".
        var remainCoin = "0"
        val currentUser = UserSession.getInstance().currentUser
        if (currentUser != null) {
            remainCoin = if (!TextUtils.isEmpty(currentUser.ptb_fake)
                && currentUser.ptb_fake != "0"
                && currentUser.ptb_fake != "0.0"
            ) {
                currentUser.ptb + " (含" + currentUser.ptb_fake + "个绑定)"
            } else {
                currentUser.ptb
            }
        }
        binding.tvRemainCoin.setText(remainCoin)

        try {
            // price times 10 gives the amount in platform coins
            var money = bean.current_price
            if (money != null) {
                // For example, a price of "6.5" becomes 65. The decimal string is scaled exactly,
                // without going through a double.
                money = BigDecimal(money).movePointRight(1).stripTrailingZeros().toPlainString()
            }
            binding.tvPayCoin.setText(money + "平台币")
            // Bound coins cannot pay, so the spendable amount is ptb minus ptb_fake. For example,
            // ptb 100 with 30 bound and a price of 8 gives 70 against 80, so the button is
            // disabled and the recharge link is shown. A missing user, a null price or an
            // unparseable number throws here and is only logged, and the button keeps its earlier
            // state.
            if ((currentUser!!.ptb.toDouble() - (if (TextUtils.isEmpty(currentUser.ptb_fake)) 0.0 else currentUser.ptb_fake.toDouble())).compareTo(money!!.toDouble()) >= 0) {
                binding.tvPay.setEnabled(true)
                binding.tvPay.setText("立即支付")
                binding.tvChargeCoin.visibility = View.GONE
                // The padding follows the state: 60dp when payment is possible, 9dp when the
                // recharge link is visible.
                ViewPaddingUtil.setPadding(binding.tvPay, DensityUtil.dp2px(60f))
            } else {
                binding.tvPay.setEnabled(false)
                binding.tvPay.setText("平台币不足")
                binding.tvChargeCoin.visibility = View.VISIBLE
                ViewPaddingUtil.setPadding(binding.tvPay, DensityUtil.dp2px(9f))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvNote.setText(if (bean.ruleDocument != null) bean.ruleDocument!!.buying_remarks else null)

        // throttleFirst drops any tap within 500 ms of one that went through, so a double tap
        // sends a single purchase request.
        RxView.clicks(binding.tvPay)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { submitPurchase() }

        RxView.clicks(binding.tvChargeCoin)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Opens the recharge page at the stored URL, with a menu entry that leads to the
                // platform coin details page.
                val fallbackUrl = PreferenceStore.getInstance().ptbUrl
                WebViewActivity.start(
                    mActivity,
                    fallbackUrl,
                    WebViewActivity.MenuData(
                        getString(R.string.platform_currency_details),
                        ApiEndpoints.FloatBoxUrls.getPlatCoinDetailUrl()
                    ),
                    true
                )
            }
    }

    override fun initToolbar() {
        super.initToolbar()
        if (toolbar != null) {
            toolbar!!.setTextTitle("购买开局号")
        }
        setToolbarLineViewVisibility(View.GONE)

        toolbar!!.setTextRightTitle("规则").setRightTitleColor(R.color.colorPrimary)
        // The rule screen opens only when both the rule document and its description are present.
        // Otherwise the tap does nothing.
        toolbar!!.setRightTitleClickListener { v: View? ->
            if (bean.ruleDocument != null && bean.ruleDocument!!.rule_description != null) {
                GameDetailOpenAccountRuleActivity.start(mActivity, bean.ruleDocument!!.rule_description)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            init()
        }
    }
}
