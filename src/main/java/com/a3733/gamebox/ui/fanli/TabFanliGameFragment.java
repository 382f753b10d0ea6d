/*
 * Lists games eligible for rebates, with search. Locally scanned SDK games from GameScanner are
 * combined with the server's paged rebate game list. Every edit in the search box restarts at page
 * 1. The loading flag and delayedRefresh keep only one request running at a time and re-request
 * once it ends if the text has changed since. The search box takes focus 500 ms after the view is
 * created.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.FanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import app.util.GameScanner;

import util.ActivityLauncher;

public class TabFanliGameFragment extends BaseRecyclerFragment {

    @BindView(R.id.etSearch)
    EditText etSearch;
    public FanliAdapter adapter;

    /**
     * Scanned once when the view is created; shown only on page 1 with no search text.
     */
    public List<BeanGame> games;
    /**
     * The text of the latest request, which delayedRefresh compares with the current input.
     */
    public String keyword;
    /**
     * True while a list request is running; both callbacks clear it unless the fragment is
     * destroyed.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fanli_game;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new FanliAdapter(mActivity);
        games = GameScanner.scanSdkGames(mActivity);

        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change, including clearing the text, reloads from page 1.
                onRefresh();
            }
        });

        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed focus is skipped if the fragment or its activity has gone in the
                // meantime.
                if (destroyed || ActivityLauncher.isFinishing(mActivity))
                    return;

                if (etSearch != null) {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    etSearch.requestFocus();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        // While a request is running, a new one is not started; delayedRefresh checks the text
        // again later.
        if (loading) {
            delayedRefresh();
            return;
        }

        loading = true;

        // The search text is recorded when the request is made, so a reply is matched to the text
        // that produced it.
        keyword = getInputText(etSearch);

        GameApi.getInstance().requestRebateGameList(mActivity, page, keyword, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList data) {
                if (destroyed)
                    return;

                // On page 1 with local games and no keyword, the local games replace the list and
                // the server items are appended after them. With a keyword, the server items alone
                // replace it. Later pages always append.
                if (page == 1) {
                    if (games != null && !games.isEmpty() && isEmpty(keyword)) {
                        adapter.addItems(games, true);
                    }
                }
                loading = false;
                List<BeanGame> items = data.getData().getList();
                if (items != null) {
                    // Auto-scroll to top is only turned on when the page brought items.
                    recyclerView.setAutoScrollToTop(!items.isEmpty());
                    if (page == 1) {
                        if (games != null && !games.isEmpty()) {
                            adapter.addItems(items, !isEmpty(keyword));
                        } else {
                            adapter.addItems(items, page == 1);
                        }
                    } else {
                        adapter.addItems(items, page == 1);
                    }
                    recyclerView.onOk(items.size() > 0, null);
                } else {
                    // A reply with no list is reported as a failure with code -1.
                    recyclerView.onNg(-1, null);
                }
                // The page advances after every successful reply, even one with no list.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed)
                    return;

                loading = false;
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void delayedRefresh() {
        if (destroyed) return;
        // For example, if "ab" is loading and the user types "abc", this check sees a different
        // text and waits until loading ends, then refreshes with "abc".
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed)
                    return;

                String text = getInputText(etSearch);
                // Retries only for text (including empty) that differs from the last requested
                // keyword, polling every 300 ms while busy.
                if (isEmpty(text) ? !isEmpty(keyword) : !text.equals(keyword)) {
                    if (loading) {
                        delayedRefresh();
                    } else {
                        onRefresh();
                    }
                }
            }
        }, 300);
    }

}
