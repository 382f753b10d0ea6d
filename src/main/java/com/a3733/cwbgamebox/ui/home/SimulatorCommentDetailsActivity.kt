/*
 * Shows one comment in detail: its author, text, images, like state and linked game card, with its
 * replies paged below through GameApi.requestCommentList. start() packs the comment and class id
 * into the intent, and initData reads them back into fields that the loaders and submitters use.
 * onCreate sets the sort order, subscribes to RxBus, builds the empty and error views, the
 * adapter, the keyboard listener and the click handlers, then binds the game card and the comment.
 * Replies go out through CommentNewDialog or the bottom input box, which submitReply sends with
 * replyTarget as the replied-to comment. Likes toggle through likeComment and are posted on RxBus
 * so that list rows with the same commentId update their support state.
 */
package com.a3733.cwbgamebox.ui.home

import common.OnRetryListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.melsavio.libraries.base.HMBaseViewHolder
import cn.melsavio.libraries.photoviewer.PhotoItem
import cn.melsavio.libraries.widget.HMEmptyLayout

import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout
import com.a3733.cwbgamebox.widget.dialog.CommentNewDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanPoints
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanDynamicSupport
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.cy.JBeanComment
import com.a3733.gamebox.databinding.ActivityUpCommentDetails2Binding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import observer.KeyboardHeightHelper

import util.AppInstallChecker
import util.LoadingHelper
import util.TimeFormatter
import util.ViewPaddingUtil
import util.ToastUtil
import util.DensityUtil

import api.GameApi
import app.api.HttpCallback

import app.account.UserSession

import util.KeyboardUtil
import common.CollectionUtils

import image.ImageLoader
import bus.RxBus

/**
 * CheckResult is suppressed because the RxView click subscriptions below drop their Disposable,
 * and ClickableViewAccessibility because binding.cl gets a raw touch listener.
 */
@SuppressLint("CheckResult", "ClickableViewAccessibility")
class SimulatorCommentDetailsActivity : BaseVBRecyclerActivity<ActivityUpCommentDetails2Binding>() {

    /**
     * The comment shown on this screen, read from the "item" extra. When it is null, bindComment
     * and bindGameInfo bind nothing, and API calls get null ids.
     */
    private var comment: BeanComment? = null
    /**
     * Defaults to 0 when the extra is missing. loadComments sends an empty string for 0, while
     * submitReply sends "0".
     */
    private var classId = 0
    /**
     * Set by the adapter's replyListener and sent as the reply id in submitReply. clearReplyInput
     * resets it to null, so later replies go to the main comment.
     */
    private var replyTarget: BeanComment? = null
    private lateinit var adapter: SimulatorCommentAdapter
    /**
     * Inflated lazily on the first non-empty page of replies and then reused, so the header is
     * installed only once.
     */
    private var headerView: View? = null
    /**
     * Sent to the API as a string. switchOrder treats any value other than 2 as the reverse tab
     * being selected.
     */
    private var order = 2 // 1倒序，2正序
    /**
     * Assigned in initRxBus and disposed in onDestroy, so initRxBus must run during onCreate or
     * onDestroy would touch an uninitialised lateinit.
     */
    private lateinit var rxBusSubscription: Disposable


    override fun getLayoutId(): Int = R.layout.activity_up_comment_details2


