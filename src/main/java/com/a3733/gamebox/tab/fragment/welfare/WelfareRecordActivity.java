/*
 * Shows the exchange record screen: the layout comes from activity_welfare_record and the toolbar
 * title is the exchange record string. Data loading, refresh and load-more do nothing.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.tab.activity.BaseVestActivity;

/**
 * 兑换记录
 */
public class WelfareRecordActivity extends BaseVestActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.exchange_record);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


}
