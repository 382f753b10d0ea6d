/*
 * Renders a welfare-center index list in which each item's viewType picks its holder: a header
 * with user info, a sign-in button and a banner; a paged icon grid; a game sign-in card; or a
 * generic card whose nested RecyclerView gets its adapter, layout and data by type. The card
 * holders share bindTop and bindBottom for the header image, the "more" link and the bottom bar,
 * and route those clicks through openAction into ActivityRouter. The optional onBackRefresh
 * callback runs just before some navigations (types 44 and 46 in openAction, tab action code 20 in
 * the grid), so the host can react when the user leaves. Several click paths check for a logged-in
 * user and open LoginActivity instead when there is none.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanSignInList
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity
import com.a3733.cwbgamebox.utils.jumpUserTask
import com.a3733.cwbgamebox.widget.GridViewPager
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanWelfareCenter
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemBottomBinding
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemTopBinding
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterIndexTopBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterListBinding
import com.a3733.gamebox.databinding.ItemWelfareCenterIndexGameSignInBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.util.BannerUtils
import java.util.concurrent.TimeUnit
import app.account.EventLogger
import app.account.PreferenceStore
import app.account.UserSession
import image.ImageLoader
import app.util.ActivityRouter
import app.util.GuideHelper
import app.view.bindClickNoFast
import util.DensityUtil
import util.ViewPaddingUtil
import util.ClickUtil

/**
 * mActivity serves both as a Context and, wherever a banner is bound, as a LifecycleOwner through
 * a hard cast, so the activity passed in must implement LifecycleOwner or binding a banner throws
 * ClassCastException.
 */
class UpWelfareCenterIndexAdapter(activity: Activity) : BaseVBAdapter<BeanWelfareCenter.DataBean>(activity) {

    @JvmField
    var onBackRefresh: (() -> Unit)? = null

    fun setOnBackRefresh(listener: (() -> Unit)?) {
        onBackRefresh = listener
    }

    /**
     * The layout is chosen entirely by the bean's viewType, so any value that onCreate does not
     * list gets the empty holder.
     */
    override fun getItemViewType(position: Int, item: BeanWelfareCenter.DataBean): Int = item.viewType

    /**
     * Types 24, 35 and 45 each have their own holder, while 36, 37, 38, 39, 43, 44 and 46 share
     * ItemHolder, which branches on viewType at bind time; any other value yields a bare View that
     * binds nothing.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder = when (viewType) {
        
        24 -> GridViewPageTabHolder(getBinding(parent, R.layout.item_up_grid_viewpage))
        35 -> TopHolder(getBinding(parent, R.layout.item_up_welfare_center_index_top))
        45 -> GameSignInHolder(getBinding(parent, R.layout.item_welfare_center_index_game_sign_in))

        36, 37, 38, 39, 43, 44, 46 ->
            ItemHolder(getBinding(parent, R.layout.item_up_welfare_center_list))

        else -> object : HMBaseViewHolder(View(mActivity)) {
            override fun onBind(position: Int) {
                // Unknown view types render as an empty view
            }
        }
    }

    /**
     * Builds a fresh BeanAction from four item fields, with extractId becoming extraId and
     * headerTitle becoming text1; for types 44 and 46 the refresh callback fires before the action
     * is handed to ActivityRouter.
     */
    fun openAction(item: BeanWelfareCenter.DataBean) {
        if (item.viewType == 46 || item.viewType == 44) {
            onBackRefresh?.invoke()
        }
        val actionBean = BeanAction()
        actionBean.actionCode = item.actionCode
        actionBean.extraId = item.extractId
        actionBean.text1 = item.headerTitle
        actionBean.webUrl = item.webUrl
        ActivityRouter.handleAction(mActivity, actionBean)
    }

