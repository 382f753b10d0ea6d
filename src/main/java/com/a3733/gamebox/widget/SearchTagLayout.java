/*
 * Custom LinearLayout shown before a search: it inflates and binds its own views, then fills
 * sections for hot games, guess-you-like keywords, search history and a three-page bottom pager.
 * show() must run first, since it stores the activity that requests, image loads and dialogs use,
 * then starts the hot-search and bottom-tab requests and draws history. Network callbacks store
 * the hot lists in fields that the tag adapters read live, and the refresh buttons shuffle those
 * lists and re-set the adapters. History comes from the local DAO in two forms, each of which
 * redraws the other when cleared.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.bean.BeanClassifyCate;
import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.cwbgamebox.bean.SearchBottomTabData;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGridAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.search.SearchBeforeBottomPagerAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotClassicAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotCollectAdapter;
import com.a3733.gamebox.ui.game.search.SearchBeforeHotGameAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.DaoManager;
import app.account.PreferenceStore;
import app.api.HttpCallback;
import api.GameApi;
import image.ImageLoader;

import util.DensityUtil;
import util.DialogUtil;

import common.CollectionUtils;

public class SearchTagLayout extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutHot)
    LinearLayout layoutHot;
    @BindView(R.id.tagGuessLike)
    TagGroup tagGuessLike;
    @BindView(R.id.layoutHotGame)
    LinearLayout layoutHotGame;
    @BindView(R.id.tagHotGame)
    TagGroup tagHotGame;
    @BindView(R.id.tagHistory)
    TagGroup tagHistory;
    @BindView(R.id.tagHistoryRecord)
    TagGroup tagHistoryRecord;
    @BindView(R.id.layoutSearchLike)
    View layoutSearchLike;
    @BindView(R.id.layoutHistory)
    LinearLayout layoutHistory;
    @BindView(R.id.layoutHistoryRecord)
    LinearLayout layoutHistoryRecord;
    @BindView(R.id.btnClearHistory)
    ImageView btnClearHistory;
    @BindView(R.id.btnClearHistoryRecord)
    View btnClearHistoryRecord;
    @BindView(R.id.tvLoading)
    View tvLoading;
    @BindView(R.id.bottomTabLayout)
    TabLayout bottomTabLayout;
    @BindView(R.id.bottomViewPager)
    ViewPager bottomViewPager;

    /**
     * Page number for the game grid; loadGameGrid resets it to 1 before the first request.
     */
    public int page;

    /**
     * Set only by show(); it stays null until then, and every request, image load and dialog below
     * uses it.
     */
    public AppCompatActivity activity;
    public GameGridAdapter gameGridAdapter;
    public LBeanSearchHistoryDao historyDao;
    public TagGroup.OnTagClickListener tagListener2;
    /**
     * show() also passes this listener to loadHotSearch, so guess-you-like taps are reported here
     * too.
     */
    public TagGroup.OnTagClickListener historyTagListener; // 历史标签点击监听

    /**
     * Filled by loadHotSearch and read live by the hot-game adapter and GuessLikeTagAdapter; the
     * refresh buttons shuffle both lists in place.
     */
    public List<BeanHotSearch.HotSearchGame> hotSearchGames;
    public List<BeanHotSearch.HotSearch> hotSearchKeywords;

    /**
     * Field initializers run after the super constructor and before initView, so getResources()
     * already works here; CateThemeTagAdapter reads both colors.
     */
    public int tagBgColor = getResources().getColor(R.color.color_F7F7F7);
    public int tagTextColor = getResources().getColor(R.color.color_232323);

    /**
     * Guards showBottomTabs so the pages and tabs are built only once, even if the data arrives
     * again.
     */
    public boolean bottomTabsLoaded;

    /**
     * Both adapters are kept so the refresh buttons can set the same adapter again after shuffling
     * its source list.
     */
    public TagGroup.TagAdapter2 guessLikeTagAdapter;
    public TagGroup.TagAdapter2 hotGameTagAdapter;

    public SearchTagLayout(Context context) {
        this(context, null);
    }

    public SearchTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors all chain to this one, so every instance inflates and binds its views
     * here.
     */
    public SearchTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflating into this layout returns this layout, so bind fills the annotated fields and
        // registers the click handler; the fields are unusable before this.
        View view = inflate(getContext(), R.layout.view_search_tag, this);
        ButterKnife.bind(view);

        historyDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    /**
     * Builds one ranked hot-game row. The rank is position + 1, so position 0 shows 1. Only
     * positions 0, 1 and 2 get their own rank colors; later rows keep the layout's color.
     */
    public final View createHotGameView(BeanHotSearch.HotSearchGame game, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_game_hot_search, this, false);

        TextView tv_order = view.findViewById(R.id.tv_order);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);

        // This uses the activity, so show() must have run before the hot-game adapter asks for
        // views.
        ImageLoader.loadUrlDefault(activity, game.getTitlepic(), ivIcon);
        tvTitle.setText(game.getTitle());
        tv_order.setText(String.valueOf(position + 1));

        if (position == 0) {
            tv_order.setTextColor(activity.getResources().getColor(R.color.color_ff4614));
        } else if (position == 1) {
            tv_order.setTextColor(activity.getResources().getColor(R.color.color_fb7e24));
        } else if (position == 2) {
            tv_order.setTextColor(activity.getResources().getColor(R.color.color_ffc03f));
        }

        // A tap opens the game's detail page with its id as a string and its class id. Taps within
        // 500 ms of the last accepted one are dropped.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, String.valueOf(game.getId()), game.getClassid());
                    }
                });

        return view;
    }

    /**
     * Builds one history row. Tapping the row passes its stored search key to the listener. Its
     * delete button removes that record and rebuilds the list through showHistory, which queries
     * the DAO again.
     */
    public final View createHistoryItemView(TagGroup.OnTagClickListener listener, final LBeanSearchHistory history) {
        View view = inflate(getContext(), R.layout.item_search_history_new, null);

        TextView tvHistory = view.findViewById(R.id.tvHistory);
        tvHistory.setText(history.getSearchKey());

        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onTagClick(view, history.getSearchKey());
                        }
                    }
                });

        RxView.clicks(view.findViewById(R.id.btnDel))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        historyDao.delete(history);
                        showHistory();
                    }
                });

        return view;
    }

    /**
     * The footer sits after the history rows. Tapping it clicks btnClearHistory in code, so it
     * opens the same clear-history confirmation that showHistory subscribes.
     */
    private View getHistoryFooterView() {
        View view = inflate(getContext(), R.layout.item_search_history_footer, null);
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        btnClearHistory.performClick();
                    }
                });
        return view;
    }

    /**
     * Builds a rounded history chip with fixed padding, 12 sp text and a fixed text color. A tap
     * passes the search key to the listener if one is given.
     */
    public final View createHistoryTagView(TagGroup.OnTagClickListener listener, LBeanSearchHistory history) {
        int paddingVertical = DensityUtil.dp2px(7f);
        int paddingHorizontal = DensityUtil.dp2px(11f);
        int colorTagText = Color.parseColor("#444444");

        RadiusTextView view = new RadiusTextView(getContext());
        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        view.setRadius(DensityUtil.dp2px(16f));
        view.setTextSize(12);
        view.setText(history.getSearchKey());
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_search_history));
        view.setTextColor(colorTagText);

        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onTagClick(view, history.getSearchKey());
                        }
                    }
                });

        return view;
    }

    /**
     * Requests one page of games. On success it shows the section and adds the list, passing true
     * as the flag only for page 1. Failures are ignored and leave the grid as it was.
     */
    public final void loadSearchGames(final int page) {
        GameApi.getInstance().searchGames(activity, page,
                new HttpCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList bean) {
                        layoutSearchLike.setVisibility(View.VISIBLE);
                        List<BeanGame> list = bean.getData().getList();
                        gameGridAdapter.addItems(list, page == 1);
                    }

                    @Override
                    public void onNg(int code, String message) {
                    }
                });
    }

    /**
     * Requests hot games and hot keywords. The result is used only when the game list is non-null;
     * both lists are then stored before showHotGames and loadGuessLike read them. A null game list
     * or a failure leaves both sections unchanged.
     */
    public final void loadHotSearch(TagGroup.OnTagClickListener listener) {
        GameApi.getInstance().getHotSearch(activity,
                new HttpCallback<BeanHotSearch>() {
                    @Override
                    public void onOk(BeanHotSearch bean) {
                        if (bean.getData().getHot_search_game() != null) {
                            hotSearchGames = bean.getData().getHot_search_game();
                            hotSearchKeywords = bean.getData().getHot_search();
                            showHotGames();
                            loadGuessLike(listener);
                        }
                    }

                    @Override
                    public void onNg(int code, String message) {
                    }
                });
    }

    /**
     * Builds the three bottom pages once: page 0 lists games, page 1 categories and page 2
     * collections. Each page is a vertical RecyclerView with its own card background.
     */
    public final void showBottomTabs(SearchBottomTabData.Data data) {
        if (bottomTabsLoaded) {
            return;
        }

        bottomTabsLoaded = true;

        List<View> pageViews = new ArrayList<>();
        // Three pages are always built here, even when some of their lists are empty.
        for (int i = 0; i < 3; i++) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_recycleview, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setNestedScrollingEnabled(false);
            pageViews.add(view);
            switch (i) {
                case 0: {
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card1);
                    HMBaseAdapter<BeanGame> adapter = new SearchBeforeHotGameAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(data.getGame_list(), true);
                    break;
                }
                case 1: {
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card2);
                    HMBaseAdapter<BeanClassifyCate.Item> adapter = new SearchBeforeHotClassicAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(data.getCate_list(), true);
                    break;
                }
                case 2: {
                    view.setBackgroundResource(R.drawable.shape_search_bottom_card3);
                    HMBaseAdapter<BeanClassifyCate.Item> adapter = new SearchBeforeHotCollectAdapter(activity);
                    recyclerView.setAdapter(adapter);
                    adapter.addItems(data.getCollect_list(), true);
                    break;
                }
            }
        }

        SearchBeforeBottomPagerAdapter adapter = new SearchBeforeBottomPagerAdapter(pageViews,
                activity.getResources().getStringArray(R.array.search_before_bottom_tabs));
        bottomViewPager.setPageMargin(DensityUtil.dp2px(10f));
        // A limit of 2 keeps all three pages alive, because ViewPager keeps up to two pages on
        // each side of the current one.
        bottomViewPager.setOffscreenPageLimit(2);
        bottomViewPager.setAdapter(adapter);
        // Tabs are added by hand, one per page title, so the two listeners below are what keep the
        // tab and the page in step.
        for (int i = 0; i < adapter.getCount(); i++) {
            bottomTabLayout.addTab(bottomTabLayout.newTab().setText(adapter.getPageTitle(i)));
        }

        // The tab bar is hidden only when the adapter reports at most one page.
        bottomTabLayout.setVisibility(adapter.getCount() <= 1 ? GONE : VISIBLE);
        // Swiping selects the matching tab, and choosing a tab moves the pager through the
        // listener below.
        bottomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomTabLayout.getTabAt(position).select();
            }
        });
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                bottomViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * CateNavCallback fills the same tagGuessLike group and layoutHot section as loadGuessLike, so
     * whichever result is applied last decides what that section shows.
     */
    public final void loadCateNav(TagGroup.OnTagClickListener listener) {
        GameApi.getInstance().getHotKeyList(activity, new CateNavCallback(this, listener));
    }

    /**
     * The section is hidden whenever custom recommendations are off in preferences, whatever the
     * data. Otherwise it is shown only when hotSearchKeywords has entries.
     */
    public final void loadGuessLike(TagGroup.OnTagClickListener listener) {
        if (!PreferenceStore.getInstance().isCustomRecommend()) {
            layoutHot.setVisibility(GONE);
            return;
        }
        if (CollectionUtils.isEmpty(hotSearchKeywords)) { // 数据为空时，保证不占位置
            layoutHot.setVisibility(GONE);
        } else {
            layoutHot.setVisibility(VISIBLE);
            guessLikeTagAdapter = new GuessLikeTagAdapter(this, listener);
            tagGuessLike.setTagAdapter(guessLikeTagAdapter);
        }
    }

    /**
     * Sets up a two-column vertical grid with a new adapter and loads page 1. page is reset first
     * so the first request is treated as page 1.
     */
    @Deprecated
    public final void loadGameGrid() {
        page = 1;

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        gameGridAdapter = new GameGridAdapter(activity);
        recyclerView.setAdapter(gameGridAdapter);

        loadSearchGames(page);
    }

    /**
     * The loading text shows until the bottom-tab request returns, whether it succeeds or fails.
     * On success, a null body hides the tab bar and pager; otherwise showBottomTabs builds them.
     * On failure only the loading text is hidden.
     */
    public final void loadBottomTabData() {
        tvLoading.setVisibility(VISIBLE);

        GameApi.getInstance().getSearchHotData(activity,
                new HttpCallback<SearchBottomTabData>() {
                    @Override
                    public void onOk(SearchBottomTabData data) {
                        tvLoading.setVisibility(GONE);

                        if (data == null || data.getData() == null) {
                            bottomTabLayout.setVisibility(GONE);
                            bottomViewPager.setVisibility(GONE);
                        } else {
                            // The bar and pager are hidden only when all three lists are empty;
                            // one list with entries is enough to show all three pages.
                            if (CollectionUtils.isEmpty(data.getData().getCate_list()) &&
                                    CollectionUtils.isEmpty(data.getData().getCollect_list()) &&
                                    CollectionUtils.isEmpty(data.getData().getGame_list())) {
                                bottomTabLayout.setVisibility(GONE);
                                bottomViewPager.setVisibility(GONE);
                            } else {
                                bottomTabLayout.setVisibility(VISIBLE);
                                bottomViewPager.setVisibility(VISIBLE);
                                showBottomTabs(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String message) {
                        tvLoading.setVisibility(GONE);
                    }
                });
    }

    /**
     * Returns early while hotSearchGames is still null. This is the case when show() calls it
     * before the hot-search request returns; loadHotSearch calls it again with data.
     */
    public final void showHotGames() {
        if (hotSearchGames == null) {
            return;
        }

        if (CollectionUtils.isEmpty(hotSearchGames)) {
            layoutHotGame.setVisibility(GONE);
        } else {
            // The adapter reads hotSearchGames on every call, so shuffling the field and setting
            // this adapter again reorders the rows.
            hotGameTagAdapter = new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    // Caps the rows at eight: 12 games show 8, and 5 games show 5.
                    return hotSearchGames.size() <= 8 ? hotSearchGames.size() : 8;
                }

                @Override
                public View getView(String s, int position) {
                    return createHotGameView(hotSearchGames.get(position), position);
                }
            };
            tagHotGame.setTagAdapter(hotGameTagAdapter);
        }
    }

    /**
     * Rebuilds the history list from the newest ten records plus a footer. When there are no
     * records it hides the list and the clear button and removes the old views.
     */
    public final void showHistory() {
        final List<LBeanSearchHistory> list = queryHistoryList();
        if (CollectionUtils.isEmpty(list)) {
            layoutHistory.setVisibility(GONE);
            btnClearHistory.setVisibility(GONE);
            tagHistory.removeAllViews();
        } else {
            layoutHistory.setVisibility(VISIBLE);
            btnClearHistory.setVisibility(View.VISIBLE);

            final int count = list.size();

            tagHistory.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    // One extra slot holds the footer. With 3 records, positions 0 to 2 are rows
                    // and position 3 is the footer.
                    return count + 1;
                }

                @Override
                public View getView(String s, int position) {
                    // 最后一项为清空历史的底部按钮
                    if (position == count) {
                        return getHistoryFooterView();
                    } else {
                        return createHistoryItemView(historyTagListener, list.get(position));
                    }
                }
            });

            // Confirming deletes every record, empties this list and calls showHistoryRecord,
            // which then finds no records and hides the chip section.
            RxView.clicks(btnClearHistory).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            DialogUtil.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    historyDao.deleteAll();
                                    tagHistory.removeAllViews();
                                    showHistoryRecord();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Draws the same newest-ten records as rounded chips. Its own clear button empties the DAO,
     * hides this section and calls showHistory, which then hides the other list as well.
     */
    public final void showHistoryRecord() {
        final List<LBeanSearchHistory> list = queryHistoryList();
        if (CollectionUtils.isEmpty(list)) {
            layoutHistoryRecord.setVisibility(GONE);
            tagHistoryRecord.removeAllViews();
        } else {
            layoutHistoryRecord.setVisibility(VISIBLE);
            tagHistoryRecord.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public View getView(String s, int position) {
                    return createHistoryTagView(historyTagListener, list.get(position));
                }
            });

            RxView.clicks(btnClearHistoryRecord).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            DialogUtil.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    historyDao.deleteAll();
                                    tagHistoryRecord.removeAllViews();
                                    layoutHistoryRecord.setVisibility(GONE);
                                    showHistory();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Each refresh button shuffles its source list in place and sets the existing adapter again,
     * so the tag group rebuilds its views in the new order. For hot games, only the first eight
     * after the shuffle are shown.
     */
    @OnClick({R.id.ll_guess_like_refresh, R.id.ll_refresh})
    public void onButterClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guess_like_refresh: {
                if (hotSearchKeywords != null) {
                    Collections.shuffle(hotSearchKeywords); // 打乱列表数据
                }
                if (guessLikeTagAdapter != null) {
                    tagGuessLike.setTagAdapter(guessLikeTagAdapter);
                }
                break;
            }
            case R.id.ll_refresh: {
                if (hotSearchGames != null) {
                    Collections.shuffle(hotSearchGames); // 打乱列表数据
                }
                if (hotGameTagAdapter != null) {
                    tagHotGame.setTagAdapter(hotGameTagAdapter);
                }
                break;
            }
        }
    }

    /**
     * Largest height this layout has had across layout passes; it only ever grows.
     */
    public int maxHeight;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = b - t;
        if (height > maxHeight) {
            maxHeight = height;
        }
    }

    /**
     * Returns the newest records first by update time, at most ten of them.
     */
    public List<LBeanSearchHistory> queryHistoryList() {
        return historyDao.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt)
                .limit(10)
                .list();
    }

    /**
     * Releases the grid adapter only if loadGameGrid has created it.
     */
    public void release() {
        if (gameGridAdapter != null) {
            gameGridAdapter.release();
        }
    }

    /**
     * The activity and both listeners must be stored before the loads below, which use them.
     */
    public void show(AppCompatActivity activity, TagGroup.OnTagClickListener tagListener,
                     TagGroup.OnTagClickListener historyTagListener) {
        this.activity = activity;
        this.tagListener2 = tagListener;
        this.historyTagListener = historyTagListener;
        setVisibility(VISIBLE);

        // historyTagListener, not tagListener, is passed here, so guess-you-like taps reach the
        // history listener.
        loadHotSearch(historyTagListener);
        // Draws hot games only if a list is already stored. On the first show it returns early,
        // and loadHotSearch draws them once data arrives.
        showHotGames();
        showHistoryRecord();
        loadBottomTabData();
    }

}
