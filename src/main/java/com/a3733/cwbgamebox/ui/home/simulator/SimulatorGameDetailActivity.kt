/*
 * Shows a simulator game's detail screen: a collapsing header with icon, name, tags and up avatar,
 * above a pager holding a details page and a comments page. The game passed in the intent is drawn
 * first in onCreate; loadDetail then fetches the full detail in onPostCreate, and on success
 * replaces game and dataBean and calls bindGameInfo, which rebuilds the pages and tabs through
 * showContent. The game field is shared state that the favorite button, the collect broadcast, the
 * activity result and the header clicks all read or update. Subscriptions made in subscribeEvents
 * are released in onDestroy.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import app.account.GameStatusChecker
import app.account.UserSession
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import api.GameApi
import app.api.HttpCallback
import cn.melsavio.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.CommonEmptyLayout
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGame.AppCateBean
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGameDetail.DataBean
import com.a3733.gamebox.databinding.ActivitySimulatorGameDetailBinding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import image.ImageLoader
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import receiver.ReceiverHelper
import bus.RxBus
import listener.SimpleTabSelectedListener
import util.ActivityLauncher
import util.LoadingHelper
import util.StatusBarUtil
import util.ToastUtil
import util.ViewPaddingUtil
import common.CollectionUtils
import app.util.CommentManager

@SuppressLint("CheckResult")
class SimulatorGameDetailActivity : BaseVBTabActivity<ActivitySimulatorGameDetailBinding>() {

    /**
     * Starts as the intent's "item" and is replaced by the server's detail object after each
     * successful load, so it can turn null if the response carries no detail.
     */
    var game: BeanGame? = null
    var gameDetail: JBeanGameDetail? = null
    /**
     * The data part of the last detail response; openUpPage and the avatar loading read the up
     * info from it.
     */
    var dataBean: DataBean? = null
    /**
     * Kept so onDestroy can release the user-refresh subscription.
     */
    var subscription: Disposable? = null
    /**
     * Kept so onDestroy can unregister the collect broadcast receiver.
     */
    var collectReceiver: CollectReceiver? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_simulator_game_detail
    }

    override fun initData() {
        // Read again by onNewIntent after setIntent, so a reused activity picks up the new game.
        game = intent.getSerializableExtra("item") as BeanGame?
    }

    override fun setupTabs() {
        viewPager.adapter = pagerAdapter
        // Paging moves the tab indicator and selects the matching tab, while the tab listener
        // below moves the pager, keeping both in step in either direction.
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    tabLayout.setScrollPosition(position, positionOffset, true, true)
                }

                override fun onPageSelected(position: Int) {
                    tabLayout.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        // One tab per adapter page, built from a custom layout whose title comes from the
        // adapter's page title.
        val itemCount = pagerAdapter.count
        for (i in 0 until itemCount) {
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(R.layout.tablayout_item_simulator_detail)
            )
            val customView = tabLayout.getTabAt(i)?.customView
            val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            // The selection listener is only attached after this loop, so the first tab is given
            // the selected style here directly.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_select_style)
            }
        }
        tabLayout.addOnTabSelectedListener(object : SimpleTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var customView = tab.customView
                // Falls back to inflating the custom layout when a tab has none, so the title
                // lookup below still finds a TextView.
                if (customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_detail)
                    customView = tab.customView
                }
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_select_style)
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var customView = tab.customView
                if (customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_detail)
                    customView = tab.customView
                }
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_normal_style)
            }
        })
    }

    /**
     * Clears existing tabs and pages before adding, so repeated loads (retry, user refresh, new
     * intent) rebuild the two pages instead of appending duplicates.
     */
    fun showContent() {
        binding.emptyLayout.onOk()
        binding.viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        tabLayout.removeAllTabs()
        pagerAdapter.clear()
        pagerAdapter.notifyDataSetChanged()

        // 详情页面Fragment
        val detailFragment = SimulatorGameDetailFragment.newInstance(dataBean)
        pagerAdapter.addItem(detailFragment, mActivity.resources.getString(R.string.details))

        // 评论页面Fragment
        val commentFragment = SimulatorCommentFragment.createForGame(
            game,
            true,
            true
        )
        pagerAdapter.addItem(commentFragment, "评价")

        setupTabs()
    }


    fun loadDetail() {
        // Skips loading once the activity is closed, and when no game is known, since the request
        // needs its id and package name.
        if (isClosed) return

        if (game == null) return

        binding.emptyLayout.startLoading(true)

        GameApi.getInstance()
            .getGameDetail(game?.id, game?.packageName, mActivity, object :
                HttpCallback<JBeanGameDetail>() {
                override fun onOk(bean: JBeanGameDetail?) {
                    // The response can arrive after the screen closed; stop before touching views.
                    if (isClosed) return

                    gameDetail = bean
                    dataBean = bean?.data
                    game = dataBean?.detail
                    // Passing true makes bindGameInfo also fill tags and avatar and rebuild the
                    // pager.
                    bindGameInfo(game, bean, true)
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    // Shows the error view set up in initEmptyLayout, whose retry calls loadDetail
                    // again.
                    binding.emptyLayout.onNg(true, errMsg)
                }
            })

    }

    fun updateTags(list: List<AppCateBean>?) {
        // 设置标签
        if (CollectionUtils.isEmpty(list)) {
            binding.gameTagGroup.visibility = View.GONE
            binding.tvDescribe.visibility = View.VISIBLE
            binding.tvDescribe.text = game?.newstext
        } else {
            binding.gameTagGroup.visibility = View.VISIBLE
            binding.tvDescribe.visibility = View.GONE
        }

        // Old tags are removed first so a reload does not stack them.
        binding.gameLayoutTag.removeAllViews()

        list?.forEachIndexed { index: Int, appCateBean: AppCateBean ->
            val tagTextView = TextView(this)
            tagTextView.text = appCateBean.title
            tagTextView.gravity = Gravity.CENTER
            tagTextView.textSize = 11f
            tagTextView.setTextColor(getColor(R.color.color_86))
            tagTextView.setBackgroundResource(R.drawable.shape_f2_r4)
            tagTextView.setPadding(
                DensityUtil.dp2px(4f),
                DensityUtil.dp2px(2f),
                DensityUtil.dp2px(4f),
                DensityUtil.dp2px(2f)
            )
            binding.gameLayoutTag.addView(tagTextView)
            // Spacing goes between tags and after the last one: with three tags, index 0 gets left
            // 0, index 1 left 8dp, index 2 left 8dp plus right 8dp. A single tag is index 0, so it
            // gets no right margin.
            if (index > 0) {
                ViewPaddingUtil.setLeftMargin(tagTextView, DensityUtil.dp2px(8f))
                if (index == list.size - 1) {
                    ViewPaddingUtil.setRightMargin(tagTextView, DensityUtil.dp2px(8f))
                }
            } else {
                ViewPaddingUtil.setLeftMargin(tagTextView, 0)
            }
        }
    }

    /**
     * 打开up主页
     */
    fun openUpPage() {
        // Does nothing until a detail with up info has loaded.
        val upInfo = dataBean?.upInfo

        if (upInfo != null) {
            val up = upInfo.up
            up?.let {
                UpUserPageActivity.start(mActivity, up.userId.toString(), 1)
            }
        }
    }

    fun initEmptyLayout() {
        // Separate views for the empty and error states; the listener forwards each message to its
        // own view.
        val emptyView = CommonEmptyLayout(mActivity)
        val errorView = CommonEmptyLayout(mActivity)
        binding.emptyLayout.setErrorView(errorView)
        binding.emptyLayout.setEmptyView(emptyView, object : HMEmptyLayout.OnEmptyListener {
            override fun onEmpty(msg: String?) {
                emptyView.showEmpty(msg)
            }

            override fun onError(msg: String?) {
                errorView.showError(msg)
            }
        })
        errorView.mOnRetryListener = CommonEmptyLayout.OnRetryListener {
            // Retry shows loading and requests the detail again.
            binding.emptyLayout.startLoading(true)
            loadDetail()
        }
    }

    fun subscribeEvents() {
        // 订阅用户刷新事件，重新加载详情
        subscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe {
                loadDetail()
            }

        // 订阅收藏广播
        val receiver = CollectReceiver { gameId: String?, boolean: Boolean ->
            if (game?.id == gameId) {
                game?.setFavorite(boolean)
                binding.ivCollection.isSelected = boolean
            }
        }
        collectReceiver = receiver
        ReceiverHelper.registerReceiver(
            this,
            receiver,
            IntentFilter("com.a3733.simulator.action.COLLECT")
        )
    }

    /**
     * Title and name come from the game parameter, while icon and favorite state come from the
     * game field; after loadDetail both are the same object.
     */
    fun bindGameInfo(game: BeanGame?, detailBean: JBeanGameDetail?, isDetail: Boolean) {
        binding.tvTitle.text = game?.notNullTitle
        binding.tvGameName.text = game?.notNullTitle

        this@SimulatorGameDetailActivity.game?.apply {
            // 加载图片
            ImageLoader.loadRounded(
                mActivity,
                this.titlepic,
                binding.ivGameIcon,
                16f,
                R.drawable.shape_place_holder_f0_10
            )
            // 收藏状态
            binding.ivCollection.isSelected = this.isFavorite
        }

        // detail和game不同的地方
        if (isDetail) {
            val cateList = game?.newCateList
            updateTags(cateList)

            // The avatar is loaded only when the whole up-info chain is present, which is what
            // makes the non-null assertions below hold.
            if (dataBean?.upInfo?.up?.avatar != null) {
                // 加载图片
                ImageLoader.loadSmallThumbnail(
                    mActivity,
                    dataBean!!.upInfo!!.up!!.avatar,
                    binding.upAvatarIv
                )
            }

            showContent()
        }
    }

    fun toggleCollect() {
        // The loading dialog is dismissed in both callbacks.
        LoadingHelper.show(mActivity)
        val game = this.game ?: return
        // Sends the current favorite flag; the server's boolean reply becomes the new flag and
        // icon state, and a failed request leaves both unchanged.
        GameApi.getInstance()
            .setFavoriteGame(
                game.classid,
                game.id,
                game.isFavorite,
                mActivity,
                object :
                    HttpCallback<JBeanBaseBoolean>() {
                    override fun onOk(bean: JBeanBaseBoolean?) {
                        LoadingHelper.dismiss()
                        if (bean != null) {
                            this@SimulatorGameDetailActivity.game?.setFavorite(bean.isData)
                            binding.ivCollection.isSelected = bean.isData
                            ToastUtil.showToast(mActivity, bean.msg)
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingHelper.dismiss()
                    }
                })
    }

    /**
     * Switches the pager to a page by index with animation.
     */
    fun checkTabByPosition(position: Int) {
        viewPager?.setCurrentItem(position, true)
    }

    fun initListener() {
        // 根据折叠程度显示分割线和标题
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.titleLine.visibility = View.GONE
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                binding.titleLine.visibility = View.VISIBLE
            } else {
                binding.titleLine.visibility = View.GONE
            }

            // The toolbar title appears once a quarter of the range is scrolled: with range 400,
            // an offset of -100 gives 0.25 and shows it. With range 0 the ratio is NaN, so the
            // title stays hidden.
            if (abs(verticalOffset) * 1F / appBarLayout.totalScrollRange >= 0.25f) {
                binding.tvTitle.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
            }
        })


        // 返回
        RxView.clicks(binding.ivBack)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }

        // 标题图标点击事件
        RxView.clicks(binding.ivGameIcon)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                val avatarUrl = game?.titlepic
                // The icon viewer opens only for a non-empty image URL and a logged-in user.
                if (!isEmpty(avatarUrl) && UserSession.getInstance().isLoggedIn) {
                    ImageViewerActivity.start(mActivity, binding.ivGameIcon, avatarUrl)
                }
            }

        // up主头像点击事件
        RxView.clicks(binding.upAvatarIv)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                openUpPage()
            }

        // 收藏
        RxView.clicks(binding.ivCollection)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                toggleCollect()
            }

        // 更多
        RxView.clicks(binding.ivDetailMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Sharing is offered only when the game has a share URL.
                if (game != null && !isEmpty(game?.shareUrl)) {
                    CommentManager.getInstance().share(mActivity, game)
                }
            }

        // do comment
        RxView.clicks(binding.llComment)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                CommentUtils.openPostComment(mActivity, game)
            }

        // start game
        RxView.clicks(binding.llStart)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                GameStatusChecker.launch(mActivity, game)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned "is_favorite" extra updates the flag; when it is absent the current value
        // is kept, so the icon does not change.
        if (requestCode == 2222 && data != null) {
            // 同步返回的收藏状态
            game?.let {
                it.setFavorite(data.getBooleanExtra("is_favorite", it.isFavorite))
                binding.ivCollection.isSelected = it.isFavorite
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLightStatusBar(mActivity, true)
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        ViewPaddingUtil.setPaddingTop(binding.toolBarLayout, DensityUtil.getStatusBarHeight(resources))

        // Listeners and the empty layout are set up before loadDetail runs in onPostCreate, so its
        // loading and error states have views to show.
        subscribeEvents()
        initListener()
        initEmptyLayout()
        bindGameInfo(game, null, false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the event subscription and the broadcast receiver registered in
        // subscribeEvents.
        RxBus.unsubscribe(subscription)
        collectReceiver?.let { unregisterReceiver(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first because initData reads the activity's current intent.
        setIntent(intent)
        initData()
        loadDetail()
    }

    /**
     * Reads "game_id" and the "boolean" extra from a collect broadcast, with a missing flag read
     * as false, and hands both to the callback.
     */
    class CollectReceiver(val onCollect: (String?, Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val gameId = it.getStringExtra("game_id")
                val isCollect = it.getBooleanExtra("boolean", false)
                onCollect(gameId, isCollect)
            }
        }
    }
}
