/*
 * Shows paged game search results for the keyword in the host PublishSearchActivity's search box.
 * It never loads on its own. Loads come from a SearchKeywordEvent over RxBus, from pull-to-refresh
 * and load-more, or from becoming visible after an event arrived while it was hidden. loadPage
 * reads the query from the activity's etSearch, sends a short source code with it and moves the
 * page counter forward on each success. The RxBus subscription lives from onViewCreated until
 * onDestroyView.
 */
package com.a3733.gamebox.ui.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.PublishSearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.api.HttpCallback;

import bus.RxBus;

public class PublishSearchResultFragment extends BaseRecyclerFragment {

    public static final String SEARCH_TYPE = "search_type";

    /**
     * Set in readArguments only when the host is PublishSearchActivity; loadPage reads etSearch
     * through it.
     */
    public PublishSearchActivity activity;
    public PublishSearchResultGameAdapter gameAdapter;
    /**
     * Decided on page 1 only and kept for the later pages.
     */
    public boolean showWishFooter;
    public String searchType;
    public Disposable subscription;
    /**
     * Marks an event that arrived while this fragment was hidden; onShownChanged replays it and
     * loadPage clears it.
     */
    public boolean pendingRefresh;

    /**
     * Same string as PublishSearchActivity.HAS_DRAFT.
     */
    public static String hasDraftKey = "isHasDraft";
    public boolean hasDraft;
    public static PublishSearchResultFragment newInstance(String searchType, boolean hasDraft) {
        PublishSearchResultFragment fragment = new PublishSearchResultFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_TYPE, searchType);
        args.putBoolean(hasDraftKey, hasDraft);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);

        // Only search type "1" creates gameAdapter; for any other type it stays null, which is why
        // reloadGames checks it.
        switch (searchType) {
            case "1":
                gameAdapter = new PublishSearchResultGameAdapter(mActivity, hasDraft);
                recyclerView.setAdapter(gameAdapter);
                setupEmptyView();
                break;
        }

        subscription = RxBus.getInstance()
                .toObservable(PublishSearchActivity.SearchKeywordEvent.class)
                .subscribe(new Consumer<PublishSearchActivity.SearchKeywordEvent>() {
                    @Override
                    public void accept(@NonNull PublishSearchActivity.SearchKeywordEvent event) throws Exception {
                        // A visible fragment reloads at once; a hidden one only marks itself to
                        // reload when shown.
                        if (isShown()) {
                            reloadGames(event.getKeyword());
                        } else {
                            pendingRefresh = true;
                        }
                    }
                });
    }

    @Override
    public void readArguments() {
        if (mActivity instanceof PublishSearchActivity) {
            activity = (PublishSearchActivity) mActivity;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getString(SEARCH_TYPE);
            hasDraft = arguments.getBoolean(hasDraftKey);
        }
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // The first load waits for a submitted keyword, not for the fragment to be created.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops keyword events from reaching a destroyed view.
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Refresh, load-more ("5") and a deferred reload ("6") each pass their own source code,
        // apart from the "1" sent on submit.
        reloadGames("4");
    }

    @Override
    public void onLoadMore() {
        loadPage(page, "5");
    }

    public final void loadPage(int page, String from) {
        pendingRefresh = false;
        String etSearch = getInputText(activity.etSearch);
        GameApi.getInstance().searchIndex(searchType, etSearch, from, 1, "", page, mActivity, new HttpCallback<JBeanSearchIndex>() {
            @Override
            public void onOk(JBeanSearchIndex jBeanIndex) {
                JBeanSearchIndex.DataBean data = jBeanIndex.getData();
                data.getGameCate();
                switch (searchType) {
                    case "1":
                        List<BeanGame> gameList = data.getGameList();
                        int size = gameList != null ? gameList.size() : 0;
                        if (page == 1) {
                            // Example for page 1: with 20 games, a placeholder of view type 111
                            // goes in at index 9, so it becomes the 10th row, and the wish footer
                            // is turned off. With 8 games nothing is inserted and the footer is
                            // shown.
                            if (size > 10) {
                                showWishFooter = false;
                                BeanGame wish = new BeanGame();
                                wish.setViewType(111);
                                gameList.add(9, wish);
                            } else {
                                showWishFooter = true;
                            }
                        }
                        gameAdapter.setShowWishFooter(showWishFooter);
                        gameAdapter.addItems(gameList, page == 1);
                        // size was taken before the insert, so a full page of 20 still signals
                        // that more pages may follow.
                        recyclerView.onOk(size >= 20, jBeanIndex.getMsg());
                        break;
                    default:
                        recyclerView.onOk(false, jBeanIndex.getMsg());
                        break;
                }
                // The counter moves forward after every successful response, including the default
                // branch.
                PublishSearchResultFragment.this.page += 1;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void reloadGames(String from) {
        // Starts again from page 1 with an empty list before the request goes out.
        page = 1;
        emptyLayout.startLoading(true);
        if (gameAdapter != null) {
            gameAdapter.clear();
        }
        loadPage(page, from);
    }


    @Override
    public void onShownChanged(boolean shown, boolean willShow) {
        super.onShownChanged(shown, willShow);
        if (shown && pendingRefresh) {
            reloadGames("6");
        }
    }

    public final void setupEmptyView() {
        View headerView = View.inflate(getContext(), R.layout.layout_search_empty, null);
        TextView tvEmptyMsg = headerView.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = headerView.findViewById(R.id.btnMakeWish);
        emptyLayout.setEmptyView(headerView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String emptyMsg) {
                tvEmptyMsg.setText(emptyMsg);
            }

            @Override
            public void onError(String errorMsg) {
                tvEmptyMsg.setText(errorMsg);
            }
        });
        // Relies on setEmptyView having given the view layout params; a view inflated with a null
        // parent has none.
        headerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerView.requestLayout();

        // The wish button ignores repeat clicks within 500 ms and opens MakeWishActivity.
        RxView.clicks(btnMakeWish)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MakeWishActivity.start(getContext());
                    }
                });
    }


}
