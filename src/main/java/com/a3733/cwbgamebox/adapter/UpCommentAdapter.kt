/*
 * Binds user comment rows for a list and toggles likes on them through GameApi. The shared field
 * type picks one mode for the whole list: 0 builds CommentHolder rows that show up to three reply
 * previews and open CommentDialog or UpCommentDetailsActivity, while 1 builds ReplyHolder rows
 * whose reply and content clicks go to replyListener. Both holders fill the common parts through
 * setComment. Every like button goes through supportComment, which on success changes the bean in
 * place, rebinds its row and posts the bean on RxBus. classId and game are passed on to the API,
 * the dialogs and the details screen.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.UpCommentDetailsActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.dialog.CommentDialog
import com.a3733.cwbgamebox.widget.dialog.UpCommentReportDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanDynamicSupport
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.ItemUpCommentBinding
import com.a3733.gamebox.databinding.ViewCommentReplyBinding
import com.a3733.gamebox.widget.NineImageAdapter
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.TimeFormatter
import util.ToastUtil
import bus.RxBus
import expand.CommentStatus
import comment.CommentViewHelper

@SuppressLint("CheckResult")
class UpCommentAdapter(
    activity: Activity,
    val classId: Int
) : BaseVBAdapter<BeanComment>(activity) {

    /**
     * Must be set before rows are created; it is read when choosing the holder and again at click
     * time inside setComment.
     */
    var type: Int = 0
    /**
     * Receives the clicked comment when type is 1; if it is null, those clicks do nothing.
     */
    var replyListener : ((BeanComment) -> Unit)? = null
    /**
     * Copied onto the clicked comment before that comment is handed to CommentDialog or
     * UpCommentDetailsActivity.
     */
    var game: BeanGame? = null

    /**
     * Every position gets the same view type, so one list never mixes holders; onCreate reads type
     * directly rather than viewType.
     */
    override fun getItemViewType(position: Int, bean: BeanComment?) = type

    /**
     * 点赞与取消点赞
     */
    fun supportComment(bean: BeanComment?, position: Int) {
        if (bean == null) return
        // Sends -1 to remove a like the user already gave (isSupport == 1) and 1 to add one.
        GameApi.getInstance().supportResource(
            classId,
            Integer.valueOf(bean.commentId),
            if (bean.isSupport == 1) -1 else 1,
            mActivity,
            object : HttpCallback<JBeanDynamicSupport>() {
                override fun onOk(result: JBeanDynamicSupport?) {
                    ToastUtil.showToast(mActivity, result?.msg)
                    // The count is changed while isSupport still holds the old state, so the flip
                    // below must stay after it. Example: supportCount 0 with isSupport 1 goes to
                    // -1, is clamped to 0, and isSupport becomes 0.
                    if (bean.isSupport == 1) {
                        bean.supportCount -= 1
                    } else {
                        bean.supportCount += 1
                    }
                    if (bean.supportCount < 0) {
                        bean.supportCount = 0
                    }
                    bean.isSupport = if (bean.isSupport == 1) 0 else 1
                    // For reply previews, position is the parent comment's position, so the whole
                    // parent row rebinds and redraws its previews.
                    notifyItemChanged(position)
                    RxBus.getInstance().post(bean)
                }

                // A failed request leaves the count and like state untouched.
                override fun onNg(code: Int, t: String) {}
            })
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Both holders inflate the same layout; only their onBind differs.
        return if(type == 1) {
            ReplyHolder(getBinding(parent, R.layout.item_up_comment))
        } else {
            CommentHolder(getBinding(parent, R.layout.item_up_comment))
        }
    }

    fun setComment(bean: BeanComment, binding: ItemUpCommentBinding, position: Int) {
        val user = bean.user

        // Clears reply previews left from an earlier bind of this recycled view, since ReplyHolder
        // never rebuilds them.
        binding.llReplys.removeAllViews()
        CommentViewHelper.setUserTextColor(mActivity.resources, user, binding.tvNickname)
        binding.tvNickname.text = user?.nickname
        ImageLoader.loadSmallThumbnail(mActivity, user?.avatar, binding.ivAvatar)

        //时间
        binding.tvTime.text = TimeFormatter.format(bean.createTime)

        binding.tvReplyNum.text = "回复"

        binding.tvDevice.text = bean.model
        // The device label is hidden when model is null or empty.
        binding.tvDevice.visibility = if (bean.model.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //设置评论文本
        CommentUtils.setCommentText(mActivity, bean, binding.tvContent, true)

        // Keeps the expanded state on the bean rather than on the recycled view.
        binding.tvContent.setExpandOrContractClickListener {
            bean.isExpand = it != CommentStatus.STATUS_CONTRACT
        }

        /**
         * 点击三点更多举报
         */
        binding.ivMore.visibility = View.GONE
        // throttleFirst lets one click through per 500 ms window and drops the rest, so a double
        // tap opens one dialog.
        RxView.clicks(binding.ivMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                val upCommentReportDialog = UpCommentReportDialog(mActivity)
                upCommentReportDialog.setReportLister { ToastUtil.showToast(mActivity, "举报成功") }
                upCommentReportDialog.show()
            }

        // 点赞
        binding.tvLike.text = bean.supportCount.toString()
        binding.tvLike.isSelected = bean.isSupport == 1
        // Rapid taps send at most one like request per 500 ms instead of toggling back and forth.
        RxView.clicks(binding.tvLike)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                supportComment(bean, position)
            }

        // The grid is hidden when there are no images, but its adapter is still set either way.
        binding.nineView.visibility = if(bean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nineView.setAdapter(NineImageAdapter(mActivity, bean.images))

        /**
         * 点击回复
         */
        RxView.clicks(binding.tvReplyNum)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // In mode 1 the comment goes to the listener; in mode 0 the row position is read
                // from clContent.tag at click time, which CommentHolder.onBind sets after
                // setComment, so it matches the latest bind.
                if(type == 1) {
                    replyListener?.invoke(bean)
                } else {
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    val dialog = CommentDialog.newInstance(mActivity, classId, item, null)
                    dialog.show()
                }
            }
        /**
         * 点击评论
         */
        RxView.clicks(binding.clContent)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Same split as the reply button: mode 1 hands the comment to the listener, mode 0
                // opens the details screen for the parent comment.
                if(type == 1) {
                    replyListener?.invoke(bean)
                } else {
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    UpCommentDetailsActivity.start(mActivity, item, classId)
                }
            }
    }

    inner class CommentHolder(private val binding: ItemUpCommentBinding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val bean = getItem(position) as BeanComment

            //设置评论界面
            setComment(bean, binding, position)

            // Set after setComment; the click handlers read it later, so it always holds this
            // view's latest position.
            binding.clContent.tag = position
            binding.llReplys.isVisible = !bean.replies.isNullOrEmpty()
            binding.llReplys.removeAllViews()
            // forEachIndexed is inline, so the return at index 2 leaves onBind itself: at most
            // three views are added, and the third shows only the total link. Example: five
            // replies with replyCount 15 give two previews plus "全部15条回复".
            bean.replies?.forEachIndexed { index, comment ->
                val replyBinding = getBinding(R.layout.view_comment_reply) as ViewCommentReplyBinding

                if (index == 2) {
                    replyBinding.tvAll.visibility = View.VISIBLE
                    replyBinding.tvAll.text = "全部" + bean.replyCount + "条回复"
                    replyBinding.clContent.visibility = View.GONE
                } else {
                    CommentUtils.setCommentText(mActivity, comment, replyBinding.tvContent, false)
                    replyBinding.tvAll.visibility = View.GONE
                }
                replyBinding.tvLike.text = comment.supportCount.toString()
                replyBinding.tvLike.isSelected = comment.isSupport == 1
                replyBinding.tvReplyNum.text = "回复"
                replyBinding.tvDate.text =
                    TimeFormatter.format(comment.createTime, "yyyy-MM-dd HH:mm")

                /**
                 * 点赞
                 */
                RxView.clicks(replyBinding.tvLike)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // Passes the parent position, so a successful like rebinds the parent row.
                        supportComment(comment, position)
                    }

                /**
                 * 底部回复
                 */
                RxView.clicks(replyBinding.clContent)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // Opens the dialog on the parent comment, with this reply as the target.
                        val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                        item.game = game
                        val dialog = CommentDialog.newInstance(mActivity, classId, item, comment)
                        dialog.show()
                    }

                binding.llReplys.addView(replyBinding.root)
                if (index == 2) {
                    return
                }
            }
        }
    }

    /**
     * 二级回复
     */
    inner class ReplyHolder(private val binding: ItemUpCommentBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val bean = getItem(position) as BeanComment
            setComment(bean, binding, position)

        }

    }
}
