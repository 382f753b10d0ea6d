/*
 * Shows a paged list of games that carry vouchers, with a container of coupon views above it that
 * CouponGameHelper rebuilds. The container is rebuilt on every resume and whenever an RxBus
 * RxBusBaseMessage with code 10000 arrives. That subscription is made in onCreate and dropped in
 * onDestroy. Paging uses the inherited page counter: onRefresh resets it to 1 and each successful
 * load advances it, so onLoadMore fetches the next page. A toolbar action opens the coupon center.
 */
package com.a3733.gamebox.ui.coupon.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.CouponGameHelper;
import com.a3733.gamebox.widget.TextActionProvider;

import app.api.HttpCallback;
import api.GameApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;

public class CouponGameActivity extends BaseRecyclerActivity {

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    public CouponGameAdapter adapter;
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_game;
    }

    public void onFirstLoad() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.voucher_game_zone);
        super.setupToolbar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(
                menu.findItem(R.id.action_trans_form));
        actionProvider.setText(getString(R.string.coupon_collection_center));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps inside ClickUtil's fast-click window are ignored, so the coupon
                // center is not launched twice from one burst of taps.
                if (ClickUtil.isFastClick())
                    return;

                ActivityLauncher.start(mActivity, UpCouponCenterActivity.class);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CouponGameAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // The empty view is installed before any load, so an empty first page shows the not-found
        // message instead of a blank list.
        showEmptyView();

        subscribeRefreshEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the subscription here stops RxBus from calling refreshContainer on a destroyed
        // activity.
        RxBus.unsubscribe(disposable);
    }

    public final void showEmptyView() {
        View v = View.inflate(mActivity, R.layout.layout_coupon_empty, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        ((TextView) v.findViewById(R.id.tvEmpty)).setText(getString(R.string.the_game_voucher_you_need_was_not_found));
        emptyLayout.setEmptyView(v);
    }

    public final void subscribeRefreshEvents() {
        // Any earlier subscription is dropped first, so calling this again leaves exactly one
        // listener instead of stacking duplicates that would each rebuild the container.
        RxBus.unsubscribe(disposable);
        disposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage msg) throws Exception {
                // message code 10000 asks to refresh the coupon container
                if (msg.getCode() == 10000) {
                    refreshContainer();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not only the first, so the container is
        // rebuilt each time the screen is shown.
        refreshContainer();
    }

    public final void refreshContainer() {
        CouponGameHelper.initCoupons(layoutContainer, mActivity);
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

    public final void loadGames() {
        GameApi.getInstance().getGameCoupons(mActivity, page, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList statusMsg) {
                List<BeanGame> list = statusMsg.getData().getList();
                // page == 1 is evaluated before the increment below, so only a first page is
                // flagged as a fresh load. For example, after onRefresh page is 1 here, then
                // becomes 2, and the next onLoadMore requests page 2.
                adapter.addItems(list, page == 1);

                ++page;
                // Passes whether this page returned any items, together with the server's message.
                recyclerView.onOk(list.size() > 0, statusMsg.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves page unchanged, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }

}
