/*
 * Shows a bottom sheet with a text field for commenting on an item or replying to one of its
 * comments, and posts the text through GameApi. Construction runs initView before initData, so the
 * binding exists before the send button is wired. The hint and keyboard are set up at once for
 * replyComment, or for comment when there is no reply target. Sending shows a loading indicator
 * and the callback closes it, and every dismiss clears the reply target and the typed text.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.api.HttpCallback
import api.GameApi
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanPoints
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.DialogCommentNewBinding
import com.jakewharton.rxbinding2.view.RxView
import util.KeyboardUtil
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class CommentNewDialog(
    val mActivity: Activity,
    val classId: Int,
    val comment: BeanComment?,
    var replyComment: BeanComment?
) :
    Dialog(mActivity, R.style.DialogStyleBottom) {

    lateinit var binding: DialogCommentNewBinding

    init {
        initView()
        initData()
    }

    /**
     * Fills the reply_a format string with the target's nickname, then focuses the field and opens
     * the keyboard; because initView calls this, the keyboard opens as soon as the dialog is
     * built.
     */
    fun showReplyHint(bean: BeanComment?) {
        binding.etReply.hint = String.format(mActivity.getString(R.string.reply_a), bean?.user?.nickname)
        binding.etReply.requestFocus()
        KeyboardUtil.showKeyboard(binding.etReply)
    }

    /**
     * throttleFirst keeps the first tap and drops later ones for 500 ms: taps at 0 ms and 300 ms
     * send once, but a tap at 600 ms sends again.
     */
    fun initData() {
        RxView.clicks(binding.tvReply)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { submitComment() }
    }

    fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(mActivity)
        val rootView: ViewGroup? = null
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_comment_new, rootView, false)
        setContentView(binding.getRoot())

        setCanceledOnTouchOutside(true)
        // Anchors the window to the bottom edge at full width and content height; a dim amount of
        // 0 leaves the screen behind undimmed.
        var params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setDimAmount(0f)
        window?.attributes = params

        // Prefer the reply target; otherwise fall back to the commented item itself
        val bean = if (replyComment != null) replyComment else comment
        showReplyHint(bean)
    }

    companion object {

        fun create(
            mActivity: Activity, classId: Int,
            comment: BeanComment?, replyComment: BeanComment?
        ): CommentNewDialog {
            return CommentNewDialog(mActivity, classId, comment, replyComment)
        }
    }

    fun resetReply() {
        replyComment = null

        binding.etReply.clearFocus()
        binding.etReply.hint = mActivity.getString(R.string.reply_comment)
        binding.etReply.setText("")
        KeyboardUtil.hideKeyboard(binding.etReply)

    }

    /**
     * Every close path runs resetReply first, so a reopened dialog never keeps the old reply
     * target or text.
     */
    override fun dismiss() {
        resetReply()
        super.dismiss()
    }

    fun submitComment() {
        val commentContent = binding.etReply.text.toString()
        if (commentContent.isEmpty()) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_enter_comments))
            return
        }
        LoadingHelper.show(mActivity)
        val game = comment?.game
        // Stays false when comment or its game is null, so the install lookup runs only when there
        // is a package name.
        val isInstalled = game != null && AppInstallChecker.isInstalled(mActivity, game.packageName)

        GameApi.getInstance().submitCommentWithClass(
            classId.toString(),
            0,
            comment?.sourceId,
            comment?.commentId,
            replyComment?.commentId,
            commentContent,
            null, false,
            isInstalled,
            mActivity,
            object : HttpCallback<JBeanBase>() {
                // Set by onPoints; onOk reads it to know whether the loading indicator was already
                // closed.
                private var pointsAwarded = false

                override fun onPoints(activity: Activity, points: MutableList<BeanPoints>) {
                    pointsAwarded = true
                    LoadingHelper.dismiss()
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }

                // Both branches end in dismiss, which also resets the reply state; the else branch
                // closes the indicator itself because onPoints did not.
                override fun onOk(bean: JBeanBase) {
                    ToastUtil.showToast(mActivity, bean.msg)
                    KeyboardUtil.hideKeyboard(binding.etReply)
                    if (pointsAwarded) {
                        dismiss()
                    } else {
                        LoadingHelper.dismiss()
                        resetReply()
                        dismiss()
                    }
                }
            })
    }
}
