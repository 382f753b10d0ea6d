/*
 * Renders a clock-in screen as a list of mixed sections. Each ClockInDataIndex.DataBean carries
 * its own view type, and onCreate maps that code to one of five holders or to a blank placeholder.
 * Each holder reads its item in onBind and fills nested RecyclerViews or banners from the item's
 * lists. In the coin exchange section, a horizontal game strip and a vertical prop list share the
 * item's goldCardList. Taps and dialog picks go through refreshCoinExchangeProps, which shows
 * cards already in memory or fetches them via GameApi into CoinExchangePropLoadCallback.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.cwbgamebox.widget.dialog.ClockInMoreGameDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.ClockInDataIndex
import com.a3733.gamebox.bean.JBeanCardList
import com.a3733.gamebox.bean.PropExchangeData
import com.a3733.gamebox.databinding.ItemClockinDataBannerBinding
import com.a3733.gamebox.databinding.ItemClockinDataCoinActBinding
import com.a3733.gamebox.databinding.ItemClockinDataCoinExchangePrpBinding
import com.a3733.gamebox.databinding.ItemClockinDataPlayerVoiceBinding
import com.a3733.gamebox.databinding.ItemClockinDataTodayGameWelfareBinding
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import java.util.concurrent.TimeUnit
import image.ImageLoader
import app.api.HttpCallback
import api.GameApi
import app.util.ActivityRouter
import util.DensityUtil

class ClockInDataListAdapter(activity: Activity) : BaseVBAdapter<ClockInDataIndex.DataBean>(activity) {
    /**
     * The view type is read straight from the item, so whoever fills DataBean.viewType decides
     * which holder each row gets, and codes with no branch in onCreate fall to the blank
     * placeholder.
     */
    override fun getItemViewType(position: Int, item: ClockInDataIndex.DataBean): Int {
        return item.viewType
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Each code inflates its own layout binding and wraps it in the matching holder; for
        // example, an item whose viewType is 54 gets a CoinExchangePropHolder.
        return when (viewType) {
            36 -> {
                val binding = getBinding<ItemClockinDataCoinActBinding>(parent, R.layout.item_clockin_data_coin_act)
                CoinActHolder(binding)
            }

            53 -> {
                val binding = getBinding<ItemClockinDataBannerBinding>(parent, R.layout.item_clockin_data_banner)
                BannerHolder(binding)
            }

            54 -> {
                val binding = getBinding<ItemClockinDataCoinExchangePrpBinding>(parent, R.layout.item_clockin_data_coin_exchange_prp)
                CoinExchangePropHolder(binding)
            }

            57 -> {
                val binding = getBinding<ItemClockinDataPlayerVoiceBinding>(parent, R.layout.item_clockin_data_player_voice)
                PlayerVoiceHolder(binding)
            }

            58 -> {
                val binding = getBinding<ItemClockinDataTodayGameWelfareBinding>(parent, R.layout.item_clockin_data_today_game_welfare)
                TodayGameWelfareHolder(binding)
            }

            // 未知类型使用空白占位
            else -> object : HMBaseViewHolder(View(mActivity)) {
                // The placeholder binds nothing, so rows of an unknown type never read item data.
                override fun onBind(position: Int) {
                }
            }
        }
    }

    inner class CoinActHolder(val coinActBinding: ItemClockinDataCoinActBinding) :
        HMBaseViewHolder(coinActBinding.root) {
        /**
         * A fresh ClockInDataCoinActAdapter and a two-column GridLayoutManager are built on every
         * bind, so a recycled holder shows only the current item's tabActionList.
         */
        override fun onBind(position: Int) {
            val data = getItem(position)
            val adapter = ClockInDataCoinActAdapter(mActivity)
            val gridLayoutManager = GridLayoutManager(mActivity, 2)
            coinActBinding.recyclerView.layoutManager = gridLayoutManager
            // addItemDecoration stacks, so the decoration is added only once per RecyclerView.
            if (coinActBinding.recyclerView.itemDecorationCount == 0) coinActBinding.recyclerView.addItemDecoration(
                RecycleViewItemDecoration(
                    DensityUtil.dp2px(10.0f),
                    DensityUtil.dp2px(9.0f),
                    true
                )
            )
            // With clipToPadding off, items draw into the padded edge while scrolling; with no
            // item animator, replacing items shows no change animation; with nested scrolling off,
            // the outer list keeps control of scrolling.
            coinActBinding.recyclerView.clipToPadding = false
            coinActBinding.recyclerView.itemAnimator = null
            coinActBinding.recyclerView.isNestedScrollingEnabled = false
            coinActBinding.recyclerView.adapter = adapter
            adapter.setEnableFooter(false)
            adapter.addItems(data.tabActionList, true)
        }
    }

    /**
     * 轮播图
     */
    inner class BannerHolder(val bannerBinding: ItemClockinDataBannerBinding) :
        HMBaseViewHolder(bannerBinding.root) {
        override fun onBind(position: Int) {
            val data = getItem(position)
            val bannerList = data.bannerList
            // Only a non-empty bannerList configures the banner; with an empty list nothing here
            // touches it.
            if (bannerList.size > 0) {
                // mActivity must implement LifecycleOwner, or this cast throws ClassCastException;
                // the observer registers the banner with the activity's lifecycle.
                bannerBinding.banner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
                bannerBinding.banner.setAdapter(BannerImageAdapter(mActivity, bannerList))
                // Pages advance every 5000 ms, that is every five seconds.
                bannerBinding.banner.setLoopTime(5000)
            }
        }
    }

    inner class CoinExchangePropHolder(val coinExchangePropBinding: ItemClockinDataCoinExchangePrpBinding) :
        HMBaseViewHolder(coinExchangePropBinding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // A row with no item, or with a null or empty goldCardList, binds nothing.
            val data = getItem(position) ?: return

            // goldCardList 为多个游戏对应的 list
            val goldCardList = data.goldCardList
            // null 检查
            if (goldCardList.isNullOrEmpty()) {
                return
            }

            // The prop adapter receives the item's webUrl up front, and its beanGame starts as the
            // first entry's game because the first entry's props are what is shown initially.
            val propAdapter = CoinExchangePropAdapter(mActivity, data.webUrl)
            val defaultGame = goldCardList.first()?.gameInfo
            propAdapter.beanGame = defaultGame

            // Tapping a game scrolls the strip to that position and passes that entry's own
            // cardInfo with isFromClickGameCard false, so refreshCoinExchangeProps skips the
            // selection bookkeeping and either shows those cards or fetches them.
            val gameAdapter = CoinExchangePropGameAdapter(mActivity)

            // 设置游戏点击事件
            gameAdapter.onItemClickListener = { pos, item ->
                coinExchangePropBinding.gameRecyclerView.scrollToPosition(pos)
                refreshCoinExchangeProps(
                    coinExchangePropBinding,
                    item.cardInfo,
                    gameAdapter,
                    goldCardList,
                    item.gameInfo,
                    false,
                    propAdapter
                )
            }

            coinExchangePropBinding.gameRecyclerView.layoutManager =
                LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            // The game strip is inset 3 dp on the left and 26 dp on the right, and items still
            // draw inside that inset because clipToPadding is turned off below.
            coinExchangePropBinding.gameRecyclerView.setPadding(
                DensityUtil.dp2px(3f),
                0,
                DensityUtil.dp2px(26f),
                0
            )
            if (coinExchangePropBinding.gameRecyclerView.itemDecorationCount == 0) coinExchangePropBinding.gameRecyclerView.addItemDecoration(
                RecycleViewItemDecoration(
                    0,
                    DensityUtil.dp2px(12f),
                    true
                )
            )
            coinExchangePropBinding.gameRecyclerView.clipToPadding = false
            coinExchangePropBinding.gameRecyclerView.itemAnimator = null
            coinExchangePropBinding.gameRecyclerView.isNestedScrollingEnabled = false
            coinExchangePropBinding.gameRecyclerView.adapter = gameAdapter
            gameAdapter.setEnableFooter(false)

            // 设置选中状态
            goldCardList.first().isSelect = true
            // The first entry is flagged as selected before the list reaches the adapter, so the
            // strip opens with that entry selected.
            gameAdapter.addItems(goldCardList, true)

            // 初始化道具 RecyclerView
            coinExchangePropBinding.propRecyclerView.layoutManager =
                LinearLayoutManager(mActivity)
            // The prop list gets only a 3 dp left inset.
            coinExchangePropBinding.propRecyclerView.setPadding(
                DensityUtil.dp2px(3f),
                0,
                0,
                0
            )
            if (coinExchangePropBinding.propRecyclerView.itemDecorationCount == 0) coinExchangePropBinding.propRecyclerView.addItemDecoration(
                RecycleViewItemDecoration(
                    0,
                    DensityUtil.dp2px(12f),
                    true
                )
            )
            coinExchangePropBinding.propRecyclerView.clipToPadding = false
            coinExchangePropBinding.propRecyclerView.itemAnimator = null
            coinExchangePropBinding.propRecyclerView.isNestedScrollingEnabled = false
            coinExchangePropBinding.propRecyclerView.adapter = propAdapter
            propAdapter.setEnableFooter(false)

            // 默认展示第一个gameCard的道具
            val firstProps = goldCardList.first()?.cardInfo
            // The more-props row shows only above three cards: four cards make it visible, while
            // three or fewer hide it; if the first entry has no card list, neither the list nor
            // the row is touched here.
            if (firstProps != null) {
                propAdapter.addItems(firstProps, true)
                // 控制 更多道具 是否可见，大于3个则可见
                if (firstProps.size > 3) {
                    coinExchangePropBinding.llMoreProp.visibility = ViewGroup.VISIBLE
                } else {
                    coinExchangePropBinding.llMoreProp.visibility = ViewGroup.GONE
                }
            }

            // 使用RxBinding处理展开/收起事件
            RxView.clicks(coinExchangePropBinding.llMoreProp)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // throttleFirst passes the first tap and drops any others in the next 500 ms;
                    // each accepted tap toggles the adapter's expanded state and flips the label
                    // by comparing it with the collapse text, so the label alternates between its
                    // two strings.
                    propAdapter.setExpand()
                    val textView = coinExchangePropBinding.tvMoreProp
                    val currentText = textView.text.toString()
                    val newText = if (currentText == "收起") "更多道具" else "收起"
                    textView.text = newText
                }

            // 点击金币兑换跳转网页
            RxView.clicks(coinExchangePropBinding.clCoinExchange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A null or empty webUrl shows a toast and stops; otherwise a BeanAction with
                    // action code 13 and that URL is handed to ActivityRouter.
                    if (TextUtils.isEmpty(data.webUrl)) {
                        ToastUtils.showShort("未获取到跳转链接")
                        return@subscribe
                    }

                    val beanAction = BeanAction().apply {
                        actionCode = 13
                        webUrl = data.webUrl
                    }
                    ActivityRouter.handleAction(mActivity, beanAction)
                }

            // 处理更多游戏弹窗
            RxView.clicks(coinExchangePropBinding.ivMoreGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The dialog needs mActivity to be an AppCompatActivity for its fragment
                    // manager; the game it returns is passed with no card list and
                    // isFromClickGameCard true, so the cards are looked up in goldCardList or
                    // fetched.
                    val dialog = ClockInMoreGameDialog(mActivity as AppCompatActivity) { gameInfo ->
                        refreshCoinExchangeProps(
                            coinExchangePropBinding,
                            null,
                            gameAdapter,
                            goldCardList,
                            gameInfo,
                            true,
                            propAdapter
                        )
                    }
                    dialog.show((mActivity as AppCompatActivity).supportFragmentManager, "ClockInMoreGameDialog")
                }
        }
    }

    /**
     * 刷新道具列表
     *
     * @param cardInfo              道具列表
     * @param gameAdapter           游戏适配器
     * @param gameInfo              选中的游戏
     * @param isFromClickGameCard   是否来自更多游戏弹窗
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCoinExchangeProps(
        binding: ItemClockinDataCoinExchangePrpBinding,
        cardInfo: List<BeanCard>?,
        gameAdapter: CoinExchangePropGameAdapter?,
        goldCardList: MutableList<PropExchangeData>?,
        gameInfo: BeanGame?,
        isFromClickGameCard: Boolean,
        propAdapter: CoinExchangePropAdapter?
    ) {
        // On the dialog path, localCardInfo is replaced by the selected entry's cards; otherwise
        // it stays as the cards passed in.
        var localCardInfo = cardInfo

        // 从更多游戏弹窗选中游戏时，若goldCardList中已有该游戏则将其标记为选中，
        // 否则将该游戏添加到游戏列表顶部并标记为选中
        if (isFromClickGameCard) {
            var isNeedAdd = true
            var selectPos = 0
            // Games are matched by id. For example, with goldCardList [A, B, C] and B picked, A
            // and C are cleared, B is flagged, and selectPos becomes 1. A null id on both sides
            // also counts as a match.
            goldCardList?.forEachIndexed { index, game ->
                if (gameInfo?.id == game.gameInfo?.id) {
                    game.isSelect = true
                    isNeedAdd = false
                    selectPos = index
                } else {
                    game.isSelect = false
                }
            }

            // If the picked game D is absent, every entry has already been cleared; a new entry
            // with D's game info and the selected flag is inserted at index 0 of goldCardList and
            // of the adapter's items, and selectPos stays 0 so it points at D.
            if (isNeedAdd) {
                val data = PropExchangeData().apply {
                    isSelect = true
                    setGameInfo(gameInfo)
                }
                goldCardList?.add(0, data)
                gameAdapter?.items?.add(0, data)
            }

            // 滚动到选中的游戏位置
            gameAdapter?.selectPos = selectPos
            // The selection flags of several rows change at once, so the whole strip is redrawn
            // rather than single items.
            gameAdapter?.notifyDataSetChanged()
            binding.gameRecyclerView.scrollToPosition(selectPos)

            // On the dialog path, the cards come from the entry at selectPos; for a newly inserted
            // game, they are whatever a new PropExchangeData holds.
            localCardInfo = goldCardList?.get(selectPos)?.cardInfo
        }

        // A null or empty card list starts a load by the game's id, and the callback fills
        // propAdapter later; until then the previous props stay on screen.
        if (localCardInfo.isNullOrEmpty()) {
            GameApi.getInstance().getGameCardList(
                mActivity,
                gameInfo?.id,
                CoinExchangePropLoadCallback(
                    propAdapter,
                    gameInfo,
                    binding
                )
            )
        } else {
            // beanGame is switched to the selected game before known cards are added, so the new
            // prop rows are tied to that game.
            propAdapter?.beanGame = gameInfo
            propAdapter?.addItems(localCardInfo, true)

            // 控制 更多道具 是否可见，大于3个则可见
            if (localCardInfo.size > 3) {
                binding.llMoreProp.visibility = ViewGroup.VISIBLE
            } else {
                binding.llMoreProp.visibility = ViewGroup.GONE
            }
        }
    }

    /**
     * 游戏 Card 数据加载回调
     */
    class CoinExchangePropLoadCallback(
        private val propAdapter: CoinExchangePropAdapter?,
        private val beanGame: BeanGame?,
        private val binding: ItemClockinDataCoinExchangePrpBinding
    ) : HttpCallback<JBeanCardList?>() {
        /**
         * A response with no list is ignored, leaving the current props and the more-props row as
         * they were; otherwise it sets the game, replaces the items and shows the row only when
         * there are more than three cards, as the in-memory path does.
         */
        override fun onOk(bean: JBeanCardList?) {
            bean?.data?.list?.let { gameCard ->
                propAdapter?.beanGame = beanGame
                propAdapter?.addItems(gameCard, true)

                // 控制 更多道具 是否可见，大于3个则可见
                if (gameCard.size > 3) {
                    binding.llMoreProp.visibility = ViewGroup.VISIBLE
                } else {
                    binding.llMoreProp.visibility = ViewGroup.GONE
                }
            }
        }

        /**
         * A failed request empties the prop list but leaves the more-props row's visibility as it
         * was.
         */
        override fun onNg(errCode: Int, errMsg: String) {
            propAdapter?.clear()
        }

        override fun onTokenError(activity: Activity) {
            // The base class handles the token error first; the prop list is then emptied, as on
            // failure.
            super.onTokenError(activity)
            propAdapter?.clear()
        }
    }

    @SuppressLint("CheckResult")
    inner class PlayerVoiceHolder(val playerVoiceBinding: ItemClockinDataPlayerVoiceBinding) :
        HMBaseViewHolder(playerVoiceBinding.root) {
        override fun onBind(position: Int) {
            val data = getItem(position) ?: return
            // A row with no item or no playerVoiceBean binds nothing; each image and the text are
            // set only when their field is non-null, so a null field leaves that view unchanged.
            val playerVoiceBean = data.playerVoiceBean ?: return

            // 加载背景图
            if (playerVoiceBean.bg_icon != null) {
                ImageLoader.loadUrlDefault(
                    mActivity,
                    playerVoiceBean.bg_icon,
                    playerVoiceBinding.playerLeftIcon
                )
            }

            // 加载按钮图标
            if (playerVoiceBean.btn_icon != null) {
                ImageLoader.loadUrlDefault(
                    mActivity,
                    playerVoiceBean.btn_icon,
                    playerVoiceBinding.playerRightBtn
                )
            }

            // 设置描述文本
            if (playerVoiceBean.desc != null) {
                // desc is parsed as HTML, so markup in it renders as styled text.
                playerVoiceBinding.descTv.text =
                    Html.fromHtml(playerVoiceBean.desc)
            }

            // 处理点击事件
            RxView.clicks(playerVoiceBinding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A tap on the whole row builds a BeanAction from the item's action code, web
                    // URL, extractId and cateId, and leaves the destination to ActivityRouter.
                    val beanAction = BeanAction().apply {
                        actionCode = data.actionCode
                        webUrl = data.webUrl
                        extraId = data.extractId
                        cateId = data.cateId
                        classId = data.cateId
                    }
                    ActivityRouter.handleAction(mActivity, beanAction)
                }

            RxView.clicks(playerVoiceBinding.playerVoiceClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Close drops this item from the adapter's list and animates the removal at
                    // the position captured when this row was bound.
                    removeItem(data)
                    notifyItemRemoved(position)
                }
        }
    }

    @SuppressLint("CheckResult")
    inner class TodayGameWelfareHolder(val todayGameWelfareBinding: ItemClockinDataTodayGameWelfareBinding) :
        HMBaseViewHolder(todayGameWelfareBinding.root) {
        override fun onBind(position: Int) {
            val data = getItem(position) ?: return
            // A row with no item or no gameList binds nothing.
            val gameList = data.gameList ?: return

            // 初始化 Banner
            todayGameWelfareBinding.mBanner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
            // The cast above requires mActivity to be a LifecycleOwner; a new ClockInBannerAdapter
            // is built on each bind from gameList.list, and the coupon icon URL is passed only
            // when gameList.icon is present.
            val adapter = ClockInBannerAdapter(mActivity, gameList.list)

            // 设置优惠券图标
            gameList.icon?.let { icon ->
                val couponUrl = icon.coupon
                adapter.setCouponIconUrl(couponUrl)
            }

            // 设置适配器
            todayGameWelfareBinding.mBanner.setAdapter(adapter)

            // 设置指示器
            todayGameWelfareBinding.mBanner.setIndicator(RectangleIndicator(mActivity))
            todayGameWelfareBinding.mBanner.setIndicatorSelectedColor(
                Color.parseColor("#68B7FF")
            )
            todayGameWelfareBinding.mBanner.setIndicatorNormalColor(
                Color.parseColor("#D8D8D8")
            )
            // Indicator dots are 6 dp wide when normal and 16 dp when selected, 6 dp high and 6 dp
            // apart, centred with a 12 dp bottom margin.
            todayGameWelfareBinding.mBanner.setIndicatorWidth(
                BannerUtils.dp2px(6f),
                BannerUtils.dp2px(16f)
            )
            todayGameWelfareBinding.mBanner.setIndicatorHeight(BannerUtils.dp2px(6f))
            todayGameWelfareBinding.mBanner.setIndicatorSpace(BannerUtils.dp2px(6f))
            todayGameWelfareBinding.mBanner.setIndicatorMargins(
                IndicatorConfig.Margins(0, 0, 0, DensityUtil.dp2px(12f))
            )
            todayGameWelfareBinding.mBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

            // 设置循环时间
            todayGameWelfareBinding.mBanner.setLoopTime(5000)
        }
    }
}
