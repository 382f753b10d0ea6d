/*
 * Shows one collection's details, loaded by the id passed in the start intent. start sends
 * logged-out users to login instead of opening the screen. onCreate wires the click handlers,
 * subscribes to follow-state broadcasts on RxBus, then requests the detail. A successful response
 * is stored in collection and drives both bindCollection (the header) and setupTabs (the pager),
 * so tabs only exist after a load succeeds. The follow and favorite toggles change that same
 * collection object and broadcast the new state; onDestroy disposes the bus subscription.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.melsavio.libraries.widget.TagGroup
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanHomeCollectIndex
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ActivityUpCollectionDetailsBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.account.UserSession
import app.api.HttpCallback
import api.GameApi
import image.ImageLoader
import app.model.CollectionTabEvent
import app.model.UpInfo
import util.DensityUtil
import util.LoadingHelper
import util.ToastUtil
import bus.RxBus

class UpCollectionDetailsActivity : BaseVBTabActivity<ActivityUpCollectionDetailsBinding>() {

    /**
     * Set by subscribeFocusEvent and released in onDestroy.
     */
    private var subscription: Disposable? = null // 回收不用的广播
    /**
     * Read from the intent extra and used for the detail request, the game list fragment and the
     * favorite request.
     */
    var id: String? = ""
    var title: String? = ""
    /**
     * Null until loadCollectionDetail succeeds, so the handlers reach it through ?. and do nothing
     * before then.
     */
    var collection: BeanHomeCollect? = null

    /**
     * One tag per themeList entry; each view comes from the activity's createTagView and the tag
     * argument is not used.
     */
    class ThemeTagAdapter(
        private val collect: BeanHomeCollect,
        private val activity: UpCollectionDetailsActivity
    ) :
        TagGroup.TagAdapter2() {
        override fun getCount(): Int {
            return collect.themeList.size
        }

        override fun getView(tag: String?, position: Int): View {
            return activity.createTagView(collect.themeList[position])
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?, title: String?) {
            if (!UserSession.getInstance().isLoggedIn) {
                LoginActivity.startForResult(context as Activity?)
                return
            }
            val intent = Intent(context, UpCollectionDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_up_collection_details
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            id = intent.getStringExtra("id")
            title = intent.getStringExtra("title")
        }
    }

    /**
     * Called from loadCollectionDetail after collection is set, so the tab counts can be read. One
     * page is added, so the loop runs once with i = 0 and shows gameCountStr.
     */
    override fun setupTabs() {
        pagerAdapter.addItem(
            UpCollectionGameListFragment.newInstance(
                id
            ), getString(
                R.string.game
            )
        )
        viewPager.adapter = pagerAdapter

        val count = pagerAdapter.count
        for (i in 0 until count) {
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(
                    R.layout.tablayout_item_up_collection_details
                )
            )
            when (i) {
                0 -> updateTab(i, collection?.gameCountStr)
                1 -> updateTab(i, collection?.commentCountStr)
            }
        }

        // Page swipes move the tab indicator and select the matching tab; a tab selection in turn
        // moves the pager.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageSelected(position: Int) {
                val tab = tabLayout.getTabAt(position)
                tab?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Inflates the custom layout if a tab has none, so the tvTitle and tvNumber
                // lookups find views.
                if (tab.customView == null) tab.setCustomView(R.layout.tablayout_item_up_collection_details)
                val tvTitle: TextView? = tab.customView?.findViewById(R.id.tvTitle)
                val tvNumber: TextView? = tab.customView?.findViewById(R.id.tvNumber)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection_details)
                tvNumber?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection_details)
                // Size is set again after the style so it stays 14 whichever style is applied.
                tvNumber?.setTextSize(14f)
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) tab.setCustomView(R.layout.tablayout_item_up_collection_details)
                val tvTitle: TextView? = tab.customView?.findViewById(R.id.tvTitle)
                val tvNumber: TextView? = tab.customView?.findViewById(R.id.tvNumber)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_normal_style_collection_details)
                tvNumber?.setTextAppearance(mActivity, R.style.tab_up_normal_style_collection_details)
                tvNumber?.setTextSize(14f)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        if (pagerAdapter.count > 0) {
            viewPager.currentItem = 0
        }
    }


    /**
     * Also receives the UpInfo that toggleFocus posts. Events for other upIds are ignored, and a
     * null isFocus counts as 0 (not followed).
     */
    fun subscribeFocusEvent() {
        subscription = RxBus.getInstance().toObservable(
            UpInfo::class.java
        )
            .subscribe { upInfo: UpInfo ->
                if (upInfo.upId == collection?.upId) {
                    collection?.upInfo?.isFocus = (upInfo.isFocus ?: 0)
                    updateFocusView()
                }
            }
    }
    /**
     * The requested state is the inverse of the current one: isFocus 0 sends "1", while any other
     * value, or a missing upInfo, sends "0". On success the local flag flips (0 to 1, otherwise to
     * 0), the button is updated and the new state is broadcast. Failures are silent.
     */
    fun toggleFocus() {
        var focus = false
        val upInfo = collection?.upInfo
        if (upInfo != null && upInfo.isFocus == 0)
            focus = true
        GameApi.getInstance().focusUser(this, collection?.upId, if (focus) "1" else "0", object: HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase) {
                if (collection != null) {
                    collection?.upInfo?.isFocus = if (collection?.upInfo?.isFocus == 0) 1 else 0
                    binding.tvFocus.setText(if (collection?.upInfo?.isFocus == 1) R.string.followed else R.string.up_follow)
                    binding.tvFocus.setSelected(collection?.upInfo?.isFocus == 1)
                    RxBus.getInstance().post(UpInfo(collection?.upId, collection?.upInfo?.isFocus))
                }
                ToastUtil.showToast(mActivity, bean.msg)
            }

            override fun onNg(errCode: Int, errMsg: String) {}
        })


    }

    /**
     * Type 1 adds the favorite when not yet collected, 0 removes it. On success the flag flips and
     * collects moves by one, clamped at zero; for example 0 with a removal gives -1 and is stored
     * as 0. The star follows the result, and the whole collection is posted on RxBus.
     */
    fun toggleCollect() {
        val collect = collection
        if (collect != null) {
            val isCollected: Boolean = collect.collect
            val type = if (!isCollected) 1 else 0 // 0直接取消，1添加收藏
            LoadingHelper.show(this)
            GameApi.getInstance().collectGame(this, id, type, object : HttpCallback<JBeanBase?>() {
                override fun onOk(bean: JBeanBase?) {
                    LoadingHelper.dismiss()
                    ToastUtil.showToast(mActivity, bean?.msg)
                    collect.collect = !collect.collect

                    val isSelectedCollected = collect.collect
                    collect.collects =  if (isSelectedCollected) collect.collects + 1 else collect.collects - 1
                    if (collect.collects < 0) {
                        collect.collects = 0
                    }
                    toolbar.iv_right.isSelected = collect.collect
                    RxBus.getInstance().post(collection)
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }
            })
        }
    }

    /**
     * Clicks are throttled but the handler is empty, so tapping a tag does nothing.
     */
    @SuppressLint("CheckResult")
    fun createTagView(tag: String): View {
        val tagView: View = View.inflate(mActivity, R.layout.item_up_collect_detail_tag, null)
        val tvName = tagView.requireViewById<TextView>(R.id.tvName)
        tvName.text = tag
        // 标签点击不做处理
        RxView.clicks(tagView)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { }
        return tagView
    }

    /**
     * A null info in the response skips both binding and tab setup. An error only shows a toast,
     * which leaves the pager without tabs.
     */
    fun loadCollectionDetail() {
        GameApi.getInstance().getUpCollectInfo(this, id, object : HttpCallback<BeanHomeCollectIndex>() {
            override fun onOk(beanHomeCollects: BeanHomeCollectIndex) {
                collection = beanHomeCollects.data?.info
                collection?.let {
                    bindCollection(it)
                    setupTabs()
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                ToastUtil.showToast(mActivity, errMsg)
            }
        })
    }

    /**
     * The number is hidden when it is null, empty or "0"; for example "12" shows and "0" hides.
     * Position 0 gets the selected style because it is the page shown first.
     */
    fun updateTab(pos: Int, numberStr: String?) {
        val tab: TabLayout.Tab? = tabLayout.getTabAt(pos)
        val tvTitle: TextView? = tab?.customView?.findViewById(R.id.tvTitle)
        val tvNumber: TextView? = tabLayout.getTabAt(pos)?.customView?.findViewById(R.id.tvNumber)
        tvTitle?.text =  pagerAdapter.getPageTitle(pos)
        tvNumber?.setTextSize(14f)
        tvNumber?.text = numberStr
        tvNumber?.visibility = if (numberStr == null || numberStr.isEmpty() || numberStr == "0") View.GONE else View.VISIBLE

        if (pos == 0) {
            tvTitle?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection_details)
            tvNumber?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection_details)
        }
    }

    /**
     * If upInfo is null, the avatar and nickname views keep whatever they already showed.
     */
    fun bindCollection(collection: BeanHomeCollect){
        val upInfo: JBeanGameDetail.UpBean? = collection.upInfo
        binding.tvTitle.text = collection.title
        binding.tvHot.text = collection.clicks.toString()
        binding.tvContent.text = collection.desc
        toolbar.iv_right.isSelected = collection.collect
        if (upInfo != null) {
            ImageLoader.loadUrlDefault(this, upInfo.avatar, binding.ivAvatar)
            binding.tvNickname.text = String.format(getString(R.string.collector), upInfo.nickname)
        }
        updateFocusView()

        // The count is wrapped in HTML so only the number is drawn in the accent color.
        binding.tvGameCount.text  = Html.fromHtml("共<font color=#FF5C4E>" + collection.gameCountStr + "</font>款游戏")
        ImageLoader.loadUrlDefault(
            this,
            collection.listBanner,
            binding.ivCollectionCover
        )

        // Clears old tags first so rebinding does not stack them. The adapter is attached only
        // when there is at least one theme.
        binding.mTagGroup.removeAllViews()
        if (collection.themeList != null && collection.themeList.size > 0) {
            binding.mTagGroup.setTagAdapter(ThemeTagAdapter(collection, this))
        }
    }
    /**
     * 初始化事件监听
     */
    @SuppressLint("CheckResult")
    fun initListener() {

        // Each click stream keeps only the first tap in 500 ms. Following requires login and opens
        // the login screen otherwise.
        RxView.clicks(binding.tvFocus)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!UserSession.getInstance().isLoggedIn) {
                    LoginActivity.startForResult(mActivity)
                    return@subscribe
                }
                toggleFocus()
            }
        RxView.clicks(binding.llCollectUser)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                collection?.let { UpUserPageActivity.start(mActivity, it.upId) }
            }
        // Opens the up user page and posts CollectionTabEvent for listeners of that event.
        RxView.clicks(binding.tvAllCollection)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                collection?.let {
                    UpUserPageActivity.start(mActivity, it.upId)
                    RxBus.getInstance().post(CollectionTabEvent())
                }
            }
    }

    override fun initToolbar() {
        super.initToolbar()
        // Falls back to the default label when the extra title is null or empty.
        toolbar?.setLeftTitle(
            if (title == null || title!!.isEmpty()) getString(
                R.string.collection_details
            ) else title
        )
        toolbar?.tv_left_title?.setTextColor(resources.getColor(R.color.color_111111))
        val tvTitlePaint = toolbar?.tv_left_title?.paint
        tvTitlePaint?.isFakeBoldText = true
        toolbar?.tv_left_title?.textSize = 18f

        // Back navigation opens UpCollectionActivity before closing this screen.
        toolbar?.setNavigationOnClickListener {
            UpCollectionActivity.launch(mActivity)
            finish()
        }
        toolbar.setRightTitleDrawable(R.drawable.selector_up_collection_t_collect)
        toolbar.setRightTitleDrawableSize(DensityUtil.dp2px(45f))
        // The star flips at once on tap, and toggleCollect then sets it from the server result.
        toolbar.setRightTitleClickListener {
            toolbar.iv_right.isSelected = !toolbar.iv_right.isSelected
            toggleCollect()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarLineViewVisibility(View.GONE)
        initListener()

        // Subscribing comes before the request, so the handlers and the subscription are in place
        // when a response arrives.
        subscribeFocusEvent()
        loadCollectionDetail()
    }

    /**
     * Shows "followed" only when isFocus is exactly 1; a missing upInfo shows the follow label.
     */
    fun updateFocusView() {
        val upInfo: JBeanGameDetail.UpBean? = collection?.upInfo
        binding.tvFocus.setText(if (upInfo != null && upInfo.isFocus == 1) R.string.followed else R.string.up_follow)
        binding.tvFocus.isSelected  = collection?.upInfo?.isFocus == 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the bus subscription, which otherwise would keep calling into this activity
        // after it is destroyed.
        RxBus.unsubscribe(subscription)
    }
}
