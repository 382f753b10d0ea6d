/*
 * The deal comes in as a serializable extra from start, is drawn at once by bind, and is then
 * replaced by the server's copy from loadDetail and drawn again. Buying needs a login. It creates
 * an order through createRecycleOrder, opens the returned pay URL and waits for its result, and
 * reloads the deal whether or not the order went through. Only a paid result closes the page; it
 * then opens PickUpTradeActivity.
 */
package com.a3733.gamebox.ui.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUpDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * One pick-up deal: the game, what the deal holds and its price; buying it makes an order at that
 * price and opens its pay page. A deal that is sold or held by an order cannot be bought.
 */
public class PickUpDetailActivity extends BaseActivity {

    /**
     * Key under which start stores the BeanPickUp and initData reads it back.
     */
    public static final String EXTRA_ITEM = "item";
    /**
     * Request code passed to the pay page; onActivityResult reacts only to results carrying it.
     */
    public static final int REQUEST_PAY = 1;

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.btnBuy)
    TextView btnBuy;

    public BeanPickUp pickUp;

    public static void start(Context context, BeanPickUp pickUp) {
        Intent intent = new Intent(context, PickUpDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, pickUp);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_detail;
    }

    @Override
    public void initData() {
        // A missing extra, or one of another type, leaves pickUp null; onCreate then closes the
        // page.
        pickUp = (BeanPickUp) getIntent().getSerializableExtra(EXTRA_ITEM);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.pick_up_detail));
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads pickUp, so without a deal the page finishes before bind or
        // loadDetail could dereference null.
        if (pickUp == null) {
            finish();
            return;
        }
        bind();
        // throttleFirst keeps the first tap and drops any others in the following second, so a
        // double tap creates one order. For example, taps at 0 ms and 400 ms give one buy, and a
        // tap at 1200 ms gives a second.
        RxView.clicks(btnBuy).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> buy());
        loadDetail();
    }

    public final void loadDetail() {
        GameApi.getInstance().getPickUpDetail(mActivity, pickUp.getId(), new HttpCallback<JBeanPickUpDetail>() {
            @Override
            public void onOk(JBeanPickUpDetail bean) {
                // A response for a closed page is dropped, and so is one without data, which keeps
                // the deal already shown.
                if (isClosed() || bean.getData() == null) {
                    return;
                }
                pickUp = bean.getData();
                bind();
            }

            @Override
            public void onNg(int code, String msg) {
                // Failure only shows the message; the deal on screen stays as it was.
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    public final void bind() {
        BeanGame game = pickUp.getGame();
        // Without a game, the icon and name views are left untouched.
        if (game != null) {
            Glide.with(this).load(game.getTitlepic()).placeholder(R.drawable.shape_place_holder).into(ivGameIcon);
            tvGameName.setText(game.getTitle());
        }
        tvTitle.setText(pickUp.getTitle());
        // A null price gives empty text instead of passing null into the price format.
        tvPrice.setText(pickUp.getPrice() == null ? "" : getString(R.string.pick_up_price, pickUp.getPrice()));
        // Status 0 is the only buyable state; any other value disables the button and labels it
        // sold.
        boolean onSale = pickUp.getStatus() == 0;
        btnBuy.setEnabled(onSale);
        btnBuy.setText(onSale ? R.string.buy_now : R.string.pick_up_sold);
    }

    public final void buy() {
        // A logged-out user is sent to log in and no order is made, so they must tap again
        // afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(mActivity);
            return;
        }
        LoadingHelper.show(mActivity);
        // The order carries the price currently held in pickUp, which is the server's price once
        // loadDetail has answered.
        GameApi.getInstance().createRecycleOrder(mActivity, pickUp.getId(), pickUp.getPrice(), new HttpCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoCreateOrder bean) {
                LoadingHelper.dismiss();
                // A null body or empty pay URL opens no pay page, but the deal is still reloaded
                // below.
                String payUrl = bean.getData() == null ? null : bean.getData().getPayUrl();
                if (!isEmpty(payUrl)) {
                    WebViewActivity.startByOrder(mActivity, payUrl, REQUEST_PAY);
                }
                // The deal is held by the order now.
                loadDetail();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
                // Reloading after a failure lets the button show whether the deal is still on
                // sale.
                loadDetail();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A paid order leads on to the user's pick-up orders.
        if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            // A cancelled or failed payment leaves the user on this page with the reloaded deal.
            ActivityLauncher.start(mActivity, PickUpTradeActivity.class);
            finish();
        }
    }
}
