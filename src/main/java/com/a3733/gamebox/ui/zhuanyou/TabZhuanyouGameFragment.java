/*
 * Searches games by the text in the search box and pages the results into a recycler list. Every
 * text edit triggers a refresh, which resets page to 1 and calls loadGames. loadGames sends one
 * request at a time, guarded by the loading flag, and records the text it sent as keyword. An edit
 * made while a request is running goes to scheduleSearch, which checks every 300 ms until the
 * request ends. It then refreshes only if the box no longer matches keyword.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuanyouGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class TabZhuanyouGameFragment extends BaseRecyclerFragment implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    public ZhuanyouGameAdapter adapter;

    /**
     * Text sent with the latest request; scheduleSearch compares the box against it to skip repeat
     * searches.
     */
    public String keyword;
    /**
     * True from sending a request until its onOk or onNg runs; while set, loadGames defers to
     * scheduleSearch instead of sending.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_form_into;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        etSearch.addTextChangedListener(this);
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
            }
        }, 500);

        adapter = new ZhuanyouGameAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Re-checks the search text after a short delay; retries while a request is still running
    public final void scheduleSearch() {
        if (destroyed) return;
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;

                String s = getInputText(etSearch);
                // Text matching the keyword of the last request sent (both blank counts as equal)
                // means that search already ran, so nothing is queued.
                if (isEmpty(s) ? isEmpty(keyword) : s.equals(keyword)) {
                    return;
                }
                if (loading) {
                    scheduleSearch();
                } else {
                    onRefresh();
                }
            }
        }, 300);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit refreshes at once; if a request is in flight, loadGames turns this into a
        // deferred check.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // A load-more made while a request runs also goes through scheduleSearch, which drops it
        // when the text has not changed.
        loadGames();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    public final void loadGames() {
        if (loading) {
            scheduleSearch();
            return;
        }
        loading = true;

        keyword = getInputText(etSearch);

        GameApi.getInstance().searchGameList(mActivity, page, keyword, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                if (destroyed) return;

                loading =false;

                List<BeanGame> data = jBean.getData().getList();
                // Page 1 replaces the list and later pages append; page then advances so the next
                // load-more asks for the following one, e.g. after page 1 loads, page becomes 2.
                adapter.addItems(data, page==1);

                page++;
                // The first argument is whether this page returned any items.
                recyclerView.onOk(data.size() > 0, jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;

                loading = false;
                recyclerView.onNg(code, msg);
            }
        });


    }

}
