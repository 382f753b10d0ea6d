/*
 * Shows a paged list of recommendation entries under a full-width banner image, with a title bar
 * that turns from transparent to solid white as the banner scrolls away. onCreate creates the
 * adapter, then initHeader attaches the banner to it and installs the scroll listener, then the
 * back button is wired. onRefresh resets page to 1 and onLoadMore keeps it; both call getData,
 * whose success callback adds the items, advances page and reports to the list whether anything
 * arrived.
 */
package com.a3733.gamebox.ui.anliqiang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.anliqiang.adapter.AnliqiangListAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import org.jetbrains.annotations.NotNull;

public class AnliqiangActivity extends BaseRecyclerActivity {

    /**
     * Created in onCreate; initHeader and getData both dereference it, so neither may run before
     * that.
     */
    public AnliqiangListAdapter adapter;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    public static void start(Context context) {
        Intent i = new Intent(context, AnliqiangActivity.class);
        ActivityLauncher.start(context, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anliqiang;
    }

    @Override
    public void initData() {

    }

    public final void initHeader() {
        // The banner spans the list width, and adjustViewBounds with WRAP_CONTENT makes its height
        // follow the image's aspect ratio.
        ImageView headerView = new ImageView(mActivity);
        headerView.setImageResource(R.mipmap.bg_anliqiang);
        headerView.setAdjustViewBounds(true);
        headerView.setScaleType(ImageView.ScaleType.FIT_XY);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HMBaseViewHolder headerViewHolder = new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {
            }
        };
        adapter.setHeaderViewHolder(headerViewHolder);
        // Fade the title bar in while the header image scrolls out of view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running scroll offset, built by summing each callback's dy, so it counts only
            // scrolling after the listener was added.
            public int scrollY;
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                scrollY += dy;
                int rvHeaderHeight = headerView.getHeight();
                if (scrollY <= rvHeaderHeight) {
                    // Alpha grows linearly from 0 to 255 over the banner height: for a 400 px
                    // banner at scrollY 200 it is 127.5, cast to 127, and since 127.5 is above 125
                    // the title and back icon turn black. If the banner has height 0 at scrollY 0,
                    // 0f/0 is NaN, which casts to alpha 0 and keeps white text.
                    float percent = (float) scrollY / rvHeaderHeight * 255f;
                    rlTitle.setBackgroundColor(Color.argb((int) (percent), 255, 255, 255));
                    if (percent > 125) {
                        tvTitle.setTextColor(Color.parseColor("#000000"));
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    // Past the banner the bar is solid white with black title and icon, however
                    // far the list has scrolled.
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.parseColor("#000000"));
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

    public final void getData() {
        GameApi.getInstance().requestRecommendList(mActivity, page, "", new HttpCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList jBeanPlayerRecommendList) {
                List<JBeanPlayerRecommendList.DataBean.DataList> list = jBeanPlayerRecommendList.getData().getList();
                // The second argument is true only for page 1, which separates a refresh's first
                // page from appended pages.
                adapter.addItems(list, page == 1);
                // After a refresh page becomes 2, so the next onLoadMore asks for page 2.
                page++;
                // An empty page is reported as false, along with the server message.
                getResultView(AnliqiangActivity.this).onOk(list.size() > 0, jBeanPlayerRecommendList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // page is left unchanged here, so the next load asks for the same page again.
                getRecyclerView(AnliqiangActivity.this).onNg(code, msg);
            }
        });
    }

    public final void initListener() {
        // throttleFirst passes only the first tap in each 500 ms window, so a quick double tap
        // calls finish once.
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar the title bar would sit under it, so its top padding is
        // set to the status bar height.
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // Must come before initHeader, which calls setHeaderViewHolder on this adapter.
        adapter = new AnliqiangListAdapter(this);
        recyclerView.setAdapter(adapter);
        initHeader();
        initListener();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    public static AnliqiangListAdapter getAdapter(AnliqiangActivity activity) {
        return activity.adapter;
    }

    public static HMRecyclerView getRecyclerView(AnliqiangActivity activity) {
        return activity.recyclerView;
    }

    public static HMRecyclerView getResultView(AnliqiangActivity activity) {
        return activity.recyclerView;
    }

    public static int getPage(AnliqiangActivity activity) {
        return activity.page;
    }

    public static int nextPage(AnliqiangActivity activity) {
        // Post-increment: with page 3 this returns 3 and leaves page at 4.
        return activity.page++;
    }
}
