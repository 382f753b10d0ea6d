/*
 * Lets the user pick a rebate game by merging games scanned from the device with a paged,
 * searchable server list. Each edit of the search box calls onRefresh, which resets page to 1 and
 * calls loadGames. loadGames and scheduleSearch share the loading flag and searchKey, so while a
 * request runs, new requests are not sent but are rechecked every 300 ms.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.FanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import app.util.GameScanner;

public class ChooseGameActivity extends BaseRecyclerActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;

    public FanliAdapter adapter;
    public List<BeanGame> gameList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_choose_game;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FanliAdapter(mActivity);
        // Scanned once here and reused for the first page of every blank search.
        gameList = GameScanner.scanSdkGames(mActivity);
        adapter.setChooseMode(true);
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
                // Clearing the box also reloads from page 1.
                onRefresh();
            }

        });

        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The focus request runs 500 ms later, when the bound field may already be unset.
                if (etSearch == null) return ;
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
            }
        }, 500);
    }

    public String searchKey;

    // Re-checks the search text after a short delay, waiting while a request is still running
    public final void scheduleSearch() {
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = getInputText(etSearch);
                // Text equal to the last sent key (both blank counts as equal) needs no new request,
                // which also stops the retry chain.
                if (isEmpty(text) ? isEmpty(searchKey) : text.equals(searchKey)) return ;
                if (loading) {
                    scheduleSearch();
                    return ;
                }

                onRefresh();
            }
        }, 300);
    }

    public boolean loading;
    /**
     * Example: the user types "ab" while a blank search is loading, so this call only schedules a
     * check. 300 ms later the box still differs from the sent key "" and loading is still true, so
     * the check repeats. Once onOk or onNg clears the flag, the next check calls onRefresh, which
     * sends "ab".
     */
    public final void loadGames() {
        if (loading) {
            scheduleSearch();
            return ;
        }
        loading = true;
        searchKey = getInputText(etSearch);
        GameApi.getInstance().requestRebateGameList(mActivity, page, searchKey, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jGameList) {
                loading = false;
                // On the first page of a blank search, the device games go in first with the flag
                // true. The server list below then goes in with false, the value later pages use.
                if (page == 1 && gameList != null && !gameList.isEmpty() && isEmpty(searchKey)) {
                    adapter.addItems(gameList, true);
                }
                
                List<BeanGame> list = jGameList.getData().getList();
                if (list != null) {
                    if (page == 1 && gameList != null && !gameList.isEmpty()) {
                        adapter.addItems(list, !isEmpty(searchKey));
                    } else {
                        adapter.addItems(list, page == 1);
                    }

                    recyclerView.onOk(list.size() > 0, null);
                } else {
                    // A missing list goes to the failure path with code -1, and page still
                    // advances below.
                    recyclerView.onNg(-1, null);
                }

                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                loading = false;
                recyclerView.onNg(code, msg);
            }

        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

}
