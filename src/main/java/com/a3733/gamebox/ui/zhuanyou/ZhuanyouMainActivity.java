/*
 * Hosts two tabs, new transfer games first and transfer records second. For its whole lifetime it
 * keeps a bus subscription open, so a "trans_form" string posted elsewhere switches to the records
 * tab and reloads it. The options menu adds a text action that opens the transfer explanation web
 * page.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import bus.RxBus;

import util.ClickUtil;

import app.api.ApiEndpoints;

public class ZhuanyouMainActivity extends BaseTabActivity {

    /**
     * Disposed in onDestroy so the bus subscription does not outlive the activity.
     */
    public Disposable subscription;
    /**
     * Kept so the bus handler can refresh the records tab directly.
     */
    public TabZhuanyouRecordFragment recordFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.tour_center));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed before the tabs are added, but the handler only touches viewPager and
        // recordFragment when an event arrives.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                if ("trans_form".equals(s)) {
                    // Index 1 is the records tab because it is the second item added below, so
                    // changing the tab order means changing this index.
                    viewPager.setCurrentItem(1);
                    if (recordFragment != null) {
                        recordFragment.onRefresh();
                    }
                }
            }
        });
        pagerAdapter.addItem(new TabZhuanyouGameFragment(), getString(R.string.new_tour_transfer_in));
        recordFragment = new TabZhuanyouRecordFragment();
        pagerAdapter.addItem(recordFragment, getString(R.string.travel_records));
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        TextActionProvider textActionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));
        textActionProvider.setText(getString(R.string.tour_description));
        textActionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeated taps so the explanation page is not opened twice.
                if (ClickUtil.isFastClick()) return;
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getZyExplainUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RxBus.unsubscribe(subscription);
        super.onDestroy();
    }
}
