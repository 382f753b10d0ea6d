/*
 * Shows a CPS strategy detail as a single recycler list. The id comes from the intent, and each
 * successful response becomes one info row followed by one row per related article. Loading is
 * driven by the inherited refresh and load-more callbacks: refresh resets page to 1, and every
 * response passes false to recyclerView.onOk.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategyDetailMultiple;
import com.a3733.gamebox.bean.JBeanStrategyCpsDetail;
import com.a3733.gamebox.tab.adapter.StrategyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * CPS攻略详情
 */
public class StrategyDetailCpsActivity extends BaseVestActivity {

    /**
     * Id sent with every detail request; it is null if the intent lacked the extra.
     */
    public String detailId;
    public StrategyDetailAdapter adapter;
    public static final String EXTRA_ID = "extra_id";

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, StrategyDetailCpsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_details_cps;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            detailId = getIntent().getStringExtra(EXTRA_ID);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // An empty title leaves the toolbar without text.
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    /**
     * Row 0 carries the info and each following row one article; for example, a response with 3
     * articles yields 4 rows. A null list yields only the info row.
     */
    public final List<BeanStrategyDetailMultiple> buildItemList(JBeanStrategyCpsDetail.DataBean bean) {
        List<BeanStrategyDetailMultiple> data = new ArrayList<>();

        BeanStrategyDetailMultiple infoItem = new BeanStrategyDetailMultiple();
        infoItem.setInfo(bean.getInfo());
        data.add(infoItem);

        List<BeanIntroduceList.NewList> newsList = bean.getList();
        if(newsList != null){
            for (BeanIntroduceList.NewList cpsNewList : newsList) {
                BeanStrategyDetailMultiple item = new BeanStrategyDetailMultiple();
                item.setList(cpsNewList);
                data.add(item);
            }
        }

        return data;
    }

    public final void loadDetail() {
        GameApi.getInstance().getCpsStrategyDetail(mActivity, detailId,
                new HttpCallback<JBeanStrategyCpsDetail>() {
                    @Override
                    public void onOk(JBeanStrategyCpsDetail bean) {
                        JBeanStrategyCpsDetail.DataBean data = bean.getData();
                        if(data == null) return;

                        List<BeanIntroduceList.NewList> newsList = data.getList();
                        if(newsList != null){
                            // The raw article list is also handed to the adapter, separately from
                            // the rows built below; a null list leaves the adapter's previous list
                            // in place.
                            adapter.setList(newsList);
                        }

                        // page == 1 replaces the existing rows, so a refresh does not stack a
                        // second info row.
                        adapter.addItems(buildItemList(data), page == 1);
                        // Passes false whatever the size of the response.
                        recyclerView.onOk(false, null);
                        if (page == 1) {
                            // Only the first page jumps back to the top.
                            recyclerView.scrollToPosition(0);
                        }
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    public final void initView() {
        adapter = new StrategyDetailAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only sets up the adapter; requests start from onRefresh or onLoadMore.
        initView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same id with the next page number, and buildItemList appends another
        // info row ahead of that page's articles.
        loadDetail();
    }
}
