/*
 * Shows one comment with a paged list of its replies, an optional card for the comment's game, and
 * a bottom bar for writing a reply. start packs the comment and class id into the intent, and
 * initData reads them back. onCreate then sets up the order tabs, both adapters, the keyboard
 * handling and the click handlers, and fills the game card and the top comment. onRefresh and
 * onLoadMore call loadReplies, which requests one page at a time into mAdapter using the shared
 * page and mOrder fields. Tapping reply in either list sets replyComment, submitReply posts the
 * text to that target, and resetReply clears this reply state again.
 */
package com.a3733.cwbgamebox.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.a3733.cwbgamebox.adapter.UpCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanPoints
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.cy.JBeanComment
import com.a3733.gamebox.databinding.ActivityUpCommentDetailsBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import observer.KeyboardHeightHelper
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import util.ViewPaddingUtil
import util.KeyboardUtil
import java.util.concurrent.TimeUnit

/**
 * UP主评论详情
 */
class UpCommentDetailsActivity : BaseVBRecyclerActivity<ActivityUpCommentDetailsBinding>() {
    /**
     * Read from the "item" extra and null when that extra is absent; its sourceId and commentId
     * identify the thread in both the load request and the submit request.
     */
    var comment: BeanComment? = null
    /**
     * 0 when the extra is missing; loadReplies then sends an empty string, while submitReply sends
     * "0".
     */
    var classId: Int = 0
    /**
     * 2 selects the positive-order tab and any other value the reverse tab; it is sent to the
     * server as a string.
     */
    var mOrder = 2 // 回复的顺序，默认是正序

