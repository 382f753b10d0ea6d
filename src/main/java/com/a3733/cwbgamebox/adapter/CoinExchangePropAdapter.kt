/*
 * Lists coin-priced BeanCard items for the game held in beanGame, and runs the redeem flow when
 * one is tapped. The list shows at most three rows until setExpand flips expanded. A tap stops a
 * logged-in non-SVIP user. Otherwise it fetches that user's accounts for beanGame through GameApi.
 * With one account it redeems at once; with several it opens an XiaohaoGiftCardDialog kept in
 * mDialog. Failures from both paths go to handleError, whose download prompt can close mDialog, so
 * the dialog and error handler share that field.
 */
package com.a3733.cwbgamebox.adapter

import app.account.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import util.AppInstallChecker
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.databinding.ItemCoinExchangePropBinding
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog
import com.a3733.gamebox.widget.dialog.XiaohaoGiftCardDialog
import com.jakewharton.rxbinding2.view.RxView
import image.ImageLoader
import app.util.ActivityRouter
import app.util.CommentManager
import util.ClipboardUtil
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit

class CoinExchangePropAdapter(
    activity: Activity,
    val webUrl: String?,
) : BaseVBAdapter<BeanCard>(activity) {

    /**
     * False caps getItemCount at the first three items; only setExpand changes it, and each change
     * redraws the whole list.
     */
    private var expanded: Boolean = false
    var beanGame: BeanGame? = null
    /**
     * Holds the most recent account-choice dialog so handleError's confirm button can dismiss it.
     * Each exchange with several accounts replaces it.
     */
    var mDialog: XiaohaoGiftCardDialog? = null

    override fun getItemCount(): Int {
        if (!expanded)
            // For example, 5 items while collapsed give 3 rows, and 2 items give 2 rows.
            return if (items.size <= 3) items.size else 3
        else
            return super.getItemCount()
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return PropGameHolder(getBinding(parent, R.layout.item_coin_exchange_prop))
    }

    inner class PropGameHolder(val binding: ItemCoinExchangePropBinding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult", "NotifyDataSetChanged", "SetTextI18n")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return

            ImageLoader.loadUrlDefault(mActivity, item.titlepic, binding.ivIcon)
            binding.tvTitle.text = item.title

            binding.tvConsumeCoin.text =
                Html.fromHtml("消耗<font color=#FF6B69>${item.need_gold}</font>金币")
            binding.tvLimitCount.text = item.redeem_num_text
            // The limit text is hidden only when redeem_num is exactly the string "0".
            binding.tvLimitCount.visibility = if (item.redeem_num.equals("0")) View.GONE else View.VISIBLE

            // throttleFirst passes the first tap in each 500 ms window, so a quick double tap
            // starts one exchange, not two.
            RxView.clicks(binding.tvExchange).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { exchangeCard(item) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExpand() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    private fun exchangeCard(item: BeanCard) {
        val user = UserSession.getInstance().currentUser
        // Only a user who is logged in and not SVIP is stopped here. With no current user the flow
        // goes on to the account lookup.
        if (user != null && !user.isSvip) {
            CommentManager.getInstance().showDialog(
                mActivity, 3, mActivity.resources.getString(
                    R.string.no_svip_dialog_desc
                ), mActivity.resources.getString(R.string.go_to_open), null
            )
            return
        }
        // Both branches fetch the same account list. When downA is empty the fetch runs without an
        // install check. Otherwise the game's package must be installed first, or the user only
        // gets a toast and a comment tip.
        if (TextUtils.isEmpty(beanGame?.downA)) {
            LoadingHelper.show(mActivity)
            GameApi.getInstance().getXiaoHaoListByGameIdDefault(
                mActivity, beanGame?.id,
                object : HttpCallback<JBeanXiaoHaoChooseAccount?>() {
                    override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        LoadingHelper.dismiss()
                        // A null bean or null data ends the flow silently once loading is
                        // dismissed. An empty list shows a toast and a comment tip instead.
                        if (bean == null) return
                        val data = bean.data ?: return
                        if (!data.list.isNullOrEmpty()) {
                            exchangeWithAccounts(item, data.list)
                        } else {
                            ToastUtil.showToast(mActivity, "该游戏没有小号")
                            CommentManager.getInstance().showCommentTip(mActivity, beanGame, 1)
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String?) {
                        LoadingHelper.dismiss()
                    }
                })
        } else if (!AppInstallChecker.isInstalled(mActivity, beanGame?.packageName)) {
            ToastUtil.showToast(mActivity, "使用需登录游戏，领取前请先下载安装～")
            CommentManager.getInstance().showCommentTip(mActivity, beanGame, 2)
        } else {
            LoadingHelper.show(mActivity)
            GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, beanGame?.getId(),
                object : HttpCallback<JBeanXiaoHaoChooseAccount?>() {
                    override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        LoadingHelper.dismiss()
                        if (bean == null) return
                        val data = bean.data ?: return
                        if (!data.list.isNullOrEmpty()) {
                            exchangeWithAccounts(item, data.list)
                        } else {
                            ToastUtil.showToast(mActivity, "该游戏没有小号")
                            CommentManager.getInstance().showCommentTip(mActivity, beanGame, 1)
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String?) {
                        LoadingHelper.dismiss()
                    }
                })
        }
    }

    private fun exchangeWithAccounts(
        mCard: BeanCard?,
        mList: List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean?>?,
    ) {
        // Exactly one account skips the chooser and redeems with that account's id as a string. If
        // the card id is null, nothing is redeemed.
        if (mList?.size == 1 ) {
            mCard?.id?.let {
                redeemCard(mActivity, it, mList[0]?.id.toString()) }
            return
        }
        // Two or more accounts open the chooser. Its callback delivers a null card on failure,
        // which goes to handleError; a real card is shown with showCardInfo.
        mDialog = XiaohaoGiftCardDialog(mActivity, mCard)
        mDialog?.initData(mList)
        mDialog?.setOnActionListener(1) { errCode: Int, card: BeanCard?, errMsg: String? ->
            if (card == null) {
                handleError(errCode = errCode, errMsg = errMsg)
                return@setOnActionListener
            }
            CommentManager.getInstance().showCardInfo(mActivity, card)
        }
        mDialog?.show()
    }

    /**
     * 处理错误信息
     */
    private fun handleError(errCode: Int, errMsg: String?) {
        // -34 opens a dialog whose button routes a BeanAction with code 13 and this adapter's
        // webUrl. -30 shows nothing. Every other code shows errMsg in a download-confirm dialog.
        when (errCode) {
            -34 -> {
                CommentManager.getInstance().showDialog(
                    mActivity,
                    2,
                    "抱歉，您当前的金币不足，可前往赚取金币！",
                    "去赚金币"
                ) {
                    val action = BeanAction()
                    action.actionCode = 13
                    action.webUrl = webUrl
                    ActivityRouter.handleAction(mActivity, action)
                }
            }

            -30 -> {

            }

            else -> {
                CommentManager.getInstance().showConfirmDownloadDialog(
                    mActivity, beanGame, errMsg, if (!AppInstallChecker.isInstalled(
                            mActivity,
                            beanGame?.packageName
                        )
                    ) "下载游戏" else "打开游戏", "稍后领取",
                    object : ConfirmDownloadDialog.OnDialogClickListener {
                        override fun onConfirm() {
                            // Confirming also closes the account chooser if one was opened, so the
                            // user is not left on it.
                            mDialog?.dismiss()
                        }

                        override fun onCancel() {}
                    })
            }
        }
    }


    /**
     * Requests the card number for card id plus account id, with a loading indicator shown for the
     * duration of the call.
     */
    private fun redeemCard(activity: Activity, id: String?, xhId: String?) {
        LoadingHelper.show(activity)
        GameApi.getInstance().getCardNumberDefault(
            id, xhId, activity,
            object : HttpCallback<JBeanGetCardNumber?>() {
                override fun onOk(bean: JBeanGetCardNumber?) {
                    if (bean == null) return
                    LoadingHelper.dismiss()
                    ToastUtil.showToast(activity, bean.msg)
                    val data = bean.data
                    // The card password is copied to the clipboard before the info dialog. The
                    // dialog appears only when the response code is above zero.
                    ClipboardUtil.copyText(activity, data.cardpass)
                    if (bean.code > 0)
                        CommentManager.getInstance().showCardInfo(activity, data)
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingHelper.dismiss()
                    // Network failures share handleError with the chooser dialog's failures, so
                    // both paths show the same prompts.
                    handleError(errCode, errMsg)
                }
            })
    }
}
