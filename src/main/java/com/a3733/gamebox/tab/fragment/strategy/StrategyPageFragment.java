/*
 * Shows one category's strategy list, fetched from the server 15 items per page for the category
 * and the info mode passed in the arguments. A refresh resets the page counter to 1 and loads that
 * page, and load-more fetches whatever page the counter holds. The counter moves forward only
 * after a successful response that carries a list.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class StrategyPageFragment extends BaseRecyclerFragment {

    public static final String TAB_BEAN = "tab_bean";

    // 是否攻略资讯
    public boolean isStrategyInfo;
    public int pageSize = 15;
    public JBeanStrategyCate.DataBean tabBean;

    public StrategyAdapter adapter;

    public static StrategyPageFragment newInstance(JBeanStrategyCate.DataBean tabBean, boolean isStrategyInfo) {
        Bundle args = new Bundle();
        StrategyPageFragment fragment = new StrategyPageFragment();
        args.putSerializable(TAB_BEAN, tabBean);
        args.putBoolean(StrategyTabFragment.IS_STRATEGY_INFO, isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new StrategyAdapter(mActivity, isStrategyInfo);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Must be non-null before loadPage runs, because its ID is read there.
        tabBean = (JBeanStrategyCate.DataBean) args.getSerializable(TAB_BEAN);
        isStrategyInfo = args.getBoolean(StrategyTabFragment.IS_STRATEGY_INFO, false);
    }

    public final void loadPage(int page) {
        GameApi.getInstance()
                .getStrategyList(mActivity, isStrategyInfo, tabBean.getId(), "", page, pageSize, new HttpCallback<JBeanStrategyList>() {
                    @Override
                    public void onOk(JBeanStrategyList jBeanStrategyList) {
                        JBeanStrategyList.DataBean data = jBeanStrategyList.getData();
                        if (data == null) {
                            return;
                        }

                        List<JBeanStrategyList.StrategyBean> list = data.getList();
                        if (list != null) {
                            // Compares the page argument captured for this request, not the field,
                            // so only a response to a page-1 request replaces the contents.
                            adapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, null);
                            // Qualified with the class name because the parameter called page
                            // shadows the field.
                            StrategyPageFragment.this.page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Ignores a failure that arrives after the fragment is destroyed.
                        if (destroyed) {
                            return;
                        }
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }
}
