/*
 * Shows one tab of search results, whose kind is fixed by a type code passed in the fragment
 * arguments. onViewCreated picks the adapter and list layout for that code and subscribes to
 * SearchActivity.SearchEvent on RxBus: a visible tab reloads at once, while a hidden one sets
 * pendingRefresh and reloads when it is next shown. reload clears the adapters and resets page to
 * 1, then routes code "801" to loadCoupons and every other code to loadPage. Both loaders read the
 * keyword and filters from the hosting SearchActivity, append results to the active adapter,
 * advance page, and report to recyclerView whether more pages may follow. Video playback is paused
 * or resumed as visibility changes and released when the view is destroyed.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import api.GameApi;
import app.api.HttpCallback;
import app.util.VideoAutoPlayHelper;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.cwbgamebox.adapter.MoreCollectAdapter;
import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.cwbgamebox.adapter.UpGameSearchListAdapter;
import com.a3733.cwbgamebox.adapter.UpSearchOtherAdapter;
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsAdapter;
import com.a3733.gamebox.adapter.SearchGiftAdapter;
import com.a3733.gamebox.adapter.SearchResultVideoAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.jakewharton.rxbinding2.view.RxView;

import video.VideoPlayback;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.DensityUtil;


public class SearchResultFragment extends BaseRecyclerFragment {

    /**
     * Bundle key under which newInstance stores the type code and readArguments reads it back.
     */
    public static final String SEARCH_TYPE_KEY = "search_type";

    /**
     * Stays null unless the host activity is a SearchActivity; loadCoupons and loadPage
     * dereference it to read the keyword, order and size filter.
     */
    public SearchActivity searchActivity;

    /**
     * Only the adapter matching searchType is created in onViewCreated; the others stay null,
     * which is why reload and releaseVideo null-check each one.
     */
    public UpGameListAdapter upGameListAdapter;
    public SearchGiftAdapter searchGiftAdapter;
    public GameDetailNewsAdapter gameDetailNewsAdapter;
    public SearchResultVideoAdapter searchResultVideoAdapter;
    public UpSearchOtherAdapter upSearchOtherAdapter;
    public MoreCollectAdapter moreCollectAdapter;

    /**
     * RxBus subscription to search events, disposed in onDestroyView so a destroyed view no longer
     * reacts to new searches.
     */
    public Disposable searchDisposable;
    /**
     * Set when a search event arrives while this tab is hidden, so onShownChanged reloads it when
     * it is shown; loadPage clears it on each request.
     */
    public boolean pendingRefresh;
    /**
     * Set by loadPage on the first page of a game search: false when more than 10 games came back,
     * true otherwise.
     */
    public boolean pendingEmptyCheck;

    /**
     * Shows the server's empty message above the fallback list on a first page that has no real
     * results.
     */
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * Must be set by readArguments before onViewCreated, since a switch on a null String throws
     * NullPointerException.
     */
    public String searchType;

    public static SearchResultFragment newInstance(String searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_TYPE_KEY, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_search_result;
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Fully opaque white, alpha byte 0xFF.
        rootView.setBackgroundColor(0xFFFFFFFF);

        // Game, video and news codes install the search empty view; "101", "701" and "801" keep
        // the default one.
        switch (searchType) {
            case "1": // 游戏
            case "401":
            case "601":
                upGameListAdapter = new UpGameSearchListAdapter(mActivity);
                recyclerView.setAdapter(upGameListAdapter);
                showEmptyView();
                break;
            case "301": // 游戏视频
                searchResultVideoAdapter = new SearchResultVideoAdapter(mActivity);
                recyclerView.setAdapter(searchResultVideoAdapter);
                showEmptyView();

                // Lets the video list start playback for items as the user scrolls.
                VideoAutoPlayHelper.attachScrollAutoPlay(mActivity, recyclerView);
                break;
            case "101": // 激活码
                recyclerView.addItemDecoration(
                        new RecycleViewItemDecoration(
                                DensityUtil.dp2px(20), DensityUtil.dp2px(18), true));

                // The negative top padding pulls the list up by 6dp, and disabling clipToPadding
                // keeps items drawn in that padding area visible.
                recyclerView.setPadding(0, -DensityUtil.dp2px(6), 0, 0);
                recyclerView.setClipToPadding(false);
                searchGiftAdapter = new SearchGiftAdapter(mActivity, false);
                recyclerView.setAdapter(searchGiftAdapter);
                break;
            case "701":
                moreCollectAdapter = new MoreCollectAdapter(mActivity);
                recyclerView.setPadding(0, -DensityUtil.dp2px(6), 0, 0);
                recyclerView.setClipToPadding(false);
                // Two-column vertical staggered grid, so cards of different heights pack without
                // row gaps.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.addItemDecoration(
                        new RecycleViewItemDecoration(
                                DensityUtil.dp2px(14), DensityUtil.dp2px(19), true));
                recyclerView.setAdapter(moreCollectAdapter);
                break;
            case "201": // 游戏资讯
                gameDetailNewsAdapter = new GameDetailNewsAdapter(mActivity);
                recyclerView.setAdapter(gameDetailNewsAdapter);
                showEmptyView();
                break;
            case "801":
                upSearchOtherAdapter = new UpSearchOtherAdapter(mActivity);
                recyclerView.setAdapter(upSearchOtherAdapter);
                break;
        }
        searchDisposable = RxBus.getInstance().toObservable(SearchActivity.SearchEvent.class)
                .subscribe(new Consumer<SearchActivity.SearchEvent>() {
                    @Override
                    public void accept(@NonNull SearchActivity.SearchEvent event) throws Exception {
                        // A hidden tab does not fetch now; it defers the reload to onShownChanged
                        // through pendingRefresh.
                        if (isShown()) {
                            reload(event.getKeyword());
                        } else {
                            pendingRefresh = true;
                        }
                    }
                });
    }

    @Override
    public void readArguments() {
        if (mActivity instanceof SearchActivity) {
            searchActivity = (SearchActivity) mActivity;
        }

        Bundle args = getArguments();
        if (args != null) {
            searchType = args.getString(SEARCH_TYPE_KEY);
        }
    }

    /**
     * Returns the first entry of the first game whose type list is non-empty, skipping games with
     * null or empty lists. For games with types [] and ["a", "b"], the result is "a". Returns null
     * for a null or empty list, or when no game has any type.
     */
    public final String findFirstGameType(List<BeanGame> gameList) {
        if (gameList == null || gameList.isEmpty()) {
            return null;
        }
        for (BeanGame game : gameList) {
            List<String> types = game.getType();
            if (types != null && !types.isEmpty()) {
                return types.get(0);
            }
        }
        return null;
    }


    /**
     * Loads the coupon page numbered by the page field. On page 1 with no coupons, it shows the
     * server's fallback coupons and empty message instead. resultSize counts only the real
     * results, so if 0 coupons and 3 fallback items come back, the adapter shows 3 items but onOk
     * receives false and load-more stops.
     */
    public final void loadCoupons() {
        String key = getInputText(searchActivity.etSearch);
        GameApi.getInstance().getCouponList(mActivity, page,key, new HttpCallback<JBeanAllCoupon>() {
            @Override
            public void onOk(JBeanAllCoupon bean) {
                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = bean.getData().getList();
                int resultSize = (list != null ? list.size() : 0);
                if (page == 1 && resultSize == 0) {
                    list = new ArrayList<>();
                    if (bean.getData().getEmptyCouponList() != null && bean.getData().getEmptyCouponList().size() > 0)
                    {
                        list.addAll(bean.getData().getEmptyCouponList());
                    }

                    if (!TextUtils.isEmpty(bean.getData().getEmptyMsg())) {
                        tvEmptyHint.setText(bean.getData().getEmptyMsg());
                        tvEmptyHint.setVisibility(View.VISIBLE);
                    } else {
                        tvEmptyHint.setVisibility(View.GONE);
                    }
                } else {
                    tvEmptyHint.setVisibility(View.GONE);
                }

                upSearchOtherAdapter.setNoMoreTipVisible(true);
                // Passing true on page 1 replaces the adapter contents instead of appending.
                upSearchOtherAdapter.addItems(list, page == 1);
                // Advanced before onOk so the next onLoadMore requests the following page.
                page++;
                // Any non-empty page keeps load-more enabled; it stops only after a page comes
                // back empty.
                recyclerView.onOk(resultSize > 0 ? true : false, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Resets paging and clears whichever adapters exist before fetching page 1. refer is forwarded
     * to loadPage and not used on the coupon path.
     */
    public final void reload(String refer) {
        page = 1;
        // Puts the empty layout into its loading state until the callback reports through
        // recyclerView.
        emptyLayout.startLoading(true);
        if (upGameListAdapter != null) {
            upGameListAdapter.setNoMoreTipVisible(false);
            upGameListAdapter.clear();
        }
        if (searchGiftAdapter != null) {
            searchGiftAdapter.setNoMoreTipVisible(false);
            searchGiftAdapter.clear();
        }
        if (searchResultVideoAdapter != null) {
            searchResultVideoAdapter.clear();
        }
        if (gameDetailNewsAdapter != null) {
            gameDetailNewsAdapter.clear();
        }
        if (null != moreCollectAdapter) {
            moreCollectAdapter.setNoMoreTipVisible(false);
            moreCollectAdapter.clear();
        }
        if (null != upSearchOtherAdapter) {
            upSearchOtherAdapter.setNoMoreTipVisible(false);
            upSearchOtherAdapter.clear();
        }
        // 优惠券搜索走单独的接口
        if ("801".equals(searchType)) {
            loadCoupons();
        } else {
            loadPage(page, refer);
        }
    }

    /**
     * Callers pass the page field as pageIndex, so the two agree. The fallback checks test page,
     * while replace-versus-append uses pageIndex. On success page is advanced for every type code.
     */
    public final void loadPage(int pageIndex, String refer) {
        pendingRefresh = false;
        String key = getInputText(searchActivity.etSearch);
        int order = searchActivity.getOrder();
        String sizeId = searchActivity.getSizeId();
        GameApi.getInstance().searchIndex(searchType, key, refer, order, sizeId, pageIndex, mActivity, new HttpCallback<JBeanSearchIndex>() {
            @Override
            public void onOk(JBeanSearchIndex bean) {
                JBeanSearchIndex.DataBean data = bean.getData();
                //获取标签
                BeanGameCate gameCate = data.getGameCate();
                if (pageIndex == 1) {
                    // The tag category is taken only from the first page, so paging further does
                    // not change the tags shown in SearchActivity.
                    searchActivity.setSearchTag(gameCate);
                }

                switch (searchType) {
                    case "1": // 游戏
                    case "401":
                    case "601":
                        List<BeanGame> gameList = data.getGameList();
                        int gameListSize = (gameList != null ? gameList.size() : 0);
                        if (pageIndex == 1) {
                            if (gameListSize > 10) {
                                pendingEmptyCheck = false;
                                BeanGame adBean = new BeanGame();
                                adBean.setViewType(111);
                            } else {
                                pendingEmptyCheck = true;
                            }
                        }
                        // With no games on page 1, the fallback list and empty message from the
                        // server are shown, as in loadCoupons.
                        if (page == 1 && gameListSize == 0) {
                            gameList = new ArrayList<>();
                            if (bean.getData().getEmptyGameList() != null && bean.getData().getEmptyGameList().size() > 0) {
                                gameList.addAll(bean.getData().getEmptyGameList());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getEmptyMsg())) {
                                tvEmptyHint.setText(bean.getData().getEmptyMsg());
                                tvEmptyHint.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyHint.setVisibility(View.GONE);
                            }

                        } else {
                            tvEmptyHint.setVisibility(View.GONE);
                        }

                        upGameListAdapter.setNoMoreTipVisible(true);
                        upGameListAdapter.addItems(gameList, pageIndex == 1);
                        // Load-more stays enabled only for a full page of 20 or more games; a page
                        // of 19 ends paging.
                        recyclerView.onOk(gameListSize >= 20 ? true : false, "");
                        break;
                    case "101":
                        List<BeanCard> giftList = data.getCardList();
                        int giftListSize = (giftList != null ? giftList.size() : 0);
                        boolean isSearchEmpty = false;
                        // On an empty first page, fallback cards replace the real results.
                        // isSearchEmpty becomes true only when fallback cards were actually added,
                        // so the adapter knows it is showing fallback items.
                        if (page == 1 && giftListSize == 0) {
                            giftList = new ArrayList<>();
                            if (bean.getData().getEmptyCardList() != null && bean.getData().getEmptyCardList().size() > 0) {
                                giftList.addAll(bean.getData().getEmptyCardList());
                                isSearchEmpty = true;
                            }
                            if (!TextUtils.isEmpty(bean.getData().getEmptyMsg())) {
                                tvEmptyHint.setText(bean.getData().getEmptyMsg());
                                tvEmptyHint.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyHint.setVisibility(View.GONE);
                            }
                        } else {
                            tvEmptyHint.setVisibility(View.GONE);
                        }
                        searchGiftAdapter.setNoMoreTipVisible(true);
                        searchGiftAdapter.setSearchEmpty(isSearchEmpty);
                        searchGiftAdapter.addItems(giftList, pageIndex == 1);
                        recyclerView.onOk(giftListSize > 0 ? true : false, bean.getMsg());
                        break;
                    case "201": // 游戏资讯
                        List<BeanNews> newsList = data.getNewsList();
                        int newsListSize = (newsList != null ? newsList.size() : 0);
                        // News has no fallback path, so the list is handed to the adapter as
                        // returned, even when null.
                        gameDetailNewsAdapter.addItems(newsList, pageIndex == 1);
                        recyclerView.onOk(newsListSize > 0 ? true : false, bean.getMsg());
                        break;
                    case "301": // 游戏视频
                        List<BeanGame> list = data.getGameList();
                        int listSize = (list != null ? list.size() : 0);
                        searchResultVideoAdapter.addItems(list, pageIndex == 1);
                        // Like games, videos count as having more only when 20 or more items came
                        // back.
                        recyclerView.onOk(listSize >= 20 ? true : false, bean.getMsg());
                        break;
                    case "701":
                        List<BeanHomeCollect> collectList = data.getCollectList();
                        int collectListSize = (collectList != null ? collectList.size() : 0);

                        // Same empty-first-page fallback as for games, using the collection
                        // fallback list.
                        if (page == 1 && collectListSize == 0) {
                            collectList = new ArrayList<>();
                            if (bean.getData().getEmptyCollectList() != null && bean.getData().getEmptyCollectList().size() > 0)
                            {
                                collectList.addAll(bean.getData().getEmptyCollectList());
                            }

                            if (!TextUtils.isEmpty(bean.getData().getEmptyMsg())) {
                                tvEmptyHint.setText(bean.getData().getEmptyMsg());
                                tvEmptyHint.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyHint.setVisibility(View.GONE);
                            }
                        } else {
                            tvEmptyHint.setVisibility(View.GONE);
                        }

                        moreCollectAdapter.setNoMoreTipVisible(true);
                        moreCollectAdapter.addItems(collectList, pageIndex == 1);

                        recyclerView.onOk(collectListSize > 0 ? true : false, bean.getMsg());
                        break;
                    default:
                        // Unknown type codes report no further pages.
                        recyclerView.onOk(false, bean.getMsg());
                        break;
                }
                // Runs after any successful response, including the default branch.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Installs a custom empty view whose message text receives both empty and error messages, with
     * a button that opens MakeWishActivity.
     */
    @SuppressLint("CheckResult")
    public final void showEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.layout_search_empty, null);
        TextView tvEmptyMsg = emptyView.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = emptyView.findViewById(R.id.btnMakeWish);
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String msg) {
                tvEmptyMsg.setText(msg);
            }

            @Override
            public void onError(String msg) {
                tvEmptyMsg.setText(msg);
            }
        });

        // The view was inflated without a parent, so it has layout params only after setEmptyView
        // has placed it; running these lines first would dereference null.
        emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.requestLayout();

        // throttleFirst ignores further taps within 500 ms of one that was handled, so a double
        // tap opens a single MakeWishActivity.
        RxView.clicks(btnMakeWish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MakeWishActivity.start(getContext());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposes the search subscription before the view goes away, so events no longer call
        // reload on a destroyed view.
        RxBus.unsubscribe(searchDisposable);
        releaseVideo();
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // Coupons page through their own request; other types pass "5" as refer.
        if ("801".equals(searchType)) {
            loadCoupons();
        } else {
            loadPage(page, "5");
        }
    }

    @Override
    public void onRefresh() {
        //请求数据
        reload("4");
    }

    /**
     * Holds the value returned by VideoPlayback.setVideoPause, which is passed back on the next
     * call.
     */
    public boolean videoPaused = false;

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);
        if (shown) {
            // Showing the tab calls setVideoPause with true; hiding it calls with false.
            videoPaused = VideoPlayback.setVideoPause(true, videoPaused);

            if (pendingRefresh) {
                // A coupon tab shown other than by the user does not reload, and pendingRefresh
                // stays set for a later showing.
                if ("801".equals(searchType) && !fromUser) {
                    return;
                }
                reload("6");
            }
        } else {
            videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
        }
    }

    /**
     * Only the video search type has a video adapter, so for other types this does nothing.
     */
    public void releaseVideo() {
        if (searchResultVideoAdapter != null) {
            searchResultVideoAdapter.releaseVideo();
        }
    }

    /**
     * Makes the same pause call as hiding the tab, but only when this is the video search type.
     */
    public void setVideoPause() {
        if (searchResultVideoAdapter != null) {
            videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
        }
    }

}
