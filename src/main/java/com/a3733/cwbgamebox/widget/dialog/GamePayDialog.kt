/*
 * A bottom dialog that fetches purchase info for one game and lets the user pay for it. initData
 * fills the icon and title from the given BeanGame, wires the click handlers, subscribes to RxBus
 * and then requests the price and pay methods. The response is kept in buyGameInfo. The
 * change-pay-type click hands that info to GamePaySelectDialog, and the buy click takes its first
 * pay method. Any GameHolder event on the bus closes the dialog, and the subscription is released
 * in onDestroy.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.api.HttpCallback
import api.GameApi
import appinfo.GameLauncher
import image.ImageLoader
import app.model.GameHolder
import bus.RxBus
import util.DensityUtil
import util.ViewPaddingUtil
import com.a3733.cwbgamebox.bean.BuyGameInfo
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.DialogGamePayBinding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GamePayDialog(val bean: BeanGame?) : BaseBottomDialog<DialogGamePayBinding>() {
    /**
     * Stays null until the pay-info request succeeds; until then the change-pay-type click does
     * nothing and the buy click passes a null pay method.
     */
    private var buyGameInfo: BuyGameInfo? = null
    private var rxBusDisposable: Disposable? = null

    override fun getLayoutResId(): Int = R.layout.dialog_game_pay

    override fun initData() {
        bean?.getTitlepic()?.let { icon ->
            ImageLoader.loadUrlWithPlaceholder(
                activity,
                icon,
                binding.ivGameIcon,
                R.drawable.shape_place_holder
            )
        }

        // A null title and an empty title both become an empty string.
        binding.tvGameName.text = if (TextUtils.isEmpty(bean?.title)) "" else bean?.title

        initListener()

        initRxBus()

        loadPayInfo();
    }

    /**
     * Fills the price and pay-method views from the response; on failure onNg does nothing, so the
     * layout keeps its initial content.
     */
    fun loadPayInfo() {
        GameApi.getInstance().getBuyGameInfo(activity, bean?.id, object : HttpCallback<BuyGameInfo?>() {
            override fun onOk(bean: BuyGameInfo?) {
                buyGameInfo = bean
                bean?.data?.let {
                    binding.tvPayPrice.text = it.buy_amount
                    // An empty or missing list skips the whole pay-method block, so the size check
                    // below only ever sees one or more entries.
                    it.payway_list?.takeIf { it1 -> it1.isNotEmpty() }?.let { list ->
                        if (list.size <= 1) {
                            // A single pay method: no switching, adjust the buy button instead
                            binding.tvChangePayType?.visibility = View.GONE
                            ViewPaddingUtil.setPadding(binding.tvBuy, DensityUtil.dp2px(45f))
                        } else {
                            binding.tvChangePayType.visibility = View.VISIBLE
                        }
                        run {

                            // The same first-method pick is used again on the buy click, so the
                            // method shown here is the one that gets paid with.
                            var payway_list = list.let { it1 -> it1.firstOrNull() }

                            payway_list?.icon?.let { it1 ->
                                ImageLoader.loadUrlWithPlaceholder(
                                    activity,
                                    it1,
                                    binding.ivPayCoin, 0)
                            }


                            // A missing or empty name falls back to a fixed label.
                            binding.tvCoinPay.text = if (TextUtils.isEmpty(payway_list?.name)) "平台币支付" else payway_list?.name
                            // The recommended label is shown only for a priority pay method
                            binding.tvRecdLabel.visibility = if (payway_list?.is_priority == 1) View.VISIBLE else View.GONE

                        }
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {

            }
        })


    }

    @SuppressLint("CheckResult")
    fun initListener() {
        // throttleFirst lets one click through per 500 ms window: taps at 0, 200 and 600 ms fire
        // only at 0 and 600.
        RxView.clicks(binding.tvChangePayType).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            buyGameInfo?.let { info ->
                GamePaySelectDialog(info).show(requireActivity().supportFragmentManager, "GamePaySelectDialog")
            }
        }

        RxView.clicks(binding.tvBuy).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            var payway_list = buyGameInfo?.data?.payway_list?.let { it.firstOrNull() }

            GameLauncher.getInstance().startPayment(activity, bean, payway_list)
        }

        RxView.clicks(binding.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }

    }

    fun initRxBus() {
        rxBusDisposable = RxBus.getInstance().toObservable(GameHolder::class.java)
            .subscribe(GamePayDialogDismissListener())
    }

    private inner class GamePayDialogDismissListener : Consumer<GameHolder?> {
        @Throws(Exception::class)
        override fun accept(gameHolder: GameHolder?) {
            // Any non-null GameHolder posted on the bus dismisses this dialog; GamePaySelectDialog
            // listens for the same event, so one post closes both.
            gameHolder?.let {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Disposing here stops the bus from calling dismiss on a destroyed dialog.
        RxBus.unsubscribe(rxBusDisposable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from another screen; GamePaySelectDialog
        // makes the same call with 1 instead of 0.
        GameLauncher.getInstance().openPage(requireActivity(), 0)
    }

}
