package appinfo

import android.app.Activity
import android.text.TextUtils
import api.GameApi
import app.api.HttpCallback
import app.model.GameHolder
import bus.RxBus
import com.a3733.cwbgamebox.bean.BuyGameInfo
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder2
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.etc.WebViewActivity
import event.GamePaidEvent
import util.LoadingHelper
import util.ToastUtil

/**
 * Buying a paid game: creates the order for the chosen pay way and opens its pay page; when a buy
 * dialog comes back to the front it asks whether the open order is paid, and once it is, posts the
 * game: GameHolder closes the dialogs, GamePaidEvent unlocks the game on its page.
 */
class GameLauncher private constructor() {

    private var orderId: String? = null
    private var orderType: String? = null
    private var game: BeanGame? = null

    /** Which buy dialog is in front: 0 the buy dialog, 1 the pay-way chooser. */
    var currentPage = -1
        private set

    fun startPayment(activity: Activity?, game: BeanGame?, payway: BuyGameInfo.PaywayList?) {
        if (activity == null || game == null || payway == null) return
        LoadingHelper.show(activity)
        GameApi.getInstance().createBuyGameOrder(activity, game.id, payway.payway, object : HttpCallback<CreateBuyGameOrder>() {
            override fun onOk(order: CreateBuyGameOrder?) {
                val data = order?.data
                if (data == null || TextUtils.isEmpty(data.order_id)) {
                    LoadingHelper.dismiss()
                    return
                }
                orderId = data.order_id
                orderType = data.order_type
                this@GameLauncher.game = game
                GameApi.getInstance().getPayUrl(activity, data.order_id, data.order_type, payway.payway,
                    object : HttpCallback<CreateBuyGameOrder2>() {
                        override fun onOk(pay: CreateBuyGameOrder2?) {
                            LoadingHelper.dismiss()
                            pay?.data?.url?.let { WebViewActivity.start(activity, it) }
                        }

                        override fun onNg(code: Int, msg: String?) {
                            LoadingHelper.dismiss()
                        }
                    })
            }

            override fun onNg(code: Int, msg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }

    /** A buy dialog is in front again: checks whether the open order has been paid meanwhile. */
    fun openPage(activity: Activity, page: Int) {
        currentPage = page
        val id = orderId ?: return
        GameApi.getInstance().getBuyGameOrderStatus(activity, id, orderType, object : HttpCallback<CreateBuyGameOrder2>() {
            override fun onOk(result: CreateBuyGameOrder2?) {
                if (result?.data?.status == 1 && id == orderId) {
                    orderId = null
                    ToastUtil.showToast(activity, "购买成功")
                    RxBus.getInstance().post(GameHolder(game))
                    RxBus.getInstance().post(GamePaidEvent(game))
                }
            }

            override fun onNg(code: Int, msg: String?) {
            }
        })
    }

    companion object {
        private val INSTANCE = GameLauncher()

        @JvmStatic
        fun getInstance(): GameLauncher = INSTANCE
    }
}
