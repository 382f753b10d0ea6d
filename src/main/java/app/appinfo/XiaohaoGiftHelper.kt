/*
 * Claims gift cards and coupons for one of the user's XiaoHao accounts. takeCardGift and
 * receiveCoupon check the activity and login, fetch the account list and hand it to
 * showGiftAccounts or showCouponAccounts. Those claim straight away for a lone account, or open a
 * picker whose choice leads to takeGiftForAccount or takeCouponForAccount. The loading indicator
 * is shown before the list request, and the list or claim callbacks are what dismiss it; the claim
 * calls never show it themselves. Results go back through CardCallback or CouponCallback, and a
 * card's password is shown in a SignTaskDoneDialog.
 */
package app.appinfo

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import app.api.HttpCallback
import api.GameApi
import util.ActivityLauncher
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import app.listener.ResultCallback
import bus.RxBus
import app.util.ActivityRouter
import app.util.CommentManager
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanAllCoupon.DataBean.BeanAllCoupon
import com.a3733.gamebox.bean.JBeanCoupon
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog

/**
 * Holds no fields of its own, so all state lives in the passed card, coupon and activity objects.
 */
object XiaohaoGiftHelper {

    /**
     * The steps are ordered so the cheapest shortcut wins. A card that already has a cardpass just
     * reopens the password dialog with no request. autoXh == 1 skips the account list and goes
     * straight to requestCardNumber. Otherwise the account list is fetched: at once if the game
     * has no downA, and only after an install check if it has one.
     */
    fun takeCardGift(activity: Activity?, card: BeanCard?, autoXh: Int, callBack: CardCallback? = null) {
        if (ActivityLauncher.isFinishing(activity) || !ActivityRouter.checkLogin(activity, true)) {
            return
        }
        val game = card?.game
        // A null card gives a null cardpass, so a null card falls through to the later branches.
        if (!card?.cardpass.isNullOrEmpty()) {
            showSignTaskDone(activity!!, game, card?.cardpass, card)
            return
        }
        if (autoXh == 1) {
            // requestCardNumber does not show the loading indicator; it only dismisses it when the
            // request returns.
            requestCardNumber(activity!!, card, autoXh, callBack)
            return
        }
        // A null game also counts as having no downA, so it takes this branch without an install
        // check.
        if (game?.downA.isNullOrEmpty()) {
            LoadingHelper.show(activity)
            GameApi.getInstance().getMyXiaoHaoListByCard(activity, card?.id, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    val mList = bean?.data?.list
                    if (mList.isNullOrEmpty()) {
                        LoadingHelper.dismiss()
                        CommentManager.getInstance().showCommentTip(activity, card?.game, 2)
                    } else {
                        showGiftAccounts(activity, card, mList, false, callBack)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                    // Only errCode 0 shows the comment tip; any other error just clears the
                    // loading indicator.
                    if (errCode == 0) {
                        CommentManager.getInstance().showCommentTip(activity, card?.game, 2)
                    }
                }
            })
        } else if (AppInstallChecker.isInstalled(activity!!, card?.game?.packageName)) {
            LoadingHelper.show(activity)
            GameApi.getInstance().getMyXiaoHaoListByCard(activity, card?.id, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    // Unlike the branch above, a response is acted on only when its code is
                    // positive.
                    if (bean != null) {
                        if (bean.code > 0) {
                            val mList = bean.data?.list
                            if (mList.isNullOrEmpty()) {
                                LoadingHelper.dismiss()
                                CommentManager.getInstance().showCommentTip(activity, card?.game, 2)
                            } else {
                                showGiftAccounts(activity, card, mList, false, callBack)
                            }
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                    if (errCode == 0) {
                        CommentManager.getInstance().showCommentTip(activity, card?.game, 2)
                    }
                }
            })
        } else {
            // A game that has a download address but is not installed gets tip mode 1, and no
            // request is made.
            CommentManager.getInstance().showCommentTip(activity, card?.game, 1)
        }
    }

    /**
     * Unlike takeCardGift, autoXh is not checked here; it is passed to the server with the list
     * request. When isCheckInstall is false, the install check is skipped even for games with a
     * download address.
     */
    fun receiveCoupon(
        mActivity: Activity?,
        coupon: BeanAllCoupon?,
        autoXh: Int,
        isCheckInstall: Boolean = true,
        callBack: CouponCallback? = null
    ) {
        if (ActivityLauncher.isFinishing(mActivity) || !ActivityRouter.checkLogin(mActivity, true) || coupon == null) {
            return
        }
        if (TextUtils.isEmpty(coupon.game?.downA)) {
            LoadingHelper.show(mActivity)
            GameApi.getInstance().getXiaoHaoListByGameId(mActivity, coupon.game?.id, autoXh, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    LoadingHelper.dismiss()
                    if (bean != null) {
                        // A response with no data returns quietly, after the indicator has already
                        // been dismissed.
                        val data = bean.data ?: return
                        if (!data.list.isNullOrEmpty()) {
                            showCouponAccounts(mActivity, data.list, coupon, callBack)
                        } else {
                            ToastUtil.showToast(mActivity, "该游戏没有小号")
                            CommentManager.getInstance().showCommentTip(mActivity, coupon.game, 1, "")
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingHelper.dismiss()
                }
            })
        } else {
            if (isCheckInstall) {
                if (!AppInstallChecker.isInstalled(mActivity!!, coupon.game?.packageName)) {
                    ToastUtil.showToast(mActivity, "使用需登录游戏，领取前请先下载安装～")
                    CommentManager.getInstance().showCommentTip(mActivity, coupon.game, 3, "")
                    return
                }
            }
            // The indicator is shown only after the install check, so that early return leaves
            // nothing on screen.
            LoadingHelper.show(mActivity)
            GameApi.getInstance().getXiaoHaoListByGameId(mActivity, coupon.game?.id, autoXh, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    LoadingHelper.dismiss()
                    if (bean != null) {
                        val data = bean.data ?: return
                        if (!data.list.isNullOrEmpty()) {
                            showCouponAccounts(mActivity, data.list, coupon, callBack)
                        } else {
                            ToastUtil.showToast(mActivity, "该游戏没有小号")
                            CommentManager.getInstance().showCommentTip(mActivity, coupon.game, 1, "")
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingHelper.dismiss()
                }
            })
        }
    }

    /**
     * Exactly one account claims at once with no dialog. A null list or any other size opens the
     * picker instead. By now receiveCoupon has already dismissed the indicator, so the direct
     * claim runs without one.
     */
    private fun showCouponAccounts(activity: Activity?, list: List<XiaoHaoAccountBean>?, coupon: BeanAllCoupon?, callBack: CouponCallback? = null) {
        if (list != null && list.size == 1) {
            takeCouponForAccount(activity!!, coupon, list[0].id.toString(), callBack)
        } else {
            // The finishing check guards only the dialog path, since only it needs a live window.
            if (ActivityLauncher.isFinishing(activity)) {
                return
            }
            val dialog = XiaohaoCouponSelectDialog(activity!!)
            dialog.setCoupon(coupon)
            dialog.initData(list, null)
            dialog.setOrangeStyle()
            // A null selection from the dialog is ignored in takeCouponWithAccount, so nothing is
            // claimed.
            dialog.setOnSelectListener { bean -> takeCouponWithAccount(activity, coupon, callBack, bean) }
            dialog.show()
        }
    }

    private fun takeCouponWithAccount(activity: Activity, coupon: BeanAllCoupon?, callBack: CouponCallback?, bean: XiaoHaoAccountBean?) {
        if (bean != null) {
            takeCouponForAccount(activity, coupon, bean.id.toString(), callBack)
        }
    }

    /**
     * Callable on its own with a known account id. On success it marks the passed coupon object as
     * taken before posting it on RxBus, so subscribers and any holder of that same object see it
     * claimed. It then posts a RxBusBaseMessage(10000, "") and reports to the callback.
     */
    fun takeCouponForAccount(activity: Activity, coupon: BeanAllCoupon?, xhId: String, callBack: CouponCallback? = null) {
        GameApi.getInstance().takeCoupon(activity, coupon?.id.toString(), xhId, object : HttpCallback<JBeanCoupon>() {
            override fun onOk(bean: JBeanCoupon?) {
                LoadingHelper.dismiss()
                coupon?.isTakeStatus = true
                RxBus.getInstance().post(coupon)
                RxBus.getInstance().post(RxBusBaseMessage(10000, ""))
                callBack?.onSuccess(coupon, bean?.msg)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                // Tip mode 5 with the server's message appears only for errCode 0, but onFail is
                // called for every error.
                if (errCode == 0) {
                    CommentManager.getInstance().showCommentTip(activity, null, 5, errMsg)
                }
                callBack?.onFail(errCode, errMsg)
            }
        })
    }

    /**
     * Assigning flags replaces the whole flag set, which clears anti-aliasing along with any other
     * flag. The next line turns anti-aliasing back on.
     */
    fun underlineText(textView: TextView) {
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }

    /**
     * With one account and a card id, the claim runs at once. If the card or its id is null,
     * nothing is claimed. Otherwise a picker opens. isDetail648 is passed through so callers can
     * suppress the password dialog.
     */
    fun showGiftAccounts(
        activity: Activity?,
        card: BeanCard?,
        mList: List<XiaoHaoAccountBean>?,
        isDetail648: Boolean,
        callBack: CardCallback? = null
    ) {
        if (ActivityLauncher.isFinishing(activity)) {
            return
        }
        if (mList != null && mList.size == 1) {
            card?.id?.let { takeGiftForAccount(activity!!, it, mList[0].id.toString(), isDetail648, callBack) }
        } else {
            val dialog = XiaohaoGiftSelectDialog(activity!!)
            dialog.initData(mList, null)
            dialog.setOnSelectListener { bean -> takeGiftForAccountStatic(card, activity, isDetail648, callBack, bean) }
            // Dismissing the picker, whether or not an account was chosen, clears the indicator
            // left from the list request.
            dialog.setOnDismissListener { di -> onGiftDialogDismissed(di) }
            dialog.show()
        }
    }

    private fun onGiftDialogDismissed(di: DialogInterface) {
        LoadingHelper.dismiss()
    }

    private fun takeGiftForAccountStatic(card: BeanCard?, activity: Activity, isDetail648: Boolean, callBack: CardCallback?, bean: XiaoHaoAccountBean?) {
        if (bean != null && card != null) {
            card.id?.let { takeGiftForAccount(activity, it, bean.id.toString(), isDetail648, callBack) }
        }
    }

    /**
     * On success the password dialog is built from the card returned by the server, not from any
     * card the caller holds. It is skipped when isDetail648 is true.
     */
    fun takeGiftForAccount(activity: Activity, id: String, xhId: String, isDetail648: Boolean, callBack: CardCallback?) {
        GameApi.getInstance().getCardNumberDefault(id, xhId, activity, object : HttpCallback<JBeanGetCardNumber>() {
            override fun onOk(bean: JBeanGetCardNumber?) {
                LoadingHelper.dismiss()
                if (!isDetail648) {
                    showSignTaskDone(activity, bean?.data?.game, bean?.data?.cardpass, bean?.data)
                }
                callBack?.onSuccess(bean?.data, bean?.msg)
                // The smart cast lets a ClosedBetaActivity reload its content after each
                // successful claim.
                if (activity is ClosedBetaActivity) {
                    activity.onRefresh()
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                callBack?.onFail(errCode, errMsg)
            }
        })
    }

    /**
     * Passes isDetail648 = true so no password dialog opens, and forwards the server's card to
     * onListener. An empty list reports null with the server message. A failed claim reaches only
     * CardCallback's empty default onFail, so onListener hears nothing in that case.
     */
    fun loadCardPassword(activity: Activity?, card: BeanCard?, onListener: ResultCallback<BeanCard, String>?) {
        LoadingHelper.show(activity)
        GameApi.getInstance().getMyXiaoHaoListByCard(activity, card?.id, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {
            override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                LoadingHelper.dismiss()
                if (bean != null) {
                    if (bean.code > 0) {
                        val mList = bean.data?.list
                        if (mList.isNullOrEmpty()) {
                            onListener?.onResult(null, bean.msg)
                        } else {
                            showGiftAccounts(activity, card, mList, true, object : CardCallback {
                                override fun onSuccess(card: BeanCard?, msg: String?) {
                                    onListener?.onResult(card, msg)
                                }
                            })
                        }
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                if (errCode == 0) {
                    onListener?.onResult(null, errMsg)
                }
            }
        })
    }

    /**
     * Fills a missing game title from titlegame, or else from game_title, by writing it into
     * beanGame itself. When beanGame is null the safe-call assignment sets nothing.
     */
    private fun showSignTaskDone(activity: Activity?, beanGame: BeanGame?, cardpass: String?, card: BeanCard?) {
        if (ActivityLauncher.isFinishing(activity)) {
            return
        }

        if (TextUtils.isEmpty(beanGame?.title)) {
            beanGame?.title = if (!TextUtils.isEmpty(card?.titlegame)) {
                card?.titlegame
            } else {
                card?.game_title
            }
        }
        val dialog = SignTaskDoneDialog(activity!!, beanGame, cardpass)
        dialog.setBtnBg(R.drawable.shape_orange_radius16)
        dialog.show()
    }

    /**
     * Sends the fixed account id "0" together with autoXh instead of an account chosen by the
     * user.
     */
    fun requestCardNumber(activity: Activity, card: BeanCard?, autoXh: Int, callBack: CardCallback? = null) {
        GameApi.getInstance().getCardNumber(card?.id, "0", activity, autoXh, object : HttpCallback<JBeanGetCardNumber>() {
            override fun onOk(bean: JBeanGetCardNumber?) {
                // The returned card is posted on RxBus before anything else, even when data is
                // null.
                RxBus.getInstance().post(bean?.data)
                LoadingHelper.dismiss()
                ToastUtil.showToast(activity, bean?.msg)
                // Writing cardpass onto the caller's card means a later takeCardGift with the same
                // card takes the cardpass shortcut and makes no request.
                card?.cardpass = bean?.data?.cardpass
                callBack?.onSuccess(card, bean?.msg)
                showSignTaskDone(activity, card?.game, card?.cardpass, card)
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
                // Every error shows tip mode 3 with the message, and callBack.onFail is never
                // called here.
                CommentManager.getInstance().showCommentTip(activity, null, 3, errMsg)
            }
        })
    }

    /**
     * onFail has an empty default, so implementers such as the one in loadCardPassword need only
     * onSuccess.
     */
    interface CardCallback {
        fun onSuccess(card: BeanCard?, msg: String?)
        fun onFail(errCode: Int, errMsg: String?) {}
    }

    /**
     * As with CardCallback, only onSuccess must be implemented, and the default onFail ignores
     * errors.
     */
    interface CouponCallback {
        fun onSuccess(coupon: BeanAllCoupon?, msg: String?)
        fun onFail(errCode: Int, errMsg: String?) {}
    }
}
