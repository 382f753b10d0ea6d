/*
 * Bottom dialog for replying to a comment. On creation it builds the view, points the input hint
 * at the target comment and opens the keyboard, then wires the send button. Sending posts the text
 * through GameApi with the root comment, the optional reply target and whether the game is
 * installed. Closing always resets the input and the reply target. newInstance only wraps the
 * constructor.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import api.GameApi
import app.api.HttpCallback
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanPoints
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.DialogCommentBinding
import com.jakewharton.rxbinding2.view.RxView
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import util.KeyboardUtil
import java.util.concurrent.TimeUnit

class CommentDialog(
    val mActivity: Activity,
    val classId: Int,
    val comment: BeanComment?,
    replyComment: BeanComment?
) : Dialog(mActivity, R.style.DialogStyleBottom) {

    /**
     * Comment being answered inside the thread; when null, the hint falls back to comment and a
     * null reply id is sent.
     */
    var replyComment: BeanComment?

    lateinit var binding: DialogCommentBinding

    init {
        this.replyComment = replyComment
        // initView must run before initData, because initData subscribes to a view from the
        // binding created there.
        initView()
        initData()
    }

    /**
     * Fills the "reply to" hint with the nickname, then focuses the input and raises the keyboard;
     * a null bean or user still formats, putting the text null into the hint.
     */
    fun setReplyHint(bean: BeanComment?) {
        binding.llComment.etReply.hint =
            String.format(mActivity.getString(R.string.reply_a), bean?.user?.nickname)
        binding.llComment.etReply.requestFocus()
        KeyboardUtil.showKeyboard(binding.llComment.etReply)
    }

    fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(mActivity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_comment, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setDimAmount(0f)
        window?.attributes = lp

        setReplyHint(replyComment ?: comment)
    }

    fun clearReply() {
        replyComment = null
        binding.llComment.etReply.clearFocus()
        binding.llComment.etReply.hint = mActivity.getString(R.string.reply_comment)
        binding.llComment.etReply.setText("")
        KeyboardUtil.hideKeyboard(binding.llComment.etReply)
    }

    fun sendComment() {
        val content = binding.llComment.etReply.text.toString()
        // Empty input only shows a toast; no request is made and the dialog stays open.
        if (content.isEmpty()) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_enter_comments))
            return
        }

        LoadingHelper.show(mActivity)
        // Counts as installed only when the comment has a game and its package is found on the
        // device.
        val isInstalled: Boolean =
            comment?.game != null && AppInstallChecker.isInstalled(
                mActivity,
                comment.game?.packageName
            )

        GameApi.getInstance().submitCommentWithClass(
            classId.toString(), 0, comment?.sourceId,
            comment?.commentId,
            replyComment?.commentId,
            content, null, false, isInstalled, mActivity,
            object : HttpCallback<JBeanBase>() {

                // Set when the server reports earned points; the loading is then already hidden
                private var hasPoints = false

                override fun onPoints(activity: Activity, points: MutableList<BeanPoints>) {
                    hasPoints = true
                    LoadingHelper.dismiss()
                }

                override fun onOk(bean: JBeanBase) {
                    ToastUtil.showToast(mActivity, bean.msg)
                    KeyboardUtil.hideKeyboard(binding.llComment.etReply)
                    // When points were reported, the loading indicator is already hidden, so this
                    // only closes; the dismiss override still clears the reply.
                    if (hasPoints) {
                        dismiss()
                        return
                    }
                    LoadingHelper.dismiss()
                    clearReply()
                    dismiss()
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }
            })
    }

    /**
     * Clearing here means every close, including after a send, drops the reply target, the hint
     * and the typed text.
     */
    override fun dismiss() {
        clearReply()
        super.dismiss()
    }

    fun initData() {
        RxView.clicks(binding.llComment.tvReply)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                sendComment()
            }
    }

    companion object {

        fun newInstance(
            mActivity: Activity,
            classId: Int,
            comment: BeanComment?,
            replyComment: BeanComment?
        ): CommentDialog {
            return CommentDialog(mActivity, classId, comment, replyComment)
        }
    }
}
