package app.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.GameApi
import app.api.ApiEndpoints
import app.api.HttpCallback
import com.a3733.cwbgamebox.bean.GameDetailInfo
import com.a3733.cwbgamebox.widget.dialog.NewGameFilterDialog
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.JBeanPermissionList
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.widget.dialog.PermissionListDialog
import util.ToastUtil
import com.a3733.cwbgamebox.widget.dialog.CommentTipDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanClockIn
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog
import share.ShareContent
import util.ActivityLauncher
import util.AppInstallChecker

/**
 * The prompts the game, gift and coupon screens raise: the comment tip of a game (install it,
 * play it first, play longer, with the server's message when it sent one), the first coupons'
 * notice, a game's share sheet, a rule text and a gift code to copy.
 */
class CommentManager private constructor() {

    companion object {
        private val INSTANCE = CommentManager()

        @JvmStatic
        fun getInstance(): CommentManager = INSTANCE
    }

    /** type 1/5: the game is not installed, 2: not played yet, 3: played too little, 4: album call. */
    fun showCommentTip(activity: Activity?, game: BeanGame?, type: Int) {
        showCommentTip(activity, game, type, null)
    }

    fun showCommentTip(activity: Activity?, game: BeanGame?, type: Int, content: String?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        CommentTipDialog(activity, game, type, content).show()
    }

    /** A comment request the server refused: its message, in the tip of the given type. */
    fun showCommentError(activity: Activity?, game: BeanGame?, type: Int, code: Int, msg: String?) {
        showCommentTip(activity, game, type, msg)
    }

    /** The new user's first coupons have been handed out: they are in the user's coupons. */
    fun showFirstCouponNotice(activity: Activity?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(activity.getString(R.string.first_coupon_title))
        dialog.setMsg(activity.getString(R.string.first_coupon_msg))
        dialog.setCancelBtn(activity.getString(R.string.i_got_it), View.OnClickListener { })
        dialog.setPositiveBtn(activity.getString(R.string.first_coupon_view), View.OnClickListener {
            MyCouponActivity.start(activity, true)
        })
        dialog.show()
    }

    fun share(activity: Activity?, game: BeanGame?) {
        if (activity == null || game == null || TextUtils.isEmpty(game.shareUrl)) {
            return
        }
        val content = ShareContent()
        content.setTitle(if (TextUtils.isEmpty(game.shareTitle)) game.title else game.shareTitle)
        content.setText(game.yxftitle)
        content.setIcon(game.titlepic)
        content.setUrl(game.shareUrl)
        ShareHelper.showShareDialog(activity, content)
    }

    fun showRuleDialog(activity: Activity?, rule: String?) {
        if (activity == null || ActivityLauncher.isFinishing(activity) || TextUtils.isEmpty(rule)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(activity.getString(R.string.rule_title))
        dialog.setHtmlMsg(rule)
        dialog.setPositiveBtn(activity.getString(R.string.i_got_it), View.OnClickListener { })
        dialog.show()
    }

    /** A gift's code with its use, copied by the dialog's button. */
    fun showGiftCodeDialog(activity: Activity?, code: String?, tip: String?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = GiftCodeClipDialog(activity)
        dialog.setCode(code)
        dialog.setTip(tip)
        dialog.show()
    }

    /** Something needs the game installed first: download it now or later. */
    fun showConfirmDownloadDialog(activity: Activity?, game: BeanGame?, msg: String?, confirmText: String?,
                                  cancelText: String?, listener: ConfirmDownloadDialog.OnDialogClickListener?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        ConfirmDownloadDialog(activity, msg, confirmText, cancelText, listener).show()
    }

    /** Gold of a check-in day (daily) or of the seven-day box, as a toast. */
    fun showGoldReward(activity: Activity?, gold: Int?, daily: Boolean) {
        if (activity == null) {
            return
        }
        val title = activity.getString(if (daily) R.string.clock_in_reward_daily else R.string.clock_in_reward_week)
        ToastHelper.getInstance().showClockInToast(activity, title, activity.getString(R.string.clock_in_gold, gold ?: 0))
    }

    fun showClockInReward(activity: Activity?, isSvip: Boolean, rewardInfo: JBeanClockIn.DataBean.RewardInfo?) {
        if (activity == null) {
            return
        }
        val title = activity.getString(if (isSvip) R.string.clock_in_done_svip else R.string.clock_in_done)
        ToastHelper.getInstance().showClockInToast(activity, title,
            activity.getString(R.string.clock_in_gold_text, rewardInfo?.gold ?: "0"))
    }

    fun showRepairReward(activity: Activity?, goldNum: String?) {
        if (activity == null) {
            return
        }
        ToastHelper.getInstance().showClockInToast(activity, activity.getString(R.string.clock_in_repaired),
            activity.getString(R.string.clock_in_gold_text, goldNum ?: "0"))
    }

    /**
     * The installed copy of the game is signed differently from the downloaded package, so the
     * package cannot replace it: the user may uninstall the old copy first (then onUninstall).
     */
    fun showSignatureConflict(activity: Activity?, packageName: String?, onUninstall: () -> Unit) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(activity.getString(R.string.signature_conflict_title))
        dialog.setMsg(activity.getString(R.string.signature_conflict_msg))
        dialog.setCancelBtn(activity.getString(R.string.cancel), View.OnClickListener { })
        dialog.setPositiveBtn(activity.getString(R.string.signature_conflict_uninstall), View.OnClickListener {
            AppInstallChecker.uninstall(activity, packageName)
            onUninstall()
        })
        dialog.show()
    }

