package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.widget.GridViewPager
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemIndexSandboxBinding
import com.a3733.gamebox.databinding.ItemThreeGraphBinding
import com.a3733.gamebox.databinding.ItemUpBannerBinding
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding
import com.a3733.gamebox.databinding.ItemUpHomeNewsBinding
import com.a3733.gamebox.databinding.ItemUpHomeSpecialZoneBinding
import com.a3733.gamebox.databinding.ItemUpIndexHorizontalListBinding
import com.a3733.gamebox.databinding.ItemUpPortraitListBinding
import com.a3733.gamebox.databinding.LayoutUpIndexTopBinding
import app.util.ActivityRouter
import image.ImageLoader

/**
 * The module feed of the index pages (home tab, game library, zones): every item is one module and
 * its view_type picks the holder:
 * 1 banner, 2 vertical game list, 3 horizontal game list, 17 recently played, 24 icon grid,
 * 31 gift-bag games with "change more", 34 sandbox apps (a tap on its title unfolds it over the page), 40 news line, 41 three pictures,
 * 42 one featured game, 71 simulator recently played, 72 simulator new games, 74 categories (shown
 * by the page as tabs, so the row is hidden). Other numbers go to [onCreateOther] (subclasses), and
 * a number nobody knows is a hidden row.
 */
open class UpIndexItemAdapter(activity: Activity) : BaseVBAdapter<UpHomeSelectIndex.DataBean>(activity) {

    val context: Activity get() = mActivity

    /** Set while the sandbox module fills the page. */
    @JvmField
    var sandBoxIsUnfold = false

    @JvmField
    var sandBoxUnfoldListener: ((Boolean, Int) -> Unit)? = null

    /** Called with the module whose "change more" was tapped: the page then pages through that module's games. */
    @JvmField
    var changeMoreListener: ((UpHomeSelectIndex.DataBean) -> Unit)? = null

    /** The games adapter of the last bound gift-bag module (31), which the page appends to. */
    var mGiftBagMoreAdapter: UpGameListAdapter? = null

    /** Told the page's floating action (null: none), which the home page shows as a corner icon. */
    var getFloatData: ((BeanAction?) -> Unit)? = null

    private var tabType: String? = null
    private var isHomeTab = false
    private var topHeight = 0
    private var isFullScreen = false
    private var sandBoxExtSdkInfoListener: ((BeanSandboxSdkInfo.BeanInfo) -> Unit)? = null
    private var userGuideListener: ((View, String?, String?) -> Unit)? = null
    private var getSearchList: ((List<String>) -> Unit)? = null

    fun setTabType(tabType: String?) {
        this.tabType = tabType
    }

    fun setIsHomeTab(isHomeTab: Boolean) {
        this.isHomeTab = isHomeTab
    }

