/*
 * Shows a centred notice that blocks commenting until a condition on the game is met, and offers
 * to open or download it. The type argument picks both the message in initView and what the
 * confirm button does. Each button first reports its choice through onClickLister, with 1 for
 * confirm and 0 for cancel, and then closes the dialog. Every close also fires
 * onDismissClickLister.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import util.AppInstallChecker
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.DialogCommentTipBinding
import com.jakewharton.rxbinding2.view.RxView
import app.account.GameStatusChecker
import util.DensityUtil
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class CommentTipDialog(
    private val activity: Activity,
    private val game: BeanGame?,
    private val type: Int?,
    private val content: String?
) :
    Dialog(activity, R.style.DialogStyleCenter) {

    var onClickLister: ((type: Int) -> Unit)? = null
    var onDismissClickLister: (() -> Unit)? = null
    lateinit var binding: DialogCommentTipBinding

    init {
        initView()
        initClicks()
    }

    /**
     * Dialog.cancel, used for outside taps, ends in dismiss, so this listener fires on every close
     * path, after onClickLister when a button was tapped.
     */
    override fun dismiss() {
        onDismissClickLister?.invoke()
        super.dismiss()
    }

    @SuppressLint("CheckResult")
    fun initClicks() {
        RxView.clicks(binding.btnConfirm)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The && binds tighter than ||, so this holds exactly for type 4 or 5; those types
                // launch the game, while every other type clicks the download button that initView
                // set up.
                if (type != null && type == 4 || type == 5) {
                    onClickLister?.invoke(1)
                    GameStatusChecker.openGame(activity, game)
                } else {
                    onClickLister?.invoke(1)
                    binding.mDownloadButton.performClick()
                }
                dismiss()
            }

        RxView.clicks(binding.btnCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onClickLister?.invoke(0)
                dismiss()
            }
    }

    fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(activity)
        val rootView: ViewGroup? = null
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_comment_tip, rootView, false)
        setContentView(binding.getRoot())

        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // Screen width minus 76dp in pixels, which leaves a margin on each side; the height
        // follows the content.
        params?.width =
            context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        if (type == 1 || type == 5) { // 未安装游戏
            binding.tvContent.text = activity.getString(R.string.you_need_to_install_the_game_first)
        } else if (type == 2) { //未游玩游戏
            binding.tvContent.text = "发表评论需先试玩该游戏，请先玩一会游戏再来哦~"
        } else if (type == 3) { //体验不足10分钟
            // For type 3, content passed by the caller takes priority, and the built-in text is
            // used only when content is null or empty.
            if (!TextUtils.isEmpty(content))
                binding.tvContent.text = content
            else
                binding.tvContent.text = "请体验游戏10分钟后，再进行评分打分"
        } else if (type == 4) { //征集相册
            binding.tvContent.text = activity.resources.getString(R.string.before_post_game_album_tip)
        }

        binding.btnCancel.text = "稍后再试"

        // With no downA value the label is always the open-game text; otherwise it depends on
        // whether the package is installed.
        if (TextUtils.isEmpty(game?.downA)) {
            binding.btnConfirm.text = "打开游戏"
        } else {
            binding.btnConfirm.text =
                if (!AppInstallChecker.isInstalled(activity, game?.packageName)) "下载游戏" else "打开游戏"
        }

        // The download button is initialised only for the types whose confirm click uses it.
        if (type != 4 && type != 5)
            binding.mDownloadButton.init(activity, game)
    }

}
