/*
 * A bottom dialog that lists every pay method in a BuyGameInfo and starts payment with the one the
 * user picks. initData first runs initViews, which fills the game header and price, loads the list
 * into the adapter and preselects the first method. It then wires the buy and close clicks and the
 * RxBus subscription. Item taps only replace payMethodBean, and the buy click passes it along with
 * the game taken from the same BuyGameInfo. A GameHolder bus event dismisses the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import appinfo.GameLauncher
import image.ImageLoader
import app.model.GameHolder
import bus.RxBus
import com.a3733.cwbgamebox.adapter.GamePaySelectAdapter
import com.a3733.cwbgamebox.bean.BuyGameInfo
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogGamePaySelectBinding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GamePaySelectDialog(val buyGameInfo: BuyGameInfo?) : BaseBottomDialog<DialogGamePaySelectBinding>() {
    /**
     * Holds the current choice: the first method after initViews, then whichever item was tapped
     * last.
     */
    private lateinit var payMethodBean: BuyGameInfo.PaywayList
    private var rxBusDisposable: Disposable? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_game_pay_select
    }

    fun initViews() {
        buyGameInfo?.data?.game?.titlepic?.let { icon ->
            ImageLoader.loadUrlWithPlaceholder(
                activity,
                icon,
                binding.ivGameIcon,
                R.drawable.shape_place_holder)
        }

        binding.tvGameName.text = if (TextUtils.isEmpty(buyGameInfo?.data?.game?.title)) "" else buyGameInfo?.data?.game?.title

        binding.tvPayPrice.text = buyGameInfo?.data?.buy_amount

        binding.payTypeRv.layoutManager = LinearLayoutManager(activity)
        val adapter = GamePaySelectAdapter(requireActivity())
        adapter.setEnableFooter(false)
        binding.payTypeRv.adapter = adapter

        adapter.addItems(buyGameInfo?.data?.payway_list, true)

        adapter.setOnItemClickListener(PayWaySelectListener())

        // Preselect a default pay method
        buyGameInfo?.data?.payway_list?.takeIf { it.isNotEmpty() }?.let {
            // The list is non-empty here, so this is its first entry, which matches the method
            // GamePayDialog shows.
            payMethodBean = buyGameInfo?.data?.payway_list?.let { it1 -> it1.firstOrNull() }!!
        }
    }

    /**
     * The adapter invokes this with the tapped item; it records the choice and does not start
     * payment.
     */
    private inner class PayWaySelectListener : (BuyGameInfo.PaywayList) -> Unit {
        override fun invoke(item: BuyGameInfo.PaywayList) {
            payMethodBean = item
        }
    }

    override fun initData() {
        initViews()

        initListener()

        initRxBus()
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        RxView.clicks(binding.tvBuy).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // The game comes from the fetched info, not from the BeanGame that GamePayDialog was
            // built with.
            GameLauncher.getInstance().startPayment(activity, buyGameInfo?.data?.game, payMethodBean)
        }

        RxView.clicks(binding.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
    }

    fun initRxBus() {
        rxBusDisposable = RxBus.getInstance().toObservable(GameHolder::class.java)
            .subscribe(GamePaySelectDismissListener())
    }

    private inner class GamePaySelectDismissListener : Consumer<GameHolder?> {
        @Throws(Exception::class)
        override fun accept(gameHolder: GameHolder?) {
            gameHolder?.let {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Releases the bus subscription so no dismiss reaches a destroyed dialog.
        RxBus.unsubscribe(rxBusDisposable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        GameLauncher.getInstance().openPage(requireActivity(), 1)
    }


}