    fun bindTop(item: BeanWelfareCenter.DataBean, binding: IncludeWelfareCenterIndexItemTopBinding) {
        // Resource 0 clears the image, so a recycled view does not keep the previous item's header
        // when headImg is null or empty.
        if (item.headImg.isNullOrEmpty()) {
            binding.ivTop.setImageResource(0)
        } else {
            ImageLoader.loadUrlWithPlaceholder(
                mActivity,
                item.headImg, binding.ivTop, 0
            )
        }
        // The link shows only when there is an action and no bottom text; since bindBottom shows
        // its bar only when bottom text exists, a card never shows both, and with actionCode 0 and
        // empty bottomText it shows neither.
        binding.tvMore.visibility = if (item.actionCode != 0 && item.bottomText.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // item.click_id is handed to bindClickNoFast together with the handler, which sends the
        // whole item through openAction.
        binding.tvMore.bindClickNoFast(item.click_id) {
            openAction(item)
        }
    }

    fun bindBottom(item: BeanWelfareCenter.DataBean, binding: IncludeWelfareCenterIndexItemBottomBinding) {
        // The whole bottom include is hidden when bottomText is null or empty, though its text and
        // click handler are still set.
        binding.root.visibility = if (item.bottomText.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvBottom.text = item.bottomText
        binding.llBottom.bindClickNoFast(item.click_id) {
            // Only type 46 demands a login here; other types go straight to openAction whether or
            // not a user is logged in.
            if (item.viewType == 46 && !UserSession.getInstance().isLoggedIn()) {
                LoginActivity.start(mActivity)
                return@bindClickNoFast
            }
            openAction(item)
        }
    }

    inner class TopHolder(val binding: ItemUpWelfareCenterIndexTopBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // When bgInfo is null the whole block below is skipped, so the padding, user section
            // and click handlers keep whatever a previous bind set.
            val bg = getItem(position).bgInfo
            val bannerList = getItem(position).bannerList
            if (bg != null) {
                // The top padding is the status bar height only when there is no background image;
                // with an image the padding is 0.
                binding.root.setPadding(
                    0,
                    if (bg.bg_img.isNullOrEmpty()) {
                        DensityUtil.getStatusBarHeight(mActivity.resources)
                    } else {
                        0
                    },
                    0,
                    0
                )
                binding.clUser.visibility = if (bg.isShowUser) View.VISIBLE else View.GONE
                val params = binding.ivTopBanner.layoutParams
                // With an image the height is screen width divided by proportion, e.g. 1080 px /
                // 2.0 = 540 px; without one the view wraps its content.
                params.height = if (bg.bg_img.isNullOrEmpty()) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (DensityUtil.getScreenWidth() / bg.proportion).toInt()
                }
                ImageLoader.loadUrlDefault(mActivity, bg.bg_img, binding.ivTopBanner)
                // The user is read once at bind time and captured by both click handlers below, so
                // a login that happens later is only seen after the item is bound again.
                val user = UserSession.getInstance().currentUser
                if (user == null) {
                    binding.tvNickname.setText(R.string.login_register)
                    binding.tvAccount.visibility = View.GONE
                    binding.ivAvatar.setImageResource(R.mipmap.img_user_default)
                    binding.tvSign.isSelected = false
                    binding.tvSign.text = mActivity.getString(R.string.sign_in)
                } else {
                    binding.tvNickname.text = user.nickname
                    // The account line is hidden when username is empty, but its text is still
                    // built from the prefix plus the username.
                    binding.tvAccount.visibility = if (user.username.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvAccount.text = mActivity.getString(R.string.account_number) + user.username
                    ImageLoader.loadSmallThumbnail(mActivity, user.avatar, binding.ivAvatar)
                    // clockedIn drives both the selected state and the label, so the button's look
                    // and its text always agree.
                    val isClockedIn = user.clockedIn
                    binding.tvSign.isSelected = isClockedIn
                    binding.tvSign.text = if (isClockedIn) {
                        mActivity.getString(R.string.signed_in)
                    } else {
                        mActivity.getString(R.string.sign_in)
                    }
                }
                // Without a user, tapping the block opens login; otherwise the captured user's
                // jumpUserTask handles the tap.
                binding.clUser.bindClickNoFast(bg.click_id) {
                    if (user == null) {
                        LoginActivity.start(mActivity)
                        return@bindClickNoFast
                    }

                    user.jumpUserTask(mActivity)
                }

                // throttleFirst passes only the first tap in each 500 ms window; a logged-in user
                // is routed to an action built with code 1014.
                RxView.clicks(binding.tvSign)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // 判断是否登录
                        if (user == null) {
                            LoginActivity.start(mActivity)
                        } else {
                            ActivityRouter.handleAction(
                                mActivity,
                                BeanAction().apply { setActionCode(1014) })
                        }
                    }
            }
            // The banner frame is shown only for a non-null, non-empty list.
            binding.flBanner.visibility = if (!bannerList.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (bannerList.isNotEmpty() && bannerList.size > 0) {
                binding.banner.addBannerLifecycleObserver(mActivity as LifecycleOwner) //添加生命周期观察者
                binding.banner.setAdapter(BannerImageAdapter(mActivity, bannerList))
                // The first banner's scale sets the height for the whole carousel, measured
                // against the screen width in screenSize[0].
                val scale = bannerList[0].scale
                val screenSize = DensityUtil.getScreenSize(mActivity)
                binding.banner.setHeight(screenSize[0], scale)
                binding.banner.setLoopTime(5000L)
                binding.banner.setIndicator(binding.indicator, false)
                binding.banner.setIndicatorSelectedColor(Color.parseColor("#F05F29"))
                binding.banner.setIndicatorNormalColor(Color.parseColor("#33000000"))
                binding.banner.setIndicatorWidth(BannerUtils.dp2px(6f), BannerUtils.dp2px(10f))
                binding.banner.setIndicatorHeight(BannerUtils.dp2px(6f))
                binding.banner.setIndicatorSpace(BannerUtils.dp2px(4f))
            }
            // The top banner is pushed down by 30 dp when either the banner frame or the user
            // block is visible, and by 0 when both are gone; clUser's visibility here is whatever
            // the bg block last set.
            ViewPaddingUtil.setTopMargin(
                binding.ivTopBanner,
                DensityUtil.dp2px(
                    if (binding.flBanner.visibility != View.VISIBLE && binding.clUser.visibility != View.VISIBLE) {
                        0f
                    } else {
                        30f
                    }
                )
            )
        }
    }

    /**
     * Binds the shared header and bottom bar, then gives signInView its list with a callback that
     * takes one sign-in entry, possibly null, and refills the title, description, tag and both
     * click targets from that entry.
     */
    inner class GameSignInHolder(val binding: ItemWelfareCenterIndexGameSignInBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            this@UpWelfareCenterIndexAdapter.bindTop(item, binding.includeTop)
            this@UpWelfareCenterIndexAdapter.bindBottom(item, binding.includeBottom)
            binding.signInView.setData(item.signInList) { signIn: BeanSignInList? ->
                EventLogger.getInstance().logEvent(mActivity, signIn?.click_id)
                if (signIn != null) {
                    binding.tvTitle.text = signIn.game_title
                    binding.tvDesc.text = signIn.desc

                    val tag = signIn.game_subtitle
                    binding.tvTag.text = tag
                    // The tag row collapses when game_subtitle is null or empty.
                    binding.tvTag.visibility =
                        if (TextUtils.isEmpty(tag)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // Each callback run subscribes another throttled click stream on tvSign; the
                    // login check runs at tap time, unlike the captured user in TopHolder.
                    RxView.clicks(binding.tvSign)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            if (!UserSession.getInstance().isLoggedIn()) {
                                LoginActivity.start(mActivity)
                            } else {
                                GameDetailSignDetailActivity.start(mActivity, signIn.game_id)
                            }
                        }

                    // Opens the game detail action, with the numeric game_id passed as a string
                    // extraId.
                    binding.clContent.bindClickNoFast(signIn.click_id) {
                        val subAction = BeanAction()
                        subAction.actionCode = BeanAction.ACTION_GAME_DETAIL
                        subAction.extraId = signIn.game_id.toString()
                        ActivityRouter.handleAction(mActivity, subAction)
                    }
                }
            }
        }
    }

