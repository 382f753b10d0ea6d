/*
 * Shows the make-gold tab: a paged list of apps from the integral-apps API, with a recent-download
 * row placed first on page 1. Each loaded page is submitted to MakeGoldManager. onRefresh records
 * the logged-in user id. When the tab becomes shown without a hidden-state change, the current
 * items are submitted again, and if a different user is now logged in the list reloads.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MakeGoldAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRecentDl;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.account.MakeGoldManager;
import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;

public class TabMakeGoldFragment extends BaseRecyclerFragment {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvNotice)
    TextView tvNotice;

    public MakeGoldAdapter adapter;
    /**
     * The user id at the last refresh while logged in; it stays null if no refresh ever happened
     * while logged in, which turns off the account-switch check.
     */
    public String cachedKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_gold;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new MakeGoldAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);
    }

    public void onLoadComplete() {
    }

    @Override
    public void onLoadMore() {
        // Serves both first load and paging, driven by the shared page counter, which advances
        // only on success.
        GameApi.getInstance().requestIntegralApps(mActivity, page, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList data) {
                // Responses arriving after the fragment is destroyed are dropped so no views are
                // touched.
                if (destroyed)
                    return;

                header.setVisibility(View.VISIBLE);

                JBeanGameList.DataBean dataBean = data.getData();
                String notice = dataBean.getNotice();
                if (!isEmpty(notice)) {
                    tvNotice.setText(notice);
                }

                List<BeanRecentDl> recentDlList = dataBean.getRecentDl();
                List<BeanGame> gameList = dataBean.getList();

                if (page == 1 && recentDlList != null && recentDlList.size() > 0) {
                    BeanGame recentDl = new BeanGame();
                    recentDl.setRecentDlAndViewType(recentDlList);
                    // The recent-download row is placed ahead of the games on page 1 only.
                    gameList.add(0, recentDl);
                }

                // Page 1 replaces the adapter contents; later pages append.
                adapter.addItems(gameList, page == 1);
                // A page with fewer than 20 items counts as the last. On page 1 the
                // recent-download row counts, so 19 games plus that row still report more.
                recyclerView.onOk(gameList.size() >= 20, data.getMsg());

                // The submitted list includes the synthetic recent-download row on page 1.
                MakeGoldManager.getInstance().submitMakeGold(mActivity, gameList);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed)
                    return;

                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (UserSession.getInstance().isLoggedIn()) {
            // When logged out, the previous id is kept.
            cachedKey = UserSession.getInstance().getUserId();
        }
        page = 1;
        onLoadMore();
    }

    @Override
    public void onShownChanged(boolean shown, boolean hiddenChanged) {
        super.onShownChanged(shown, hiddenChanged);
        if (shown) {
            // The resubmit and account check run only when the tab is shown without its hidden
            // state changing.
            if (!hiddenChanged) {
                if (UserSession.getInstance().isLoggedIn()) {
                    MakeGoldManager.getInstance().submitMakeGold(mActivity, adapter.getItems());
                    // 账户切换
                    if (cachedKey != null && !cachedKey.equals(UserSession.getInstance().getUserId())) {
                        onRefresh();
                    }
                }
            }
        }
    }

}