    companion object {
        /**
         * The comment travels as a Serializable extra, matching the getSerializableExtra read in
         * initData.
         */
        fun start(context: Context, comment: BeanComment, classId: Int) {
            val intent = Intent(context, SimulatorCommentDetailsActivity::class.java)
            intent.putExtra("item", comment)
            intent.putExtra("class_id", classId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            // The nullable cast yields null when the extra is absent, instead of throwing.
            comment = intent.getSerializableExtra("item") as BeanComment?
            classId = intent.getIntExtra("class_id", 0)
        }
    }

    /**
     * Fills the top card from comment and wires its like, reply and bottom-comment buttons. The
     * lambdas pass the comment itself as the bean.
     */
    fun bindComment() {
        comment?.apply {
            ImageLoader.loadUrlNoAnimation(mActivity, user?.avatar, binding.ivAvatar)
            binding.tvNickname.text = user?.nickname
            CommentUtils.setReplyText(mActivity, this, binding.tvContent, true)

            binding.tvTime.text = TimeFormatter.format(createTime)
            binding.tvDevice.text = model
            binding.tvDevice.visibility = if (model.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Header count label, for example replyCount 12 gives 共12条评论.
            if (replyCount == 0) {
                binding.tvTabCommentNum.text = "共0条评论"
            } else {
                binding.tvTabCommentNum.text = "共${replyCount}条评论"
            }

            if (CollectionUtils.isEmpty(images)) {
                binding.imageLayout.visibility = View.GONE
            } else {
                binding.imageLayout.visibility = View.VISIBLE
                showImages(images)
            }

            binding.tvLike.text = supportCount.toString()
            // isSupport == 1 means the current user has liked the comment. The selected state
            // drives the highlighted style.
            binding.tvLike.isSelected = isSupport == 1

            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap sends one like toggle rather than two.
            RxView.clicks(binding.tvLike).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    onLikeClick(this, it)
                }

            // With no replies the button shows the word 回复; otherwise it shows only the number.
            if (replyCount == 0) {
                binding.tvReplyNum.text = "回复"
            } else {
                binding.tvReplyNum.text = "${replyCount}"
            }

            RxView.clicks(binding.tvReplyNum).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    onReplyClick(this, it)
                }

            RxView.clicks(binding.tvBottomComment).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    onBottomCommentClick(this, it)
                }
        }
    }

    private fun onReplyClick(bean: BeanComment, o: Any) {
        // Opens the compose dialog aimed at this comment with a null reply target, so the new text
        // is a direct reply to it.
        CommentNewDialog.create(mActivity, classId, bean, null).show()
    }

    private fun onLikeClick(bean: BeanComment, o: Any) {
        likeComment(bean)
    }

    private fun onBottomCommentClick(bean: BeanComment, o: Any) {
        CommentNewDialog.create(mActivity, classId, bean, null).show()
    }

    /**
     * The null check makes repeated page loads reuse the header. It shows the logged-in user's
     * avatar only when one exists, and its input row opens the same compose dialog.
     */
    fun addHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(
                mActivity,
                R.layout.header_fc_comment_detail_list_top,
                null
            )
            val userIvAvatar = headerView?.findViewById<ImageView>(R.id.user_ivAvatar)
            val tvInput = headerView?.findViewById<TextView>(R.id.tv_input)
            val user = UserSession.getInstance().currentUser
            if (user != null && !TextUtils.isEmpty(user.avatar)) {
                userIvAvatar?.visibility = View.VISIBLE
                ImageLoader.loadUrlNoAnimation(mActivity, user.avatar, userIvAvatar)
            } else {
                userIvAvatar?.visibility = View.GONE
            }
            if (tvInput != null) {
                RxView.clicks(tvInput).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    onHeaderInputClick(it)
                }
            }

            // Explicit params are needed because the view was inflated with a null parent and so
            // has none of its own.
            headerView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // onBind is empty because the header content is set once at inflation and never
            // changes per position.
            adapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {
                override fun onBind(position: Int) {
                }
            })
        }
    }

    private fun onHeaderInputClick(o: Any) {
        CommentNewDialog.create(mActivity, classId, comment, null).show()
    }

    /**
     * Puts the target's nickname into the reply_a hint, focuses the input and raises the keyboard,
     * so the user types straight into the bottom box.
     */
    fun setReplyHint(bean: BeanComment) {
        binding.llBottom.etReply.hint =
            String.format(getString(R.string.reply_a), bean.user?.nickname)
        binding.llBottom.etReply.requestFocus()
        KeyboardUtil.showKeyboard(binding.llBottom.etReply)
    }

    fun loadComments() {
        // Queries the replies of comment for the current page and order. A classId of 0 is sent as
        // an empty string.
        GameApi.getInstance().requestCommentList(
            if (classId == 0) "" else "$classId",
            comment?.sourceId,
            comment?.commentId,
            page,
            order.toString(),
            mActivity,
            object : HttpCallback<JBeanComment>() {
                override fun onOk(bean: JBeanComment) {
                    val saiData = bean.data
                    // A response without data ends this load through recyclerView.onOk(false,
                    // msg), and page is not advanced.
                    if (saiData == null) {
                        recyclerView.onOk(false, bean.msg)
                        return
                    }
                    val data = saiData.replies
                    // Page 1 replaces the adapter's items (refresh or sort switch); later pages
                    // append to them.
                    adapter.addItems(data, page == 1)

                    // The header only appears once at least one reply exists, so an empty first
                    // page shows just the empty layout.
                    if (!CollectionUtils.isEmpty(data)) {
                        addHeaderView()
                    }

                    // page moves forward only after a usable response. onOk gets whether this page
                    // had replies, plus the text used when it had none.
                    page++
                    recyclerView.onOk(
                        !(data.isNullOrEmpty()),
                        getString(R.string.forward_you_first_comment)
                    )
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    /**
     * 初始化键盘监听
     */
    private fun initKeyboardListener() {
        // The bottom bar is lifted by the keyboard height only while the reply box has focus. If
        // the keyboard opens for anything else, it is hidden again.
        KeyboardHeightHelper(mActivity, object : KeyboardHeightHelper.Listener {
            override fun onKeyboardHidden(keyboardHeight: Int) {
                ViewPaddingUtil.setBottomMargin(binding.llBottom.root, 0)
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                if (binding.llBottom.etReply.isFocused) {
                    ViewPaddingUtil.setBottomMargin(binding.llBottom.root, keyboardHeight)
                } else KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
            }
        })

        // Starts with no reply target, the default hint, empty text and no keyboard.
        clearReplyInput()
    }

    /**
     * 初始化空布局
     */
    private fun initEmptyView() {
        // Separate instances are used for the empty and error states, so each keeps its own
        // content.
        val emptyLayout = CommonEmptyTopLayout(mActivity)
        val errorTopLayout = CommonEmptyTopLayout(mActivity)
        this.emptyLayout.setErrorView(errorTopLayout)

        this.emptyLayout.setEmptyView(
            emptyLayout,
            object : HMEmptyLayout.OnEmptyListener {
                override fun onEmpty(msg: String?) {
                    // The empty state's action opens the compose dialog for a direct reply to
                    // comment.
                    emptyLayout.showCommentEmpty(msg) {
                        CommentNewDialog.create(mActivity, classId, comment, null).show()
                    }
                }

                override fun onError(msg: String?) {
                    errorTopLayout.showError(msg)
                }
            })

        errorTopLayout.mOnRetryListener = OnRetryListener { retryLoad() }
    }

    /**
     * Shows the loading state, then reloads from page 1 through onRefresh.
     */
    private fun retryLoad() {
        emptyLayout.startLoading(true)
        onRefresh()
    }

    fun bindGameInfo() {
        val game = comment?.game

        // The game card is hidden entirely when the comment has no linked game.
        binding.clGame.visibility = if (game == null) View.GONE else View.VISIBLE
        if (game != null) {
            ImageLoader.loadRounded(
                this,
                game.titlepic,
                binding.ivGameIcon,
                14f,
                R.drawable.shape_place_holder
            )

            binding.tvGameTitle.text = game.title

            binding.tvDescribe.text = game.newstext

            binding.downloadBtn.init(this, game)

            // The card shows either the description or the category tags, never both.
            if (CollectionUtils.isEmpty(game.newCateList)) {
                binding.hsvBottom.visibility = View.GONE
                binding.tvDescribe.visibility = View.VISIBLE
            } else {
                binding.hsvBottom.visibility = View.VISIBLE
                binding.tvDescribe.visibility = View.GONE
                binding.layoutTag.removeAllViews()
                // i tracks the position for margins. The first tag gets a left margin of 0, every
                // later one 6dp, and the last gets 6dp on the right when there are two or more;
                // for 3 tags the left margins are 0, 6 and 6dp, with 6dp right on the third.
                var i = 0
                game.newCateList?.forEach {
                    val textView = TextView(mActivity)
                    textView.text = it.title
                    textView.gravity = Gravity.CENTER
                    textView.textSize = 11f
                    textView.setTextColor(mActivity.resources.getColor(R.color.color_86))
                    textView.setBackgroundResource(R.drawable.shape_ededed_co4)
                    textView.setPadding(
                        DensityUtil.dp2px(3f),
                        DensityUtil.dp2px(3f),
                        DensityUtil.dp2px(3f),
                        DensityUtil.dp2px(2f)
                    )
                    // The margins are set after addView, once the TextView has layout params from
                    // its parent.
                    binding.layoutTag.addView(textView)

                    if (i > 0) {
                        ViewPaddingUtil.setLeftMargin(textView, DensityUtil.dp2px(6f))
                        if (i == game.newCateList!!.size - 1)
                            ViewPaddingUtil.setRightMargin(textView, DensityUtil.dp2px(6f))
                    } else {
                        ViewPaddingUtil.setLeftMargin(textView, 0)
                    }

                    i++
                }

                // A tap on the tag strip is forwarded to the game card's own click handler, which
                // opens the game details.
                binding.hsvBottom.setOnClickListener {
                    binding.clGame.performClick()
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Type 1 is set on the adapter before it is attached. The reply callback records the
        // tapped reply as replyTarget and opens the dialog with both the main comment and that
        // target.
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)
        adapter = SimulatorCommentAdapter(this, classId)
        adapter.type = 1
        adapter.replyListener = { bean ->
            replyTarget = bean
            CommentNewDialog.create(mActivity, classId, comment, replyTarget).show()
        }
        recyclerView.adapter = adapter
    }

    /**
     * Every BeanComment posted on RxBus, such as one from likeComment, is matched against the list
     * by commentId. Each match gets the posted like state and count copied in and its row redrawn.
     */
    private fun initRxBus() {
        rxBusSubscription =
            RxBus.getInstance().toObservable(BeanComment::class.java).subscribe { bean ->
                adapter.items?.forEachIndexed { index, beanComment ->
                    var postSup = beanComment

                    if (postSup.commentId == bean.commentId) {
                        postSup.isSupport = bean.isSupport
                        postSup.supportCount = bean.supportCount
                        // the list has a header view in front of the items
                        adapter.notifyItemChanged(index + 1)
                    }
                }
            }
    }

    /**
     * 提交评论
     */
    private fun submitReply() {
        // An empty input only shows a toast and sends nothing.
        val replyContent: String = binding.llBottom.etReply.text.toString()
        if (replyContent.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.please_enter_comments))
            return
        }

        KeyboardUtil.hideKeyboard(binding.llBottom.etReply)

        val game = comment?.game
        // True only when the comment has a game and that game's package is installed on the
        // device.
        val isCanScore =
            (game != null && AppInstallChecker.isInstalled(
                mActivity,
                game.packageName
            ))

        // Sends the text under this comment's source and comment ids. replyTarget's id is null
        // when replying to the main comment itself.
        GameApi.getInstance().submitCommentWithClass(
            classId.toString(),
            0,
            comment?.sourceId,
            comment?.commentId,
            replyTarget?.commentId,
            replyContent,
            null,
            false,
            isCanScore,
            mActivity,
            object : HttpCallback<JBeanBase>() {
                // Set by onPoints. If onPoints has already fired when onOk arrives, onOk skips its
                // dismiss and input clearing.
                private var pointsGiven = false
                override fun onOk(bean: JBeanBase) {
                    ToastUtil.showToast(mActivity, bean.msg)
                    if (!pointsGiven) {
                        LoadingHelper.dismiss()
                        // 清除输入内容
                        clearReplyInput()
                    }
                }

                override fun onPoints(activity: Activity, points: List<BeanPoints>) {
                    pointsGiven = true
                    LoadingHelper.dismiss()
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }
            })
    }

    /**
     * Sends -1 to undo a like or 1 to add one, based on the current isSupport. On success it
     * updates the bean locally: isSupport 1 with count 5 becomes isSupport 0 with count 4.
     */
    fun likeComment(bean: BeanComment?) {
        bean?.let {
            GameApi.getInstance().supportResource(
                classId,
                bean.commentId.toInt(),
                if (bean.isSupport == 1) -1 else 1,
                mActivity,
                object : HttpCallback<JBeanDynamicSupport?>() {
                    override fun onOk(b: JBeanDynamicSupport?) {
                        ToastUtil.showToast(mActivity, b?.msg)
                        if (bean.isSupport == 1) {
                            bean.supportCount--
                        } else {
                            bean.supportCount++
                        }
                        // Clamps the count so an undo on a count of 0 cannot go negative.
                        if (bean.supportCount < 0) {
                            bean.supportCount = 0
                        }
                        bean.isSupport = if (bean.isSupport == 1) 0 else 1
                        binding.tvLike.text = bean.supportCount.toString()
                        binding.tvLike.isSelected = bean.isSupport == 1

                        // Broadcasts the updated bean so initRxBus syncs list rows with the same
                        // commentId.
                        RxBus.getInstance().post(bean)
                    }

                    // On failure the bean and the like button stay as they were.
                    override fun onNg(errCode: Int, errMsg: String) {
                    }

                })
        }
    }

    /**
     * 清除输入框内容
     */
    fun clearReplyInput() {
        // Dropping the target makes the next submit a direct reply to the main comment.
        replyTarget = null
        binding.llBottom.etReply.clearFocus()
        binding.llBottom.etReply.hint = getString(R.string.reply_comment)
        binding.llBottom.etReply.setText("")
        KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
    }

    /**
     * Rebuilds the image column from scratch. Each image is full width with its height from
     * adjustViewBounds and a 10dp top gap.
     */
    private fun showImages(dataList: ArrayList<PhotoItem>) {
        binding.imageLayout.removeAllViews()
        dataList.forEachIndexed { index, item ->
            val imageView = ImageView(mActivity)
            imageView.adjustViewBounds = true
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.topMargin = DensityUtil.dp2px(10f)
            binding.imageLayout.addView(imageView, params)
            ImageLoader.loadUrlWithPlaceholder(mActivity, item.imgUrl, imageView, 0)

            RxView.clicks(imageView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // index is captured per image, so the viewer opens at the tapped picture.
                    onImageClick(dataList, index, it)
                }
        }
    }

    private fun onImageClick(dataList: ArrayList<PhotoItem>, i: Int, o: Any) {
        ImageViewerActivity.start(mActivity, dataList, i)
    }

    /**
     * Clears the input and hides the keyboard before the activity closes.
     */
    override fun finish() {
        clearReplyInput()
        super.finish()
    }

    fun initListener() {
        RxView.clicks(binding.tvPositiveOrder).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onPositiveOrderClick(it)
            }

        RxView.clicks(binding.tvReverseOrder).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onReverseOrderClick(it)
            }

        RxView.clicks(binding.llBottom.tvReply).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onReplyTextClick(it)
            }

        RxView.clicks(binding.clGame).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            onGameClick(it)
        }

        // On ACTION_DOWN inside binding.cl, an open keyboard is hidden. The listener then returns
        // the activity's own onTouchEvent result for the event.
        binding.cl.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (KeyboardUtil.isKeyboardShown(this)) KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
            }
            super.onTouchEvent(event)
        }
    }

    private fun onGameClick(it: Any) {
        comment?.game?.apply {
            GameDetailActivity.start(this@SimulatorCommentDetailsActivity, this, binding.ivGameIcon)
        }
    }

    private fun onReplyTextClick(o: Any) {
        submitReply()
    }

    private fun onReverseOrderClick(o: Any) {
        switchOrder(1, true)
    }

    private fun onPositiveOrderClick(o: Any) {
        switchOrder(2, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setToolbarLineViewVisibility(View.GONE)
        // Sets the forward-order tab and field without loading. onCreate makes no reply request
        // itself.
        switchOrder(2, false)
        // Subscribes before the adapter exists. This works only because the subscriber reads
        // adapter when an event arrives, not at subscribe time.
        initRxBus()

        initEmptyView()
        initRecyclerView()
        initKeyboardListener()
        initListener()
        bindGameInfo()
        bindComment()
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.apply {
            setTextTitle("评价详情")
        }
    }

    /**
     * Disposes the RxBus subscription so posts after destruction no longer reach this activity's
     * adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(rxBusSubscription)
    }

    override fun onLoadMore() {
        loadComments()
    }

    /**
     * Resetting page to 1 makes loadComments replace the list rather than append to it.
     */
    override fun onRefresh() {
        page = 1
        loadComments()
    }

    /**
     * Marks and bolds the tab for the given order and stores it. With isLoading true it shows the
     * refresh spinner and reloads from page 1; the reverse tab passes 1, giving order 1 and a
     * fresh first page.
     */
    private fun switchOrder(order: Int, isLoading: Boolean) {
        binding.tvPositiveOrder.isSelected = order == 2
        binding.tvReverseOrder.isSelected = order != 2

        binding.tvPositiveOrder.paint.isFakeBoldText = order == 2
        binding.tvReverseOrder.paint.isFakeBoldText = order != 2

        this.order = order

        if (isLoading) {
            swipeRefreshLayout.isRefreshing = true
            onRefresh()
        }
    }
}
