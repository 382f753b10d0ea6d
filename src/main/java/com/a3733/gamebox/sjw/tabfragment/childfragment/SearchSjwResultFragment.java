/*
 * Shows one tab of search results: gift cards when the type argument is "101", games for any other
 * type. It reloads when the search activity posts a KeywordHolder on the RxBus. If the tab is
 * hidden at that moment it only sets needRefresh, and onShownChanged picks that up later. Every
 * load goes through loadPage, which sends the search-box text, the tab type, a keyword code and
 * the page number, and advances page only after a success.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.adapter.GameSjwAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

import app.api.HttpCallback;

import api.GameApi;

/**
 * 搜索结果子 Fragment：type 为 101 时显示礼包，否则显示游戏。
 */
public class SearchSjwResultFragment extends BaseRecyclerFragment {

    public SearchSjwActivity activity;
    public String type;
    public GameSjwAdapter sjwAdapter;
    public GameGiftAdapter giftAdapter;
    public Disposable resultSubscription;
    /**
     * Set when a keyword event arrives while the tab is hidden. Cleared at the start of every
     * loadPage call.
     */
    public boolean needRefresh;

    public static SearchSjwResultFragment newInstance(String type) {
        SearchSjwResultFragment fragment = new SearchSjwResultFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // The cast ties this fragment to SearchSjwActivity, because loadPage reads its etSearch
        // field.
        activity = (SearchSjwActivity) mActivity;
        type = getArguments().getString("type");
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Only one of the two adapters is created and the other stays null, which is why
        // resetAndLoad null-checks both.
        switch (type) {
            default:
                sjwAdapter = new GameSjwAdapter(mActivity);
                recyclerView.setAdapter(sjwAdapter);
                break;
            case "101":
                giftAdapter = new GameGiftAdapter(mActivity);
                recyclerView.setAdapter(giftAdapter);
                break;
        }

        resultSubscription = RxBus.getInstance().toObservable(SearchSjwActivity.KeywordHolder.class)
                .subscribe(new Consumer<SearchSjwActivity.KeywordHolder>() {
                    @Override
                    public void accept(@NonNull SearchSjwActivity.KeywordHolder keywordHolder) throws Exception {
                        // For a hidden tab the posted keyword is dropped; the later reload in
                        // onShownChanged passes "6" instead.
                        if (isShown()) {
                            resetAndLoad(keywordHolder.getKeyword());
                        } else {
                            needRefresh = true;
                        }
                    }
                });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // The literals "4", "5" and "6" go into the keyword slot of searchIndex in place of a
        // keyword from a bus event.
        resetAndLoad("4");
    }

    @Override
    public void onLoadMore() {
        loadPage(page, "5");
    }

    public final void resetAndLoad(String keyword) {
        page = 1;
        emptyLayout.startLoading(true);
        if (sjwAdapter != null) sjwAdapter.clear();
        if (giftAdapter != null) giftAdapter.clear();
        loadPage(page, keyword);
    }

    /**
     * The page parameter shadows the field. It decides whether results replace the list (page 1)
     * or are appended, while the increment in onOk targets the field.
     */
    public final void loadPage(int page, String keyword) {
        needRefresh = false;
        String searchString = getInputText(activity.etSearch);
        GameApi.getInstance().searchIndex(type, searchString, keyword, page, mActivity, new HttpCallback<JBeanSearchIndex>() {
            @Override
            public void onOk(JBeanSearchIndex jBeanSearchIndex) {
                JBeanSearchIndex.DataBean data = jBeanSearchIndex.getData();
                // "101" fills the gift list; every other type fills the game list, matching the
                // adapter chosen in onViewCreated.
                switch (type) {
                    case "1":
                    default: {
                        List<BeanGame> gameList = data.getGameList();
                        int count = gameList != null ? gameList.size() : 0;
                        sjwAdapter.addItems(gameList, page == 1);
                        recyclerView.onOk(count > 0, jBeanSearchIndex.getMsg());
                        break;
                    }
                    case "101": {
                        List<BeanCard> list = data.getCardList();
                        int count = list != null ? list.size() : 0;
                        giftAdapter.addItems(list, page == 1);
                        recyclerView.onOk(count > 0, jBeanSearchIndex.getMsg());
                        break;
                    }
                }
                // Advanced only on success, so after a failure onLoadMore requests the same page
                // again. For example, after page 1 loads the field becomes 2.
                SearchSjwResultFragment.this.page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean animated) {
        super.onShownChanged(shown, animated);
        // Only a pending refresh triggers a reload; showing the tab again otherwise keeps its
        // results.
        if (shown && needRefresh) {
            resetAndLoad("6");
        }
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before the view is torn down, so later keyword events no
        // longer reach recyclerView or the adapters.
        RxBus.unsubscribe(resultSubscription);
        super.onDestroyView();
    }
}
