/*
 * Shows a themed game list fetched page by page through getZeroGameList, with a banner, title and
 * description in a header above it. onCreate places the back button below the status bar, attaches
 * the header and wires the click listeners. onRefresh resets the page and calls loadData. A
 * successful first page goes to bindCollect, which themes the header and creates the adapter;
 * later pages are appended to that adapter.
 */
package com.a3733.gamebox.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCollectZeroAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import util.UiEffectUtil;

public class GameZeroMainActivity extends BaseRecyclerActivity {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.flRootLayout)
    FrameLayout flRootLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edge)
    View edge;
    @BindView(R.id.ivCollectBanner)
    ImageView ivCollectBanner;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public GameCollectZeroAdapter adapter;

    /**
     * Banner height as a fraction of screen width; a 720 px wide screen gives (int)(720 * 0.56) =
     * 403 px.
     */
    public float bannerRatio = 0.56f;

    public static void start(Context context) {
        ActivityLauncher.start(context, new Intent(context, GameZeroMainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect_zero;
    }

    /**
     * This screen reads no intent extras; everything comes from the list response.
     */
    @Override
    public void initData() {
    }

    public final void loadData() {
        GameApi.getInstance().getZeroGameList(mActivity, page, new HttpCallback<JBeanGameCollect>() {
            @Override
            public void onOk(JBeanGameCollect o) {
                JBeanGameCollect.DataBean data = o.getData();

                // Each page-1 response runs bindCollect, which installs a new adapter, so
                // addItems(games, true) fills the fresh one.
                if (page == 1) {
                    bindCollect(data);
                }

                List<BeanGame> games = data.getList();
                // Relies on bindCollect having created the adapter on an earlier page-1 success
                // with non-null data.
                adapter.addItems(games, page == 1);
                // More pages are signalled only when this page returned games; page then advances
                // for the next onLoadMore.
                recyclerView.onOk(games != null && games.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

        });
    }

    public final void initListener() {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        // The scroll-to-top button is optional; when present, taps are throttled to one per 500 ms
        // and jump to position 0.
        if (recyclerView.getBtnScrollToTop() != null) {
            RxView.clicks(recyclerView.getBtnScrollToTop()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    recyclerView.scrollToPosition(0);
                }
            });
        }
    }

    public final void bindCollect(final JBeanGameCollect.DataBean homeCollect) {
        // Null data leaves the header and the existing adapter untouched.
        if (homeCollect == null) {
            return;
        }

        // The banner view becomes visible only when a title image is given.
        if (!isEmpty(homeCollect.getTitleImg())) {
            ivCollectBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, homeCollect.getTitleImg(), ivCollectBanner);
        }

        String color = homeCollect.getColor();
        String fontColor = homeCollect.getFontColor();

        // Each color is applied only when non-empty, so the layout's defaults remain otherwise; a
        // non-empty value must still be a color string Color.parseColor accepts.
        if (!isEmpty(color)) {
            flRootLayout.setBackgroundColor(Color.parseColor(color));
            recyclerView.setBackgroundColor(Color.parseColor(color));
        }
        if (!isEmpty(fontColor)) {
            tvTitle.setTextColor(Color.parseColor(fontColor));
            tvDesc.setTextColor(Color.parseColor(fontColor));
        }

        String title = homeCollect.getTitle();

        String subTitle = homeCollect.getSubTitle();
        // A subtitle is appended after a space, so title "Weekly" and subtitle "Picks" show as
        // "Weekly Picks".
        if (!isEmpty(subTitle)) {
            title += " " + subTitle;
        }

        if (!isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvDesc.setText(homeCollect.getContent());

        if (!isEmpty(color)) {
            edge.setBackgroundDrawable(UiEffectUtil.createGradientDrawable(0, Color.parseColor(color)));
        }

        // Banner sizing is posted to run after the view has layout params; the width fills the
        // screen and the height follows bannerRatio.
        ivCollectBanner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams ivLp = (FrameLayout.LayoutParams) ivCollectBanner.getLayoutParams();
                ivLp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
                ivLp.height = (int) (ivLp.width * bannerRatio);
                ivCollectBanner.setLayoutParams(ivLp);
            }
        });

        adapter = new GameCollectZeroAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the back button clear of the status bar
        ivBack.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources());
                ivBack.setLayoutParams(layoutParams);
            }
        });

        // Attaches the header to the list before any data arrives, so bindCollect only fills in
        // its content.
        header.attachTo(recyclerView);

        initListener();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