    /**
     * Target of a nested reply; null means the reply goes to the top comment, and submitReply
     * sends its commentId as the parent.
     */
    var replyComment: BeanComment? = null
    lateinit var mAdapter: UpCommentAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_up_comment_details
    }

    /**
     * A missing "item" leaves comment null, and a missing "class_id" gives 0.
     */
    override fun initData() {
        intent?.let {
            comment = it.getSerializableExtra("item") as BeanComment?
            classId = it.getIntExtra("class_id", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarLineViewVisibility(View.GONE)

        // Passing false only styles the tabs and starts no request.
        switchOrder(mOrder, false)
        initAdapter()
        initKeyboardListener()
        initListener()

        showGame()
        initCommentList()
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setLeftTitle(getString(R.string.reply))
        toolbar?.tv_left_title?.setTextColor(resources.getColor(R.color.color_111111))
        toolbar?.tv_left_title?.paint?.setFakeBoldText(true)
        toolbar?.tv_left_title?.textSize = 18f
    }

    /**
     * Focus is needed here because onKeyboardShown lifts the bottom bar only while etReply is
     * focused; otherwise it hides the keyboard.
     */
    fun showReplyHint(bean: BeanComment) {
        binding.llBottom.etReply
            .setHint(String.format(getString(R.string.reply_a), bean.user?.nickname))
        binding.llBottom.etReply
            .requestFocus()
        KeyboardUtil.showKeyboard(binding.llBottom.etReply)
    }

    /**
     * This list holds just the single top comment, with no footer and nested scrolling off. Its
     * reply listener clears replyComment, so the reply is attached to the top comment.
     */
    fun initCommentList() {
        val topAdapter = UpCommentAdapter(this, classId)
        topAdapter.enableFooter = false
        topAdapter.type = 1
        topAdapter.replyListener = { bean: BeanComment ->
            replyComment = null
            showReplyHint(bean)
        }
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = topAdapter
        topAdapter.addItems(mutableListOf(comment), true)
    }

    /**
     * When the keyboard opens with etReply focused, the bottom bar gets bottom padding equal to
     * the keyboard height so it sits above the keyboard. When the keyboard hides, the padding goes
     * back to 0.
     */
    fun initKeyboardListener() {
        KeyboardHeightHelper(mActivity,
            object : KeyboardHeightHelper.Listener {
                override fun onKeyboardShown(height: Int) {
                    if (binding.llBottom.etReply.isFocused) {
                        ViewPaddingUtil.setPaddingBottom(binding.llBottom.root, height)
                    } else {
                        KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
                    }
                }

                override fun onKeyboardHidden(height: Int) {
                    ViewPaddingUtil.setPaddingBottom(binding.llBottom.root, 0)
                }
            })
        // Starts the screen with an empty, unfocused input and no reply target.
        resetReply()
    }

    /**
     * Clears the target, the text and the focus, and puts back the generic hint in place of the
     * "reply to nickname" hint.
     */
    fun resetReply() {
        replyComment = null
        binding.llBottom.etReply.clearFocus()
        binding.llBottom.etReply.hint = getString(R.string.reply_comment)
        binding.llBottom.etReply.setText("")
        KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next loadReplies replace the list instead of appending to it.
        page = 1
        loadReplies()
    }

    override fun onLoadMore() {
        loadReplies()
    }

    /**
     * For example, switchOrder(1, true) deselects the positive tab, makes the reverse tab bold,
     * stores mOrder = 1, shows the refresh spinner and reloads from page 1.
     */
    fun switchOrder(order: Int, isLoading: Boolean) {
        val isActive = order == 2
        binding.tvPositiveOrder.isSelected = isActive
        binding.tvReverseOrder.isSelected = !isActive
        binding.tvPositiveOrder.paint.isFakeBoldText = isActive
        binding.tvReverseOrder.paint.isFakeBoldText = !isActive
        this.mOrder = order

        if (isLoading) {
            swipeRefreshLayout.isRefreshing = true
            onRefresh()
        }
    }

    fun loadReplies() {
        GameApi.getInstance().requestCommentList(
            if (classId == 0) "" else classId.toString(),
            comment?.sourceId,
            comment?.commentId, page, mOrder.toString(), mActivity,
            object : HttpCallback<JBeanComment>() {
                override fun onOk(bean: JBeanComment) {
                    val data: BeanComment? = bean.data
                    if (data == null) {
                        recyclerView.onOk(false, bean.msg)
                        return
                    }

                    val replies = data.replies
                    // Page 1 replaces the list, later pages append; page advances only after a
                    // response with non-null data, so a failed or empty-data call retries the same
                    // page.
                    mAdapter.addItems(replies, page == 1)
                    page++

                    recyclerView.onOk(
                        !(replies == null || replies.isEmpty()),
                        getString(R.string.no_reply)
                    )
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    /**
     * The card is hidden when the comment has no game, so the card's click handler finds nothing
     * to open.
     */
    fun showGame() {
        val game = comment?.game
        binding.clGame.visibility = if (game == null) View.GONE else View.VISIBLE
        if (game != null) {
            ImageLoader.loadRounded(
                this, game.titlepic, binding.ivGameIcon, 14f,
                R.drawable.shape_place_holder
            )
            binding.tvGameTitle.text = game.title
            binding.tvDescribe.text = game.newstext
            binding.downloadBtn.init(this, game)
        }
    }

    /**
     * Clicking reply on an item in this list makes that item the target, so the submitted text
     * becomes a nested reply to it.
     */
    fun initAdapter() {
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)
        mAdapter = UpCommentAdapter(this, classId)
        mAdapter.type = 1
        mAdapter.replyListener = { bean: BeanComment ->
            replyComment = bean
            showReplyHint(bean)
        }
        recyclerView.adapter = mAdapter
    }

    fun initListener() {
        // Each throttleFirst drops repeat taps that come within 500 ms of the first tap.
        RxView.clicks(binding.tvPositiveOrder)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({ o: Any? ->
                switchOrder(2, true)
            })

        RxView.clicks(binding.tvReverseOrder)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({ o: Any? ->
                switchOrder(1, true)
            })

        RxView.clicks(binding.llBottom.tvReply)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({ o: Any? ->
                submitReply()
            })

        RxView.clicks(binding.clGame)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({ o: Any? ->
                comment?.game?.let { game ->
                    GameDetailActivity.start(this, game, binding.ivGameIcon)
                }
            })
        // On a touch-down while the keyboard is shown, the keyboard is hidden. The event then goes
        // to the activity's onTouchEvent, whose result decides whether the touch is consumed. The
        // !! throws if the event is null.
        binding.cl.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event!!.action == MotionEvent.ACTION_DOWN &&
                KeyboardUtil.isKeyboardShown(this)
            ) {
                KeyboardUtil.hideKeyboard(binding.llBottom.etReply)
            }
            super.onTouchEvent(event)
        }
    }

    /**
     * Empty text only shows a toast and sends no request.
     */
    fun submitReply() {
        val contentComment = binding.llBottom.etReply.text.toString()
        if (contentComment.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.please_enter_comments))
            return
        }

        KeyboardUtil.hideKeyboard(binding.llBottom.etReply)

        val game = comment?.game
        // True only when the comment has a game and that game's package is installed on the
        // device.
        val isDownloaded = game != null && AppInstallChecker.isInstalled(
            mActivity,
            game.packageName
        )
        // The arguments are the class id as text, 0, the thread's sourceId and commentId, the
        // reply target's commentId (null for the top comment), and the text.
        GameApi.getInstance().submitCommentWithClass(
            classId.toString(), 0, comment?.sourceId,
            comment?.commentId, replyComment?.commentId, contentComment, null,
            false, isDownloaded, mActivity, object : HttpCallback<JBeanBase>() {
                // Belongs to this one request's callback object, so each submit starts with false.
                var pointsGranted: Boolean = false

                override fun onOk(bean: JBeanBase) {
                    ToastUtil.showToast(mActivity, bean.msg)

                    // When onPoints fired earlier in this request, the loading dialog is already
                    // dismissed; resetReply runs on every success.
                    if (!pointsGranted) LoadingHelper.dismiss()
                    // On success the input and target are cleared. On failure (onNg) they are
                    // kept, so the user can send the same text again.
                    resetReply()
                }

                override fun onPoints(activity: Activity, points: MutableList<BeanPoints>) {
                    pointsGranted = true
                    LoadingHelper.dismiss()
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }
            })
    }

    /**
     * Clears the input and hides the keyboard before the screen closes.
     */
    override fun finish() {
        resetReply()
        super.finish()
    }

    companion object {
        /**
         * The comment is read back with getSerializableExtra, so it must survive Serializable
         * round-tripping through the intent.
         */
        fun start(context: Context, comment: BeanComment, classId: Int) {
            val starter = Intent(context, UpCommentDetailsActivity::class.java)
            starter.putExtra("item", comment)
            starter.putExtra("class_id", classId)
            context.startActivity(starter)
        }
    }
}
