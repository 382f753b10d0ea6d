/*
 * Shows the trial-play game list as a two-column grid under a full-width header that shows how
 * many users have been rewarded. While the header scrolls away, the title bar fades from
 * transparent to white. The back and rule buttons ignore repeat taps within 500 ms. getData pages
 * through the list with the shared page counter and stores the rule page address that the rule
 * button opens. onCreate must build the adapter before initHeader, which attaches the header to
 * it. A "refresh_trial_play" string posted on RxBus reloads the list from page 1.
 */
package com.a3733.gamebox.ui.trial_play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.TrialPlayListAdapter;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;


import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

import org.jetbrains.annotations.NotNull;

public class TrialPlayActivity extends BaseRecyclerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TrialPlayActivity.class);
        ActivityLauncher.start(context, intent);
    }
    @BindView(R.id.rvTitle)
    RelativeLayout rvTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTitleRule)
    TextView tvTitleRule;

    /**
     * Found in initHeader and written by every successful getData response.
     */
    public TextView tvNum;

    /**
     * Holds the RxBus subscription made in onCreate; onDestroy releases it.
     */
    public Disposable disposable;
    /**
     * Stays null until the first successful response, and until then a tap on the rule title does
     * nothing.
     */
    public String ruleUrl;
    public TrialPlayListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_play;
    }

    @Override
    public void initData() {
    }

    public final void initHeader() {
        View headerView = View.inflate(mActivity, R.layout.item_trial_play_header, null);
        // Full width, so the header fills the row it spans.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {
            }
        });
        tvNum = headerView.findViewById(R.id.tvNum);



        // Fade the title bar from transparent to white while the header scrolls out of view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running scroll offset built up from each dy.
            private int scrollY = 0;

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (scrollY <= headerView.getHeight()) {
                    // Example: a 400 px header scrolled 200 px gives scale 0.5 and alpha 127.5,
                    // cast to 127. That is above 125, so the title turns black on a half-white
                    // bar.
                    float scale = (float) scrollY / headerView.getHeight();
                    float alpha = scale * 255;
                    rvTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    if (alpha > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        tvTitleRule.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        tvTitleRule.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }


                } else {
                    // Once the header has scrolled fully past, the bar is solid white with dark
                    // text and icon.
                    rvTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    tvTitleRule.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }


    /**
     * Fetches the current page and dismisses the loading dialog on either outcome. On success it
     * updates the rule address and reward count, then adds the items (replacing them on page 1),
     * reports more pages while the list is non-empty, and advances the page. A response with a
     * null list leaves the list view without an ok or error call.
     */
    public final void getData() {
        GameApi.getInstance().getTrialPlayList(mActivity, page, new HttpCallback<JBeanTrialPlayList>() {
            @Override
            public void onOk(JBeanTrialPlayList j) {
                LoadingHelper.dismiss();
                if (j != null && j.getData() != null) {
                    ruleUrl = j.getData().getRuleUrl();

                    // The count is wrapped in a font tag, so Html.fromHtml colours only the
                    // number.
                    tvNum.setText(Html.fromHtml("已有<font color=#FF4000>"+j.getData().getRewardNum()+"</font>人获得奖励"));

                    if (j.getData().getList() != null) {
                        adapter.addItems(j.getData().getList(), page == 1);
                        recyclerView.onOk(j.getData().getList().size() > 0, "");
                        page++;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                recyclerView.onNg(code, msg);
            }
        });
    }


    public final void initListener() {
        // throttleFirst lets the first tap through and drops further taps for 500 ms.
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(tvTitleRule)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!TextUtils.isEmpty(ruleUrl)) {
                            WebViewActivity.start(mActivity, ruleUrl);
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar, the title bar is padded down by the status bar height so
        // its content sits below the status bar.
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rvTitle.setPadding(0, statusBarHeight, 0, 0);
        }


        ActivityLauncher.setLightStatusBar(mActivity, true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Header (-1) and footer (-2) rows span the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to span 1 while the adapter is still null, since the layout manager
                // is set before the adapter exists. Example: a header (type -1) spans 2 columns
                // and a game item spans 1.
                return adapter != null ?
                        (adapter.getItemViewType(position) == -1
                                || adapter.getItemViewType(position) == -2 ? layoutManager.getSpanCount() : 1) : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TrialPlayListAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = 0;

                int pos = parent.getChildAdapterPosition(view);

                // Only view type 0 items get spacing: odd adapter positions get 9 dp on the left,
                // even positions get 9 dp on the right.
                if (adapter != null && adapter.getItemViewType(pos) == 0) {
                    if (pos % 2 == 1) {
                        outRect.left = DensityUtil.dp2px(9);
                    } else {
                        outRect.right = DensityUtil.dp2px(9);
                    }
                }
            }
        });

        initHeader();

        initListener();

        // Any component can post this string to refresh the list.
        disposable = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        if ("refresh_trial_play".equals(event)) {
                            onRefresh();
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the subscription so bus events no longer reach a destroyed activity.
        if (disposable != null) {
            RxBus.unsubscribe(disposable);
        }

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
}