    fun setTopHeight(topHeight: Int) {
        this.topHeight = topHeight
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    fun setChangeMoreListener(listener: ((UpHomeSelectIndex.DataBean) -> Unit)?) {
        changeMoreListener = listener
    }

    fun setSandBoxUnfoldListener(listener: ((Boolean, Int) -> Unit)?) {
        sandBoxUnfoldListener = listener
    }

    fun setSandBoxIsUnfold(isUnfold: Boolean) {
        sandBoxIsUnfold = isUnfold
    }

    fun setSandBoxExtSdkInfoListener(listener: ((BeanSandboxSdkInfo.BeanInfo) -> Unit)?) {
        sandBoxExtSdkInfoListener = listener
    }

    fun setUserGuideListener(listener: ((View, String?, String?) -> Unit)?) {
        userGuideListener = listener
    }

    fun setGetSearchList(listener: ((List<String>) -> Unit)?) {
        getSearchList = listener
    }

    override fun getItemViewType(position: Int, item: UpHomeSelectIndex.DataBean): Int {
        return item.viewType
    }

    /** Holders of the view types this adapter does not know; null for a hidden row. */
    open fun onCreateOther(parent: ViewGroup?, viewType: Int): HMBaseViewHolder? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            1 -> BannerHolder(getBinding(parent, R.layout.item_up_banner))
            2, 3, 17, 31, 71, 72 -> GameListHolder(getBinding(parent, R.layout.item_up_index_horizontal_list), viewType)
            24 -> GridHolder(getBinding(parent, R.layout.item_up_grid_viewpage))
            34 -> SandBoxHolder(getBinding(parent, R.layout.item_index_sandbox))
            40 -> NewsHolder(getBinding(parent, R.layout.item_up_home_news))
            41 -> ThreeGraphHolder(getBinding(parent, R.layout.item_three_graph))
            42 -> SpecialZoneHolder(getBinding(parent, R.layout.item_up_home_special_zone))
            else -> onCreateOther(parent, viewType) ?: HiddenItemHolder(View(mActivity))
        }
    }

    /** Opens what the module's header points at: its action code with the module id and title. */
    fun openBeanAction(bean: UpHomeSelectIndex.DataBean) {
        val action = BeanAction().apply {
            actionCode = bean.actionCode
            extraId = bean.id
            text1 = bean.headerTitle
        }
        ActivityRouter.handleAction(mActivity, action)
    }

    /** Paints the module behind the banner with the slide's colour fading out downwards. */
    fun setGradientBackground(view: View, color: String?) {
        val start = try {
            if (TextUtils.isEmpty(color)) Color.TRANSPARENT else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
        view.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(start, Color.TRANSPARENT)
        )
    }

    /** The module title with its "more" arrow; the arrow shows when the module has an action. */
    fun bindTop(top: LayoutUpIndexTopBinding, bean: UpHomeSelectIndex.DataBean, onMore: (() -> Unit)?) {
        top.tvTitle.text = bean.headerTitle
        top.llTop.visibility = if (TextUtils.isEmpty(bean.headerTitle)) View.GONE else View.VISIBLE
        top.ivSign.visibility = View.GONE
        val hasMore = onMore != null
        top.tvBtn.visibility = if (hasMore) View.VISIBLE else View.GONE
        top.ivArrow.visibility = if (hasMore) View.VISIBLE else View.GONE
        top.tvBtn.text = bean.actionSubTitle ?: mActivity.getString(R.string.cwbparts_more)
        top.tvBtn.setOnClickListener(if (hasMore) View.OnClickListener { onMore?.invoke() } else null)
    }

    inner class BannerHolder(val binding: ItemUpBannerBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val banners = item.bannerList
            if (banners.isNullOrEmpty()) {
                binding.llContent.visibility = View.GONE
                return
            }
            binding.llContent.visibility = View.VISIBLE
            if (mActivity is LifecycleOwner) {
                binding.banner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
            }
            binding.banner.setAdapter(BannerImageAdapter(mActivity, banners))
            binding.banner.addOnPageChangeListener(BannerPageChangeListener(this@UpIndexItemAdapter, this, item))
            setGradientBackground(binding.llContent, banners[0].getColorValue())
        }
    }

    /** A module of games: vertical (2), horizontal (3, 17, 71, 72) or the gift-bag games (31). */
    inner class GameListHolder(val binding: ItemUpIndexHorizontalListBinding, private val viewType: Int) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val horizontal = viewType == 3 || viewType == 17 || viewType == 71 || viewType == 72
            binding.rv.layoutManager = LinearLayoutManager(
                mActivity, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false
            )
            binding.rv.isNestedScrollingEnabled = false
            when (viewType) {
                17 -> {
                    bindTop(binding.layoutTop, item, RecentPlayClickAction(item, this@UpIndexItemAdapter))
                    val adapter = UpGameRecentPlayAdapter(mActivity, item.gameList?.size ?: 0)
                    adapter.setEnableFooter(false)
                    binding.rv.adapter = adapter
                    adapter.addItems(item.gameList, true)
                }
                71 -> {
                    bindTop(binding.layoutTop, item, null)
                    val adapter = SimulatorGameRecentPlayAdapter(mActivity)
                    adapter.setEnableFooter(false)
                    binding.rv.adapter = adapter
                    adapter.addItems(item.gameList, true)
                }
                72 -> {
                    bindTop(binding.layoutTop, item, NewGameClickAction(this@UpIndexItemAdapter, item))
                    val adapter = SimulatorZoneNewGameAdapter(mActivity)
                    adapter.setEnableFooter(false)
                    binding.rv.adapter = adapter
                    adapter.addItems(item.gameList, true)
                }
                31 -> {
                    bindTop(binding.layoutTop, item) { changeMoreListener?.invoke(item) }
                    val adapter = UpGameListAdapter(mActivity)
                    adapter.setEnableFooter(false)
                    binding.rv.adapter = adapter
                    adapter.addItems(item.cardList, true)
                    mGiftBagMoreAdapter = adapter
                }
                else -> {
                    bindTop(binding.layoutTop, item, if (item.actionCode != 0) ({ openBeanAction(item) }) else null)
                    val adapter = UpGameListAdapter(mActivity)
                    if (horizontal) adapter.type = 9
                    adapter.setEnableFooter(false)
                    binding.rv.adapter = adapter
                    adapter.addItems(item.gameList, true)
                }
            }
        }
    }

    /** The icon grid of the module's actions, five to a row, paged sideways. */
    inner class GridHolder(val binding: ItemUpGridViewpageBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val actions = item.tabActionList ?: emptyList()
            binding.line.visibility = View.GONE
            binding.gridViewpager.setDataAllCount(actions.size)
                .setColumnCount(5)
                .setImageTextLoaderInterface(GridViewPager.ImageTextLoaderInterface { _, lavFrame, tabTv, pos ->
                    val action = actions[pos]
                    if (action.iconUrl != null) {
                        ImageLoader.loadUrlDefault(mActivity, action.iconUrl, lavFrame)
                    }
                    tabTv?.text = action.text1
                })
                .setGridItemClickListener(GridViewPager.GridItemClickListener { index ->
                    ActivityRouter.handleAction(mActivity, actions[index])
                })
                .show()
        }
    }

    /** The user's sandbox apps; the fold arrow folds the module back when it fills the page. */
    inner class SandBoxHolder(val binding: ItemIndexSandboxBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.headerTitle
            binding.rvApp.layoutManager = GridLayoutManager(mActivity, 4)
            val adapter = UpIndexSandboxAdapter(mActivity)
            adapter.setEnableFooter(false)
            binding.rvApp.adapter = adapter
            adapter.refresh()
            // The bound state is drawn without telling the page; a tap on the title unfolds or folds.
            binding.rvApp.canScroll = sandBoxIsUnfold
            binding.rvApp.isNestedScrollingEnabled = sandBoxIsUnfold
            binding.ivUnfold.visibility = if (sandBoxIsUnfold) View.VISIBLE else View.GONE
            val unfold = SandBoxUnfoldAction(this@UpIndexItemAdapter, this, position)
            binding.tvTitle.setOnClickListener { unfold(!sandBoxIsUnfold) }
            binding.ivUnfold.setOnClickListener { unfold(false) }
        }
    }

    inner class NewsHolder(val binding: ItemUpHomeNewsBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.headerTitle
            val action = NewsClickAction(item, this@UpIndexItemAdapter)
            binding.root.setOnClickListener { action() }
        }
    }

    inner class ThreeGraphHolder(val binding: ItemThreeGraphBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val actions = item.tabActionList ?: emptyList()
            val views: List<ImageView> = listOf(binding.iv1, binding.iv2, binding.iv3)
            views.forEachIndexed { i, view ->
                val action = actions.getOrNull(i)
                view.visibility = if (action == null) View.INVISIBLE else View.VISIBLE
                if (action != null) {
                    ImageLoader.loadRounded(mActivity, action.iconUrl, view, 8f, R.drawable.shape_place_holder)
                    val click = ThreeGraphClickAction(this@UpIndexItemAdapter, action)
                    view.setOnClickListener { click() }
                } else {
                    view.setOnClickListener(null)
                }
            }
        }
    }

    /** One featured game: QQ and WeChat mini games start, any other game opens its page. */
    inner class SpecialZoneHolder(val binding: ItemUpHomeSpecialZoneBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val game = item.gameList?.firstOrNull()
            if (game == null) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE
            ImageLoader.loadRounded(mActivity, game.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder)
            binding.tvName.text = game.notNullTitle
            binding.tvTitle.text = item.headerTitle
            val launch = GameLaunchAction(game, this@UpIndexItemAdapter, binding)
            binding.root.setOnClickListener { launch() }
        }
    }
}
