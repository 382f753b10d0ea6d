/*
 * Builds the body of a simulator game's detail page from a detail bean passed in the fragment
 * arguments. readArguments restores the bean, and onViewCreated reads it to fill each section in
 * turn: intro, screenshot strip, category tags, warm hint, comments, detail info and similar
 * games. Each section is hidden when its data is empty. Click handlers are registered first and
 * throttled to one tap per 500 ms. A final RxBus subscription updates listed comments until
 * onDestroyView disposes it.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.melsavio.libraries.photoviewer.PhotoItem
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.adapter.SimulatorDetailRecommendAdapter
import com.a3733.cwbgamebox.adapter.SimulatorGameDetailInfoAdapter
import com.a3733.cwbgamebox.bean.GameDetailInfo
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.cwbgamebox.widget.rvmanager.TotalWidthLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameCate
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.FragmentSimulatorGameDetailBinding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.ui.index.BtnGMListActivity
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import bus.RxBus
import util.ActivityLauncher
import util.DensityUtil
import util.ViewPaddingUtil
import app.account.GameStatusChecker
import app.util.CommentManager
import common.CollectionUtils

@SuppressLint("CheckResult")
class SimulatorGameDetailFragment : BaseVBFragment<FragmentSimulatorGameDetailBinding>() {

    companion object {
        /**
         * Stores the bean under key "item", which readArguments reads back; a null bean makes
         * onViewCreated return before anything is bound.
         */
        fun newInstance(mDataBean: JBeanGameDetail.DataBean?) = SimulatorGameDetailFragment().apply {
            arguments = Bundle().apply { putSerializable("item", mDataBean) }
        }
    }

    /**
     * Every section and click handler reads from this bean, so it must be restored by
     * readArguments before the view is built.
     */
    private var detailData: JBeanGameDetail.DataBean? = null
    private var mAdapter: CwbGameScreenshotsAdapter? = null
    private var commentAdapter: SimulatorCommentAdapter? = null
    private var detailInfoAdapter: SimulatorGameDetailInfoAdapter? = null

    /**
     * Assigned only at the end of onViewCreated, so an early return leaves it unset; onDestroyView
     * checks isInitialized for that reason.
     */
    private lateinit var rxBusDisposable: Disposable

    /**
     * Filled by the detail-info section and later handed to the info dialog by the tvCheckAllInfo
     * handler; it stays empty when that section is hidden.
     */
    private var detailInfos = ArrayList<GameDetailInfo>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_simulator_game_detail
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // With no detail, no listeners are registered, no section is bound and the RxBus
        // subscription is never made.
        val game = detailData?.detail ?: return

        // Must run before the screenshot branch, which may call performClick on ivIntroDown and
        // relies on that click subscription already existing.
        initListener()

        // 简介
        if (TextUtils.isEmpty(game.originalNewstext)) {
            // Visibility is decided by originalNewstext while the shown text is newstext, so an
            // empty original hides the block even when newstext has content.
            binding.llGameIntro.visibility = GONE
        } else {
            binding.llGameIntro.visibility = VISIBLE
            binding.tvIntro.text = game.newstext
        }

        // 游戏截图
        val morepic = game.morepic
        // The strip appears only with at least one large image; otherwise the intro is expanded
        // below to use the space.
        if (morepic != null && !CollectionUtils.isEmpty(morepic.big)) {
            binding.rvImages.visibility = VISIBLE
            mAdapter = CwbGameScreenshotsAdapter(
                mActivity,
                GameStatusChecker.isH5Game(game)
            )
            mAdapter?.setOnItemClickedListener(object : CwbGameScreenshotsAdapter.OnItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // Records each item's on-screen rectangle for the image viewer; items scrolled
                    // out of view keep an empty Rect because findViewByPosition returns null for
                    // them.
                    val mLayoutManager: LinearLayoutManager =
                        binding.rvImages.layoutManager as LinearLayoutManager
                    val data = mAdapter?.items as ArrayList<PhotoItem>
                    for (i in 0 until data.size) {
                        val rect = Rect()
                        mLayoutManager.findViewByPosition(i)?.run {
                            mLayoutManager.findViewByPosition(i)?.getGlobalVisibleRect(rect)
                        }
                        data[i].bounds = rect
                    }
                    // The tapped position indexes the same list, so the viewer opens on the tapped
                    // image.
                    ImageViewerActivity.start(mActivity, data, position)
                }

                // The footer tile opens the full screenshot page; nothing happens when the game
                // has no id.
                override fun onFooterClick() {
                    game.id?.let {
                        UpGameDetailPicsActivity.start(mActivity, it, game)
                    }
                }
            })
            // This manager exposes totalWidth, which the delayed check below compares against the
            // screen.
            val mLayoutManager = TotalWidthLayoutManager(mActivity)
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvImages.layoutManager = mLayoutManager
            binding.rvImages.adapter = mAdapter
            binding.rvImages.isNestedScrollingEnabled = false
            (binding.rvImages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (binding.rvImages.itemAnimator as SimpleItemAnimator).changeDuration = 0
            binding.rvImages.itemAnimator = null
            mAdapter?.setData(game)
            // Show the "more" button only when the screenshots don't overflow the screen width
            binding.rvImages.postDelayed({
                // Example at density 3 on a 1080 px screen: 50 dp is 150 px, so the limit is 930
                // px; a 1200 px strip hides ivShowMore and keeps the in-list footer, an 800 px
                // strip shows ivShowMore and drops the footer. The one-second delay lets the list
                // lay out before totalWidth is read.
                if (mLayoutManager.totalWidth > (DensityUtil.getScreenWidth() - DensityUtil.dp2px(50f))) {
                    binding.ivShowMore.visibility = GONE
                } else {
                    binding.ivShowMore.visibility = VISIBLE
                    // The footer tile and ivShowMore open the same page, so only one of them is
                    // offered at a time.
                    mAdapter?.setShowFooter(false)
                    mAdapter?.notifyDataSetChanged()
                }
            }, TimeUnit.SECONDS.toMillis(1))
        } else {
            binding.rvImages.visibility = GONE
            // The programmatic click runs the initListener handler: the arrow is hidden, the intro
            // gets a right margin and its line limit is lifted.
            binding.ivIntroDown.performClick()
        }

        // 标签
        updateTags(game)

        // 温馨提示
        if (TextUtils.isEmpty(game.features)) {
            binding.warmHintLayout.visibility = GONE
        } else {
            binding.warmHintLayout.visibility = VISIBLE
            // fromHtml followed by toString drops the markup and passes plain text to the
            // expandable layout.
            binding.warmHintExLayout.setContent(Html.fromHtml(game.features).toString())
        }

        detailData?.run {
            if (this.commentList?.isNotEmpty() == true) {
                binding.clCommentLayout.visibility = VISIBLE
                // The view-all link needs more than four comments in total: cmtSum 4 hides it, 5
                // shows it.
                if (this.cmtSum > 4) {
                    binding.tvCheckAllComment.visibility = VISIBLE
                } else {
                    binding.tvCheckAllComment.visibility = GONE
                }

                if (!TextUtils.isEmpty(this.cmtSumText)) {
                    // For example, a cmtSumText of "12" is shown as "(12)"; an empty text clears
                    // the label.
                    binding.tvCommentNum.text = "(${this.cmtSumText})"
                } else {
                    binding.tvCommentNum.text = ""
                }
                commentAdapter = SimulatorCommentAdapter(mActivity, 103)
                commentAdapter?.game = game
                binding.rvComment.itemAnimator = null
                commentAdapter?.setEnableFooter(false)
                binding.rvComment.layoutManager = LinearLayoutManager(mActivity)
                binding.rvComment.isNestedScrollingEnabled = false
                binding.rvComment.adapter = commentAdapter
                // These items are later updated in place by the RxBus handler in initRxBus.
                commentAdapter?.addItems(this.commentList, true)
            } else {
                binding.clCommentLayout.visibility = GONE
            }

            if (this.detail != null) {
                if (this.detail?.simulatorInfo != null) {
                    val list = this.detail?.simulatorInfo?.info_exterior
                    // The section is shown only when info_exterior has entries; those fill the
                    // inline list, while detailInfos is refilled from info_internal for the
                    // dialog.
                    if (!CollectionUtils.isEmpty(list)) {
                        detailInfos.run {
                            // Cleared first so that building the view again does not append a
                            // second copy.
                            clear()
                            this@SimulatorGameDetailFragment.detailData?.detail?.simulatorInfo?.info_internal?.let {
                                addAll(
                                    it
                                )
                            }
                        }
                        binding.clDetailInfo.visibility = VISIBLE
                        detailInfoAdapter = SimulatorGameDetailInfoAdapter(mActivity, game)
                        detailInfoAdapter?.setEnableFooter(false)
                        val layoutManager = LinearLayoutManager(mActivity)
                        binding.rvDetailInfo.layoutManager = layoutManager
                        val dp13 = DensityUtil.dp2px(13.0f)
                        // 13 dp spacing between info rows.
                        binding.rvDetailInfo.addItemDecoration(RecycleViewItemDecoration(dp13, 0, false))
                        binding.rvDetailInfo.isNestedScrollingEnabled = false
                        binding.rvDetailInfo.adapter = detailInfoAdapter
                        detailInfoAdapter?.addItems(this.detail?.simulatorInfo?.info_exterior, true)
                        // The tip comes from upInfo.up.desc; a null value leaves the label blank.
                        binding.tvDetailInfoTip.text = this.upInfo?.up?.desc
                    } else {
                        binding.clDetailInfo.visibility = GONE
                    }
                } else {
                    binding.clDetailInfo.visibility = GONE
                }
            } else {
                binding.clDetailInfo.visibility = GONE
            }

            if (!CollectionUtils.isEmpty(similarGameList)) {
                binding.llRecommendGame.visibility = VISIBLE
                // Three rows that scroll sideways, so similar games are laid out in columns of
                // three.
                binding.rvRecommendGame.layoutManager = GridLayoutManager(mActivity, 3, GridLayoutManager.HORIZONTAL, false)
                binding.rvRecommendGame.itemAnimator = null
                binding.rvRecommendGame.isNestedScrollingEnabled = false
                val recommendAdapter = SimulatorDetailRecommendAdapter(mActivity)
                recommendAdapter.setEnableFooter(false)
                binding.rvRecommendGame.adapter = recommendAdapter
                recommendAdapter.addItems(this.similarGameList, true)
            } else {
                binding.llRecommendGame.visibility = GONE
            }
        }

        // Subscribed last, after commentAdapter may have been created; when the comment section is
        // hidden the adapter is null and events change nothing.
        initRxBus()
    }

    override fun readArguments() {
        // A missing "item" key yields null, which later stops onViewCreated at its first line.
        detailData = arguments?.getSerializable("item") as JBeanGameDetail.DataBean?
    }

    override fun onDestroyView() {
        // Stops bus events from reaching the comment adapter once the view is gone.
        if (::rxBusDisposable.isInitialized && !rxBusDisposable.isDisposed) {
            rxBusDisposable.dispose()
        }
        super.onDestroyView()
    }

    private fun updateTags(game: BeanGame?) {
        // Each entry of otherCate becomes a bordered chip with its title and a trailing arrow
        // icon.
        val categories: List<DetailTypeBean>? = game?.otherCate
        if (!CollectionUtils.isEmpty(categories)) {
            binding.mGameTagHsv.visibility = VISIBLE
            // Old chips are removed before adding, so rebuilding does not duplicate tags.
            binding.mGameLayoutTag.removeAllViews()

            categories?.forEachIndexed { index, bean ->

                val itemView = LinearLayout(mActivity).apply {
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.stroke_e0_r4)
                    setPadding(
                        DensityUtil.dp2px(8f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(8f),
                        DensityUtil.dp2px(4f)
                    )
                }

                val tagTv = TextView(mActivity).apply {
                    text = bean.title
                    gravity = Gravity.CENTER
                    textSize = 11f
                    compoundDrawablePadding = DensityUtil.dp2px(3f)
                    setTextColor(mActivity.resources.getColor(R.color.color_77))
                    val drawable = mActivity.resources.getDrawable(R.mipmap.arrow_fc_detail_tag)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    setCompoundDrawables(null, null, drawable, null)
                }

                itemView.addView(tagTv)
                binding.mGameLayoutTag.addView(itemView)

                // With three tags: index 0 gets left margin 0, index 1 gets 6 dp left, index 2
                // gets 6 dp left and 6 dp right. A single tag gets no right margin, because the
                // last-item check runs only for index above 0.
                if (index > 0) {
                    ViewPaddingUtil.setLeftMargin(itemView, DensityUtil.dp2px(6f))
                    if (index == categories.size - 1) {
                        ViewPaddingUtil.setRightMargin(itemView, DensityUtil.dp2px(6f))
                    }
                } else {
                    ViewPaddingUtil.setLeftMargin(itemView, 0)
                }

                // Throttled so a double tap within 500 ms opens one screen. A title equal to the
                // accelerated_version string opens the speed-up list; otherwise a game classid of
                // "43" opens the GM list whatever chip was tapped, and any other chip opens the
                // second-level classify page with the tag's big_id and id.
                RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (getString(R.string.accelerated_version) == bean.title) {
                            BtnSpeedupGameListActivity.start(mActivity)
                        } else {
                            val classid = detailData?.detail?.classid
                            if ("43" == classid) {
                                ActivityLauncher.start(mActivity, BtnGMListActivity::class.java)
                            } else {
                                val classifyBean = BeanGameCate()
                                classifyBean.title = bean.title
                                SecondClassifyActivity.start(mActivity, bean.big_id, bean.id)
                            }
                        }
                    }

            }

        } else {
            binding.mGameTagHsv.visibility = GONE
        }
    }

    private fun initListener() {
        // After expanding, the arrow stays hidden for the life of this view, so the intro cannot
        // be collapsed again.
        RxView.clicks(binding.ivIntroDown).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            binding.ivIntroDown.visibility = GONE
            ViewPaddingUtil.setRightMargin(binding.llGameIntro, DensityUtil.dp2px(18f))
            binding.tvIntro.maxLines = Integer.MAX_VALUE
        }
        RxView.clicks(binding.tvToComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Opens the comment editor for the current game detail, which may be null.
            CommentUtils.openPostComment(mActivity, detailData?.detail)
        }
        // The cast requires the host to be SimulatorGameDetailActivity; it switches that activity
        // to its tab at index 1.
        RxView.clicks(binding.tvCheckAllComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            (mActivity as SimulatorGameDetailActivity).checkTabByPosition(1)
        }
        RxView.clicks(binding.tvCheckAllInfo).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Passes detailInfos, which holds info_internal entries only when the detail-info
            // section was shown.
            CommentManager.getInstance().showGameDetailInfo(mActivity, detailData?.detail, detailInfos)
        }
        RxView.clicks(binding.ivShowMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Same destination as the screenshot footer tile.
            detailData?.detail?.run {
                UpGameDetailPicsActivity.start(mActivity, this.id, this)
            }
        }
    }

    // Keeps the like state of listed comments in sync with changes made elsewhere
    private fun initRxBus() {
        // Receives every BeanComment posted to the bus, matches listed comments by commentId,
        // copies isSupport and supportCount, and refreshes only the matching row.
        rxBusDisposable = RxBus.getInstance().toObservable(BeanComment::class.java).subscribe { comment ->
            commentAdapter?.items?.forEachIndexed { index, any ->
                any as BeanComment
                if (any.commentId == comment.commentId) {
                    any.isSupport = comment.isSupport
                    any.supportCount = comment.supportCount
                    commentAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

}