    /**
     * Sets the pager's spacing, icon size, text size and colors on every bind, then gives it the
     * number of tab actions, five columns, an icon loader called with each position, and a click
     * listener.
     */
    inner class GridViewPageTabHolder(val binding: ItemUpGridViewpageBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            // Returns without binding anything when the list has no item at this position.
            item ?: return
            binding.gridViewpager.setBackgroundResource(0)
            binding.line.visibility = View.GONE
            binding.gridViewpager.setPagerMarginHorizontal(4)
            binding.gridViewpager.setPagePaddingHorizontal(0)
            binding.gridViewpager.setPagerMarginTop(5)
            binding.gridViewpager.setImageHeight(48)
            binding.gridViewpager.setImageWidth(48)
            binding.gridViewpager.setPointMarginPage(5)
            binding.gridViewpager.setPagePaddingVertical(14)
            binding.gridViewpager.setTextSize(13)
            binding.gridViewpager.setPagerBg(R.drawable.ic_up_welfare_center_action_bg)
            binding.gridViewpager.setPointSelectColor(Color.parseColor("#21B98A"))
            binding.gridViewpager.setPointNormalColor(Color.parseColor("#CDEAEC"))
            binding.gridViewpager.setDataAllCount(item.tabActionList.size)
                .setColumnCount(5)
                .setPointBgRes(R.drawable.shape_cdeaec_co10)
                .setImageTextLoaderInterface(GridViewPager.ImageTextLoaderInterface { image, lavFrame, tabTv, pos ->
                    if (TextUtils.isEmpty(
                            item.tabActionList[pos]?.iconLottieZip)) {
                        ImageLoader.loadUrlDefault(mActivity, item.tabActionList[pos].iconUrl, lavFrame)
                    } else {
                        try {
                            lavFrame.setFailureListener { error ->
                                ImageLoader.loadUrlDefault(mActivity, item.tabActionList[pos].iconUrl, lavFrame)
                                if (error?.message != null) {
                                    Log.e("LottieView", error.message!!)
                                }
                            }
                            lavFrame.setAnimationFromUrl(item.tabActionList[pos]?.iconLottieZip)
                            lavFrame.playAnimation()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (tabTv != null) {
                        tabTv.text = item.tabActionList[pos].text1
                    }
                    // Only the first tab affects the guide: action code 13 with is_guide 1
                    // schedules a hint on its image, and any other first tab turns the new-guide
                    // flag off.
                    if (pos == 0) {
                        if (item.tabActionList[pos].actionCode == 13 && item.tabActionList[pos].is_guide == 1) {
                            GuideHelper.getInstance().scheduleHint(mActivity, image)
                        } else {
                            PreferenceStore.getInstance().setShowNewGuide(false)
                        }
                    }
                })
                .setGridItemClickListener(GridViewPager.GridItemClickListener { index ->
                    if (!ClickUtil.isFastClick()) {
                        if (item.tabActionList[index].actionCode == 20) {
                            onBackRefresh?.invoke()
                        }
                        ActivityRouter.handleAction(mActivity, item.tabActionList[index])
                        EventLogger.getInstance().logEvent(mActivity, item.tabActionList[index].click_id)
                    }
                })
                .show()
        }
    }

    /**
     * ItemHolder is shared by seven view types, so each bind resets padding and decorations before
     * picking the adapter, layout manager, background and list for its type, then puts a new
     * adapter into rv.
     */
    inner class ItemHolder(val binding: ItemUpWelfareCenterListBinding) : HMBaseViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        override fun onBind(position: Int) {
            val item = getItem(position)
            this@UpWelfareCenterIndexAdapter.bindTop(item, binding.includeTop)
            this@UpWelfareCenterIndexAdapter.bindBottom(item, binding.includeBottom)
            // Resets padding because a recycled holder may carry another type's padding, e.g. type
            // 46's 13 dp sides on rv.
            ViewPaddingUtil.setPadding(binding.rv, 0, 0, 0, 0)
            ViewPaddingUtil.setPadding(binding.clContent, DensityUtil.dp2px(2f), 0, DensityUtil.dp2px(2f), 0)

            var adapter: BaseVBAdapter<*> = UpWelfareCenterListAdapter(mActivity, item.viewType)

            // Type 43 shows the coin banner built from img_web and returns early, so rv keeps
            // whatever a previous bind left in it.
            if (item.viewType == 43) {
                binding.includeTop.mBanner.visibility = View.VISIBLE
                val coinBannerAdapter = UpWelfareCenterCoinBannerAdapter(mActivity, item.img_web)
                binding.includeTop.mBanner.setAdapter(coinBannerAdapter)
                binding.includeTop.mBanner.addBannerLifecycleObserver(mActivity as LifecycleOwner) //添加生命周期观察者
                binding.includeTop.mBanner.setIndicatorSpace(BannerUtils.dp2px(3f))
                binding.includeTop.mBanner.setBannerRound(BannerUtils.dp2px(10f).toFloat())
                return
            }
            binding.includeTop.mBanner.visibility = View.GONE
            // Each branch below adds at most one decoration, so removing index 0 keeps the count
            // from growing as the holder is reused.
            if (binding.rv.itemDecorationCount > 0) {
                binding.rv.removeItemDecorationAt(0)
            }

            var layoutManager: RecyclerView.LayoutManager? = null
            var list: List<*>? = null
            // Every type uses the list background except the 24 branch, which clears it by setting
            // 0.
            var bg = R.drawable.ic_welfare_center_list_bg

            if (item.viewType == 24) {
                binding.includeTop.ivTop.visibility = View.GONE
                binding.includeTop.tvMore.visibility = View.GONE
                binding.clContent.setBackgroundResource(0)
                // Three columns only when there are exactly three actions, otherwise four; e.g.
                // six actions fill one row of four and a second row of two.
                layoutManager = GridLayoutManager(mActivity, if (item.tabActionList.size != 3) 4 else 3)
                list = item.tabActionList
                ViewPaddingUtil.setPadding(binding.clContent, DensityUtil.dp2px(4f), 0, DensityUtil.dp2px(4f), 0)
                bg = 0
            } else if (item.viewType == 44) {
                // The 648 card list uses a horizontal row with a decoration spacing items 12 dp
                // apart.
                adapter = Up648GiftBagAdapter(mActivity)
                ViewPaddingUtil.setPadding(
                    binding.rv,
                    0,
                    DensityUtil.dp2px(8f),
                    0,
                    DensityUtil.dp2px(18f)
                )
                layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                binding.rv.setPadding(DensityUtil.dp2px(3f), 0, DensityUtil.dp2px(3f), 0)
                binding.rv.addItemDecoration(
                    RecycleViewItemDecoration(
                        0,
                        DensityUtil.dp2px(12f),
                        true
                    )
                )
                // Turning off clipToPadding lets the horizontal items scroll into the side padding
                // instead of being clipped at it.
                binding.rv.setClipToPadding(false)
                list = item.card648List
            } else if (item.viewType == 46) {
                // 悬赏任务
                adapter = BountyQuestAdapter(mActivity)
                layoutManager = LinearLayoutManager(mActivity)
                ViewPaddingUtil.setPadding(
                    binding.rv,
                    DensityUtil.dp2px(13f),
                    DensityUtil.dp2px(8f),
                    DensityUtil.dp2px(13f),
                    DensityUtil.dp2px(18f)
                )
                binding.rv.addItemDecoration(
                    RecycleViewItemDecoration(
                        DensityUtil.dp2px(20f),
                        0,
                        false
                    )
                )
                binding.rv.setNestedScrollingEnabled(false)
                list = item.bountyTaskList
            } else if (item.viewType == 36) {
                ViewPaddingUtil.setPadding(
                    binding.rv,
                    DensityUtil.dp2px(14f),
                    DensityUtil.dp2px(6f),
                    DensityUtil.dp2px(14f),
                    DensityUtil.dp2px(20f)
                )
                // A two-column grid of tab actions with 14 dp and 11 dp decoration spacing.
                layoutManager = GridLayoutManager(mActivity, 2)
                list = item.tabActionList
                binding.rv.addItemDecoration(
                    RecycleViewItemDecoration(
                        DensityUtil.dp2px(14f),
                        DensityUtil.dp2px(11f),
                        false
                    )
                )
            } else if (item.viewType == 37) {
                // A negative top padding pulls the list up by 5 dp, e.g. -15 px at 3x density.
                ViewPaddingUtil.setPadding(binding.rv, 0, -DensityUtil.dp2px(5f), 0, 0)
                layoutManager = LinearLayoutManager(mActivity)
                list = item.tabActionList
            } else if (item.viewType == 38) {
                // A horizontal game row with a game-list adapter set to type 6.
                adapter = UpGameListAdapter(mActivity).apply {
                    type = 6
                }
                layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                binding.rv.addItemDecoration(
                    RecycleViewItemDecoration(
                        DensityUtil.dp2px(17f),
                        DensityUtil.dp2px(10f),
                        true
                    )
                )
                binding.rv.setPadding(DensityUtil.dp2px(2f), 0, DensityUtil.dp2px(2f), 0)
                binding.rv.setClipToPadding(false)
                list = item.gameList
            } else if (item.viewType == 39) {
                // 活动
                layoutManager = LinearLayoutManager(mActivity)
                ViewPaddingUtil.setPadding(
                    binding.rv,
                    0,
                    DensityUtil.dp2px(2f),
                    0,
                    DensityUtil.dp2px(8f)
                )
                list = item.hotAct
            }

            // Applies the background chosen above, which is 0 only for the 24 branch.
            binding.clContent.setBackgroundResource(bg)
            // A null manager would leave the one from an earlier bind in place; every branch that
            // reaches here sets one.
            layoutManager?.let {
                binding.rv.layoutManager = it
            }
            // No item animator, so reloading the list does not animate changes.
            binding.rv.itemAnimator = null
            binding.rv.setNestedScrollingEnabled(false)
            // A new adapter is built on every bind, so the nested list is repopulated from scratch
            // each time.
            binding.rv.adapter = adapter
            // Footer is off for every nested adapter.
            adapter.setEnableFooter(false)
            (adapter as BaseVBAdapter<Any?>).addItems(list as List<Any?>?, true)
        }
    }
}