    /** Recycling an account of a user with no phone bound: go on (true) or not (false). */
    fun confirmRecycle(activity: Activity?, onResult: (Boolean) -> Unit) {
        confirmUnbound(activity, R.string.recycle_no_phone_msg, onResult)
    }

    /** The same, for the builds whose accounts are bound by e-mail. */
    fun confirmPaidRecycle(activity: Activity?, onResult: (Boolean) -> Unit) {
        confirmUnbound(activity, R.string.recycle_no_email_msg, onResult)
    }

    private fun confirmUnbound(activity: Activity?, msgRes: Int, onResult: (Boolean) -> Unit) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(activity.getString(R.string.tips))
        dialog.setMsg(activity.getString(msgRes))
        dialog.setCancelBtn(activity.getString(R.string.cancel), View.OnClickListener { onResult(false) })
        dialog.setPositiveBtn(activity.getString(R.string.recycle_go_on), View.OnClickListener { onResult(true) })
        dialog.show()
    }

    /**
     * A bounty task's notice. type 1: the game is not installed (the button downloads it),
     * 2: no role in the game yet (the button opens the game), 3: a plain notice. The button
     * runs onConfirm when given, else the type's own action; btnBg is its background.
     */
    fun showDialog(activity: Activity?, game: BeanGame?, type: Int, msg: String?, title: String?,
                   btnBg: Int, onConfirm: (() -> Unit)?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(title ?: activity.getString(R.string.tips))
        dialog.setMsg(msg)
        val btnText = when (type) {
            1 -> R.string.task_go_download
            2 -> R.string.task_go_play
            else -> R.string.i_got_it
        }
        dialog.setPositiveBtn(activity.getString(btnText), View.OnClickListener {
            when {
                onConfirm != null -> onConfirm()
                type == 1 && game != null -> GameDetailActivity.start(activity, game, 0, null, "2")
                type == 2 && game != null -> AppInstallChecker.startApp(activity, game.packageName)
            }
        })
        dialog.btnOk.setBackgroundResource(btnBg)
        dialog.show()
    }

    /**
     * A notice with one action: type 2 the user's gold is short (onConfirm earns more), type 3 the
     * feature needs SVIP (with no onConfirm the button opens the SVIP page).
     */
    fun showDialog(activity: Activity?, type: Int, msg: String?, btnText: String?, onConfirm: (() -> Unit)?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val dialog = CommonDialog(activity, true)
        dialog.setTitle(activity.getString(R.string.tips))
        dialog.setMsg(msg)
        dialog.setCancelBtn(activity.getString(R.string.cancel), View.OnClickListener { })
        dialog.setPositiveBtn(btnText ?: activity.getString(R.string.i_got_it), View.OnClickListener {
            when {
                onConfirm != null -> onConfirm()
                type == 3 -> ActivityRouter.openSvipRechargePage(activity)
            }
        })
        dialog.show()
    }

    /** The feature is for SVIP members: msg (or the usual text when empty), and a way to join. */
    fun showSvipDialog(activity: Activity?, type: Int, title: String?, msg: String?) {
        if (activity == null) {
            return
        }
        val text = if (TextUtils.isEmpty(msg)) activity.getString(R.string.no_svip_dialog_desc) else msg
        showDialog(activity, 3, text, activity.getString(R.string.go_to_open), null)
    }

    /** A card just redeemed: its code to copy, with how to use it. */
    fun showCardInfo(activity: Activity?, card: BeanCard?) {
        if (card == null) {
            return
        }
        showGiftCodeDialog(activity, card.cardpass, card.cardtext?.toString())
    }

    /** How gold is deducted from a game's payments (the gold help page). */
    fun showGoldHelpPage(activity: Activity?) {
        if (activity == null) {
            return
        }
        WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getGoldHelpUrl())
    }

    /** The permissions a game asks for and what each is used for, as the server lists them. */
    fun showPermissionList(activity: Activity?, gameId: String?) {
        if (activity == null) {
            return
        }
        GameApi.getInstance().getPermissionInfo(activity, gameId, object : HttpCallback<JBeanPermissionList>() {
            override fun onOk(bean: JBeanPermissionList) {
                if (!bean.data.isNullOrEmpty()) {
                    PermissionListDialog(activity).show(bean.data)
                } else {
                    ToastUtil.showToast(activity, activity.getString(R.string.permission_list_empty))
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                ToastUtil.showToast(activity, activity.getString(R.string.permission_list_empty))
            }
        })
    }

    /** The new games' filter sheet (by game type). */
    fun openDateFilter(activity: Activity?) {
        if (activity !is FragmentActivity || ActivityLauncher.isFinishing(activity)) {
            return
        }
        NewGameFilterDialog(activity).show(activity.supportFragmentManager, "NewGameFilterDialog")
    }

    /** All of a game's facts (developer, version, filing...), one "title: value" a line. */
    fun showGameDetailInfo(activity: Activity?, game: BeanGame?, infos: List<GameDetailInfo>?) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return
        }
        val text = StringBuilder()
        infos?.forEach {
            if (text.isNotEmpty()) {
                text.append('\n')
            }
            text.append(it.title).append('：').append(it.value ?: "")
        }
        PermissionListDialog(activity).show(2, text.toString())
    }
}
