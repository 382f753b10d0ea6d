/*
 * An adapter that renders simulator comments either as top-level comment cards or as reply rows,
 * and the mode is set for the whole adapter by `type`, not per item. CommentHolder binds through
 * setComment and then appends a preview of the first reply, while ReplyHolder binds through
 * setCommentDetail. Both binders share toggleSupport, which calls GameApi and, on success, flips
 * the like state locally, refreshes the row and posts the bean on RxBus. Taps on the reply count
 * or the content either go to replyListener when type is 1, or open CommentNewDialog or
 * SimulatorCommentDetailsActivity with `game` copied onto the item.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.SimulatorCommentDetailsActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.dialog.CommentNewDialog
import com.a3733.cwbgamebox.widget.dialog.UpCommentReportDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanDynamicSupport
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.ItemSimulatorCommentReplyBinding
import com.a3733.gamebox.databinding.ItemUpComment2Binding
import com.a3733.gamebox.databinding.ViewCommentReply2Binding
import com.a3733.gamebox.widget.NineImageAdapter
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.TimeFormatter
import util.ToastUtil
import bus.RxBus
import expand.CommentStatus

class SimulatorCommentAdapter(activity: Activity, val classId:Int) :
    BaseVBAdapter<BeanComment>(activity) {
    /**
     * A value of 1 selects the reply layout and sends taps to replyListener; any other value gives
     * comment cards with built-in navigation. Every row shares this one value.
     */
    var type: Int = 0
    /**
     * Copied onto the tapped item just before it is handed to the details page or the reply
     * dialog, so it may be null there if never set.
     */
    var game: BeanGame? = null
    /**
     * Called only when type is 1, on a tap of the reply count or the content; if it is null, those
     * taps do nothing.
     */
    var replyListener:((item:BeanComment)->Unit)?=null

    /**
     * Every row gets the same view type, whatever the position or item.
     */
    override fun getItemViewType(position: Int, item: BeanComment?): Int {
        return type
    }

    /**
     * For example, type 1 builds a ReplyHolder, while type 0 or 2 builds a CommentHolder.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return if (type == 1) ReplyHolder(
            getBinding(
                parent,
                R.layout.item_simulator_comment_reply
            ) as ItemSimulatorCommentReplyBinding
        )
        else CommentHolder(getBinding(parent, R.layout.item_up_comment2) as ItemUpComment2Binding)
    }

    inner class CommentHolder(val binding: ItemUpComment2Binding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean = getItem(position) as BeanComment
            setComment(bean,binding, position)
            // The click handlers read this tag when the tap happens and use it to look up the item
            // with getItem.
            binding.clContent.tag = position
            binding.llReplys.visibility =
                if (bean.replies.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Rows are recycled, so the container is cleared before the preview is added; without
            // this, previews from earlier binds would pile up.
            binding.llReplys.removeAllViews()

            // Only the first reply is previewed; later replies are not shown here.
            if (bean.replies?.firstOrNull() != null) {
                val firstReply = bean.replies.firstOrNull()
                // A fresh reply view is inflated on every bind and attached below.
                val replyBinding =
                    getBinding(R.layout.view_comment_reply2) as ViewCommentReply2Binding
                firstReply?.run {
                    CommentUtils.setCommentTextWithEmoji(
                        mActivity,
                        firstReply,
                        replyBinding.tvContent,
                        null,
                        false,
                        false
                    )
                    replyBinding.tvAll.visibility = View.GONE
                    replyBinding.tvLike.text = supportCount.toString()
                    replyBinding.tvLike.isSelected = isSupport == 1
                    // A count of 0 shows the reply label instead of the digit 0.
                    if (replyCount == 0) {
                        replyBinding.tvReplyNum.text = "回复"
                    } else {
                        replyBinding.tvReplyNum.text = replyCount.toString()
                    }
                    replyBinding.tvDate.text =
                        TimeFormatter.format(createTime, "yyyy-MM-dd HH:mm")
                    // This likes the reply itself but passes the parent's position, so
                    // notifyItemChanged redraws the whole parent card.
                    RxView.clicks(replyBinding.tvLike).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
                        toggleSupport(firstReply, position)
                    }
                    RxView.clicks(replyBinding.clContent).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
                        // Resolves the parent comment through the stored tag, so the details page
                        // opens for the parent and not for the reply.
                        val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                        item.game = game
                        SimulatorCommentDetailsActivity.start(
                            mActivity,
                            item,
                            classId
                        )
                    }
                }
                binding.llReplys.addView(replyBinding.root)
            }

        }
    }

    /**
     * A null bean is ignored. The request sends -1 when isSupport is 1 and 1 otherwise. If the
     * request fails (onNg), nothing changes. For example, supportCount 3 with isSupport 1 sends
     * -1, then the count becomes 2 and isSupport becomes 0.
     */
    fun toggleSupport(bean: BeanComment?, position: Int) {
        bean?.let {
            GameApi.getInstance().supportResource(classId,
                Integer.valueOf(it.commentId), if (bean.isSupport == 1) -1 else 1,
                mActivity, object : HttpCallback<JBeanDynamicSupport>() {
                    override fun onNg(errCode: Int, errMsg: String) {}
                    override fun onOk(bean: JBeanDynamicSupport?) {
                        // Shows the message from the server response, which may be null.
                        ToastUtil.showToast(mActivity, bean?.msg)
                        if (it.isSupport == 1) {
                            it.setSupportCount(it.supportCount - 1)
                        } else {
                            it.setSupportCount(it.supportCount + 1)
                        }
                        // Keeps the count from going negative. For example, a count of 0 with
                        // isSupport 1 would drop to -1 and is reset to 0.
                        if (it.supportCount < 0) {
                            it.setSupportCount(0)
                        }
                        it.isSupport = if (it.isSupport == 1) 0 else 1
                        notifyItemChanged(position)
                        // Posts the changed bean so other subscribers can update their copy of the
                        // same comment.
                        RxBus.getInstance().post(it)
                    }
                })
        }
    }

    /**
     * Fills a comment card and registers its throttled click handlers. The position it receives is
     * used only for the like refresh.
     */
    @SuppressLint("CheckResult")
    fun setComment(
        bean: BeanComment,
        binding: ItemUpComment2Binding,
        position: Int
    ) {
        val user = bean.user
        // Clears the reply container; onBind then adds the reply preview after this method
        // returns.
        binding.llReplys.removeAllViews()
        binding.tvNickname.text = user?.nickname
        ImageLoader.loadSmallThumbnail(mActivity, user?.avatar, binding.ivAvatar)
        binding.tvTime.text = TimeFormatter.format(bean.createTime)
        if (bean.replyCount == 0) {
            binding.tvReplyNum.text = "回复"
        } else {
            binding.tvReplyNum.text = bean.replyCount.toString()
        }
        binding.tvDevice.text = bean.model
        // The device line is hidden when the model is null or empty.
        binding.tvDevice.visibility =
            if (bean.model.isNullOrEmpty()) View.GONE else View.VISIBLE


        val activity = mActivity
        CommentUtils.setCommentTextWithEmoji(
            activity,
            bean,
            binding.tvContent,
            binding.tvContent,
            true
        )
        // Any status other than STATUS_CONTRACT is stored as expanded.
        binding.tvContent.setExpandOrContractClickListener { type -> // 需要重绘视图（刷新时，需要先保存展开、收缩的标记）
            bean.isExpand = type != CommentStatus.STATUS_CONTRACT
        }


        binding.ivMore.visibility = View.GONE
        //举报
        RxView.clicks(binding.ivMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            val reportDialog =
                UpCommentReportDialog(activity)
            reportDialog.setReportLister {
                ToastUtil.showToast(mActivity, "举报成功")
            }
            reportDialog.show()
        }
        binding.tvLike.text = bean.supportCount.toString()
        binding.tvLike.isSelected = bean.isSupport==1
        // Likes on the card are throttled to one per 500 ms, while the reply preview allows one
        // per 1000 ms.
        RxView.clicks(binding.tvLike).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            toggleSupport(bean, position)
        }

        binding.nineView.visibility =
            if (bean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The adapter is built even when there are no images; the grid is simply hidden in that
        // case.
        val nineImageAdapter = NineImageAdapter(mActivity, bean.images)
        binding.nineView.setAdapter(nineImageAdapter)

        // type is read when the tap happens, so the branch follows the adapter's current mode, not
        // the mode at bind time.
        RxView.clicks(binding.tvReplyNum).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (type == 1) {
                    replyListener?.invoke(bean)
                }else{
                    // The item is looked up through the tag instead of the captured bean, and game
                    // is attached before the reply dialog opens.
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    CommentNewDialog.create(activity, classId, item,null).show()
                }
            }
        RxView.clicks(binding.clContent).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (type == 1) {
                    replyListener?.invoke(bean)
                }else{
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    SimulatorCommentDetailsActivity.start(activity, item, classId)
                }
            }
    }
    /**
     * Holder for type 1 rows; it delegates all binding to setCommentDetail.
     */
    inner class ReplyHolder(val binding: ItemSimulatorCommentReplyBinding) :
        HMBaseViewHolder(binding.getRoot()) {

        override fun onBind(position: Int) {
            val bean = getItem(position) as BeanComment
            setCommentDetail(bean,binding, position)
        }
    }
    /**
     * Binds a reply row with the same steps as setComment, but without the reply-count label and
     * without the device model.
     */
    @SuppressLint("CheckResult")
    fun setCommentDetail(
        bean: BeanComment,
        binding: ItemSimulatorCommentReplyBinding,
        position: Int
    ) {
        val user = bean.user
        binding.llReplys.removeAllViews()
        binding.tvNickname.text = user?.nickname
        ImageLoader.loadSmallThumbnail(mActivity, user?.avatar, binding.ivAvatar)
        binding.tvTime.text = TimeFormatter.format(bean.createTime)

        val activity = mActivity
        CommentUtils.setCommentTextWithEmoji(
            activity,
            bean,
            binding.tvContent,
            binding.tvContent,
            true
        )
        binding.tvContent.setExpandOrContractClickListener { type -> // 需要重绘视图（刷新时，需要先保存展开、收缩的标记）
            bean.isExpand = type != CommentStatus.STATUS_CONTRACT
        }


        binding.ivMore.visibility = View.GONE
        //举报
        RxView.clicks(binding.ivMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            val reportDialog =
                UpCommentReportDialog(activity)
            reportDialog.setReportLister {
                ToastUtil .showToast(mActivity, "举报成功")
            }
            reportDialog.show()
        }
        binding.tvLike.text = bean.supportCount.toString()
        binding.tvLike.isSelected = bean.isSupport==1
        RxView.clicks(binding.tvLike).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            toggleSupport(bean, position)
        }

        binding.nineView.visibility =
            if (bean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        val nineImageAdapter = NineImageAdapter(mActivity, bean.images)
        binding.nineView.setAdapter(nineImageAdapter)

        // In reply mode, both this tap and the content tap pass the reply bean to replyListener.
        RxView.clicks(binding.tvReplyNum).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (type == 1) {
                    replyListener?.invoke(bean)
                }else{
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    CommentNewDialog.create(activity, classId, item,null).show()
                }
            }
        RxView.clicks(binding.clContent).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (type == 1) {
                    replyListener?.invoke(bean)
                }else{
                    val item = getItem(binding.clContent.tag.toString().toInt()) as BeanComment
                    item.game = game
                    SimulatorCommentDetailsActivity.start(activity, item, classId)
                }
            }
    }
}
