/*
 * Shows the user's own recycling history, loaded page by page from getMyRecycleList. Each response
 * updates the summary counters and text above the list, appends rows through the adapter, and adds
 * an empty-state header when the first page has no rows. Back press sets RESULT_OK, which the
 * calling screen uses to reload its list.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleRecordAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

public class XiaoHaoRecycleRecordActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvRecycleCount)
    TextView tvRecycleCount;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.tvOfficial)
    TextView tvOfficial;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    public BuyXiaoHaoRecycleRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycler_record;
    }

    @Override
    public void initData() {

    }

    public final void loadRecords() {
        // page comes from the base class; onRefresh sets it to 1, and each successful response
        // advances it.
        GameApi.getInstance().getMyRecycleList(mActivity, page, new HttpCallback<JBeanXiaoHaoMyRecycle>() {
            @Override
            public void onOk(JBeanXiaoHaoMyRecycle jBeanXiaoHaoMyRecycle) {
                if (jBeanXiaoHaoMyRecycle != null) {
                    JBeanXiaoHaoMyRecycle.DataBean dataBean = jBeanXiaoHaoMyRecycle.getData();
                    if (dataBean != null) {
                        int recycleCount = dataBean.getRecycleCount();
                        int recycleGoldSum = dataBean.getRecycleGoldSum();
                        String text1 = dataBean.getText1();
                        // The summary fields are rewritten on every page, so the latest response's
                        // totals are shown.
                        tvRecycleCount.setText(String.valueOf(recycleCount));
                        tvPtbNum.setText(String.valueOf(recycleGoldSum));
                        tvOfficial.setText(text1);

                        List<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> items = dataBean.getList();

                        // The header is cleared on every response and set again only when the
                        // first page is empty, so the empty view never stays once rows exist.
                        recordAdapter.setHeaderViewHolder(null);
                        if (page == 1 && (items == null || items.isEmpty())) {
                            View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
                            // The empty view is given a fixed 300 dp height instead of wrapping
                            // its content.
                            emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300)));
                            TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
                            tvEmpty.setText(R.string.there_is_no_recycling_record);
                            recordAdapter.setHeaderViewHolder(new HMBaseViewHolder(emptyView) {
                                @Override
                                public void onBind(int position) {

                                }
                            });
                        }

                        // true only for the first page, marking these rows as the start of the
                        // list.
                        recordAdapter.addItems(items , (page == 1) ? true : false);
                        recordAdapter.setText1(text1);
                        // A null or empty list counts as no rows, so the null case does not reach
                        // size().
                        recyclerView.onOk(items != null && items.size() > 0, null);
                        // page advances only on success; after a failure the same page is
                        // requested again.
                        page++;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setTitleText(getString(R.string.my_recycling_records));

        setupToolbarStyle();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the screen, so the caller gets RESULT_OK and
        // refreshes.
        mActivity.setResult(Activity.RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches the header view to the list before the adapter is installed.
        header.attachTo(recyclerView);
        recordAdapter = new BuyXiaoHaoRecycleRecordAdapter((XiaoHaoRecycleRecordActivity) mActivity);
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // Starting from page 1 makes loadRecords pass true to addItems and re-check for an empty
        // first page.
        page = 1;
        loadRecords();
    }

}
