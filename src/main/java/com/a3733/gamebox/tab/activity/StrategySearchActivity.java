/*
 * Searches strategies while the user types. Each text change stores the keyword and triggers
 * onRefresh, which moves to a new search generation and requests page 1. A reply is applied only
 * if no newer refresh has happened since its request was sent. An empty keyword clears the list
 * without any network request, and automatic first-time loading is turned off, so the list stays
 * empty until text is entered.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import util.ActivityLauncher;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

public class StrategySearchActivity extends BaseRecyclerActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Number of results asked for in each request.
     */
    public int pageSize = 15;

    public StrategyAdapter strategyAdapter;
    /**
     * Read from the intent, then passed to both the adapter and every list request.
     */
    public boolean strategyInfo;

    public static void start(Context context, boolean strategyInfo) {
        Intent intent = new Intent(context, StrategySearchActivity.class);
        intent.putExtra("is_strategy_info", strategyInfo);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_search;
    }

    @Override
    public void initData() {
        strategyInfo = getIntent().getBooleanExtra("is_strategy_info", false);
    }

    public String keyword = "";
    /**
     * Incremented only by onRefresh, so load-more requests for the current keyword keep the same
     * generation and their replies are kept.
     */
    private int searchGeneration;
    public final void requestSearch(int page) {
        // Clearing the text box, including through ivDelete, ends up here and empties the results.
        if (TextUtils.isEmpty(keyword)) {
            strategyAdapter.clear();
            recyclerView.onOk(false, null);
            return;
        }

        // Example: typing "a" sends a request with generation 1, and typing "ab" moves the counter
        // to 2. When the reply for "a" arrives, 1 != 2, so it is ignored.
        final int generation = searchGeneration;
        GameApi.getInstance().getStrategyList(mActivity, strategyInfo, "", keyword, page, pageSize, new HttpCallback<JBeanStrategyList>() {
            @Override
            public void onOk(JBeanStrategyList jBean) {
                if (generation != searchGeneration)
                    return;
                JBeanStrategyList.DataBean data = jBean.getData();
                if (data == null)
                    return;

                List<JBeanStrategyList.StrategyBean> list = data.getList();
                if (list != null) {
                    strategyAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    // Responses to earlier keystrokes are dropped above, so a late reply is not
                    // added on top of the newer query's results.
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // Qualified with the outer class so it advances the activity's page counter,
                    // not a field of the callback.
                    StrategySearchActivity.this.page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        finish();
    }

    @OnClick({R.id.ivDelete})
    public void onClickDelete(View view) {
        etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        if (mTranslucentStatusBar) {
            // With a translucent status bar, the top padding is set to the status bar height so
            // the search row is not drawn under it.
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources())
                    , rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        strategyAdapter = new StrategyAdapter(mActivity, strategyInfo);
        recyclerView.setAdapter(strategyAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is stored before onRefresh so requestSearch reads the new text.
                keyword = s.toString();
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        requestSearch(page);
    }

    @Override
    public void onRefresh() {
        // Increments before the request is sent, so this request captures the new generation and
        // every reply still in flight becomes stale.
        searchGeneration++;
        page = 1;
        requestSearch(page);
    }
}
