/*
 * Web page screen with an extra action button whose look, label and behaviour come from the news
 * item passed in. startByGameActive packs the url, flags, news item and name into the intent.
 * initData reads the item and name back after the base class, and onCreate styles the button and
 * subscribes to its clicks. The button stays hidden until onPageLoaded shows it. Each click
 * dispatches on the apply type to open a page, submit a rebate claim, open the rebate form, or
 * open customer service.
 */
package com.a3733.gamebox.ui.etc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.gamedetail.RebateApplyActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.fanli.MyFanliActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;

import app.api.HttpCallback;
import api.GameApi;

import news.NewsActionHandler;

import app.account.UserSession;

import app.util.CustomerServiceHelper;

public class WebViewButtonActivity extends WebViewActivity implements NewsActionHandler {
    @BindView(R.id.tvGrant)
    TextView tvGrant;

    public BeanNews news;
    public String name;

    public static void startByGameActive(Context context, String url, boolean isActiveStar, String newsId, String sourceTitle, boolean isShowQiyu, BeanNews news, String name) {
        // A null or empty url stops here with a toast, so the activity is never started without a
        // page.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, WebViewButtonActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", true);
        intent.putExtra("is_active_star", isActiveStar);
        intent.putExtra("newsId", newsId);
        intent.putExtra("source_title", sourceTitle);
        intent.putExtra("is_show_qiyu", isShowQiyu);
        intent.putExtra("item", news);
        intent.putExtra("name", name);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_button;
    }

    @Override
    public void initData() {
        super.initData();
        // Read after super.initData; news stays null when no item extra was passed.
        this.news = (BeanNews) getIntent().getSerializableExtra("item");
        this.name=getIntent().getStringExtra("name");
    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        // The button becomes visible only once the page has loaded, whatever its style.
        tvGrant.setVisibility(View.VISIBLE);
    }

    /**
     * A null item does nothing. Otherwise the loading indicator is dismissed in both the failure
     * and success callbacks, and only success shows the server message and opens MyFanliActivity.
     */
    public final void submitRebateApply(BeanNews item) {
        if (item == null)
            return;

        LoadingHelper.show(mActivity);
        GameApi.getInstance().obtainRebateAward(mActivity, item.getId(), new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase data) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, data.getMsg());
                MyFanliActivity.start(mActivity);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // news is only assigned in initData; without a news item the button gets no style, label
        // or click subscription.
        if (news != null) {
            // A news item without an apply type gets the default (green) style.
            if (news.getApplyType() != null && news.getApplyType().getType() == 1) {
                tvGrant.setTextColor(0xFF797979);
                tvGrant.setBackgroundResource(R.drawable.shape_gray_radius15);
            } else {
                tvGrant.setTextColor(mActivity.getResources().getColor(R.color.green_normal));
                tvGrant.setBackgroundResource(R.drawable.shape_green_radius15_stroke);
            }

            // The layout's own text stays when the apply type or its label is missing or empty.
            if (news.getApplyType() != null && !isEmpty(news.getApplyType().getTypeStr())) {
                tvGrant.setText(news.getApplyType().getTypeStr());
            }

            // throttleFirst passes the first click and drops further clicks for the next 500 ms,
            // so a quick double tap runs one action.
            RxView.clicks(tvGrant)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // Types 1, 2 and 4 have their own actions; every other value,
                            // including 3 and a missing apply type, opens customer service with
                            // the page url and the name extra.
                            switch (news.getApplyType() != null ? news.getApplyType().getType() : 0) {
                                case 1:  // 打开h5
                                    // Opens the news item's page url in a web view flagged as
                                    // active, passing the news id along.
                                    WebViewActivity.startByGameActive(mActivity, news.getTitleurl(), true, news.getId());
                                    break;
                                case 2:
                                    submitRebateApply(news);
                                    break;
                                case 4:  // 申请返利
                                    // Without a session the user is sent to login, and nothing
                                    // here opens the form afterwards, so a second tap is needed.
                                    if (!UserSession.getInstance().isLoggedIn()) {  // 未登录先登录
                                        LoginActivity.startForResult(mActivity);
                                    } else {
                                        // The last argument is true for any recharge type other
                                        // than 10.
                                        RebateApplyActivity.Companion.start(
                                                mActivity,
                                                news.getId(),
                                                news.getGameId(),
                                                news.getRechargeType() != 10
                                        );
                                    }
                                    break;

                                default:  // 客服页面
                                    CustomerServiceHelper.openServiceWith(mActivity, news.getTitleurl(), name);
                                    break;
                            }

                        }
                    });

        }

    }
}
