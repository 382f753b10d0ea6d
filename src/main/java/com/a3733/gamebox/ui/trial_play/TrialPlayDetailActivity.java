/*
 * Shows the detail page of one trial-play task: it fetches the task and its game from GameApi,
 * then fills the header images, task text and an action button whose label and enabled state
 * follow the task status. onCreate sizes the views, installs the scroll fade and click listeners,
 * then calls getData. Swipe-to-refresh and every successful take or claim call getData again, so
 * the page redraws from a fresh response. mGame holds shared state between the latest response and
 * the click handlers that open the game page.
 */
package com.a3733.gamebox.ui.trial_play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.TrialPlayBean;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;


/**
 * 试玩详情
 */
public class TrialPlayDetailActivity extends BaseActivity {
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTopPic)
    ImageView ivTopPic;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.tvTaskRequest)
    TextView tvTaskRequest;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.rlGame)
    RelativeLayout rlGame;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvBtnToGame)
    TextView tvBtnToGame;
    @BindView(R.id.tvTag)
    TextView tvTag;

    /**
     * Read from the launching intent in initData and sent with every detail request in getData.
     */
    public String trialPlayId;
    /**
     * Stays null until a response carries a game, which is why every game-entry click handler
     * checks it before navigating.
     */
    public BeanGame mGame;


    /**
     * Intent extra key: start writes the id under it and initData reads it back.
     */
    public static String ID = "id";

    /**
     * Puts the task id into the intent and hands the launch to ActivityLauncher rather than
     * calling startActivity directly.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TrialPlayDetailActivity.class);
        intent.putExtra(ID, id);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_beta_detail;
    }

    @Override
    public void initData() {
        trialPlayId = getIntent().getStringExtra(ID);
    }

    public final void initScrollListener() {
        // Fade the title bar from transparent to white while the header image scrolls away
        svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll distance over which the fade runs, the part of the header image not
                // covered by the title bar. For example, with a 600px header and a 150px title
                // bar, dis is 450.
                int dis = ivTopPic.getHeight() - rlTitle.getHeight();
                if (scrollY < dis) {
                    // Maps the scroll offset to an alpha from 0 to 255. With dis 450, scrollY 225
                    // gives 127.5, just past the 125 threshold, so the title and back icon switch
                    // to black.
                    float per = ((float) scrollY) / dis * 255;
                    rlTitle.setBackgroundColor(Color.argb((int) per, 255, 255, 255));
                    if (per > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    // Past the fade distance the bar is fully white, and dark text and icon keep
                    // it readable.
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

    /**
     * Asks the server to pay out the reward for a finished task (status 4). Only success shows the
     * server's message. On failure the loading dialog closes with no toast.
     */
    public final void claimReward(String id) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().takeTrialReward(mActivity, id, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, bean.getMsg());
                // Re-fetches the detail so the button shows the new status. getData's own callback
                // also dismisses the loading dialog.
                getData();
                // Tells other screens that subscribe to this event that trial data changed.
                RxBus.getInstance().post("refresh_trial_play");
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Signs the user up for the task (status 0). On success it toasts the server message, reloads
     * this page and broadcasts the same refresh event as claimReward.
     */
    public final void takeTask(String id) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().takeTrial(mActivity, id, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, bean.getMsg());
                getData();
                RxBus.getInstance().post("refresh_trial_play");
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Loads the task detail for trialPlayId and redraws the page. It shows no loading dialog
     * itself, but both callbacks dismiss one opened by takeTask or claimReward and stop the
     * swipe-refresh spinner.
     */
    public final void getData() {
        GameApi.getInstance().getTrialPlayDetail(mActivity, trialPlayId, new HttpCallback<JBeanTrialPlayDetail>() {
            @Override
            public void onOk(JBeanTrialPlayDetail bean) {
                LoadingHelper.dismiss();
                swipeRefreshLayout.setRefreshing(false);

                // Without data the page keeps its current content, though the spinners above are
                // already stopped.
                if (bean == null || bean.getData() == null) return;

                mGame = bean.getData().getGame();
                final TrialPlayBean trialInfo = bean.getData().getTrialInfo();

                if (mGame != null) {
                    ImageLoader.loadRounded(mActivity, mGame.getTitlepic(), ivGameIcon, 8.0F, R.drawable.shape_place_holder);
                    tvGameName.setText(mGame.getTitle());
                    String videoThumb = mGame.getVideoThumb();
                    String titleimg = mGame.getTitleimg();
                    // Picks the header image: the video thumbnail first, then the title image.
                    // Either one sets the header to 16:9 of the screen width, for example 1080 * 9
                    // / 16 = 607px. With neither, the header becomes a 100dp solid-colour strip
                    // and the inline picture is hidden.
                    if (!isEmpty(videoThumb)) {
                        ivPic.setVisibility(View.VISIBLE);
                        ((RelativeLayout.LayoutParams) ivTopPic.getLayoutParams()).height = DensityUtil.getScreenWidth() * 9 / 16;
                        ivTopPic.requestLayout();
                        ImageLoader.loadUrlDefault(mActivity, videoThumb, ivTopPic);
                        ImageLoader.loadRounded(mActivity, videoThumb, ivPic, 8.0F, R.drawable.shape_place_holder);
                    } else if (!isEmpty(titleimg)) {
                        ivPic.setVisibility(View.VISIBLE);
                        ((RelativeLayout.LayoutParams) ivTopPic.getLayoutParams()).height = DensityUtil.getScreenWidth() * 9 / 16;
                        ivTopPic.requestLayout();
                        ImageLoader.loadUrlDefault(mActivity, titleimg, ivTopPic);
                        ImageLoader.loadRounded(mActivity, titleimg, ivPic, 8.0F, R.drawable.shape_place_holder);
                    } else {
                        ((RelativeLayout.LayoutParams) ivTopPic.getLayoutParams()).height = DensityUtil.dp2px(100.0F);
                        ivTopPic.requestLayout();
                        ivPic.setVisibility(View.GONE);
                        ivTopPic.setBackgroundColor(Color.parseColor("#009999"));
                    }
                }

                // Task text and the action button are only updated when the response includes
                // trial info. Otherwise the button keeps its previous state.
                if (trialInfo != null) {
                    tvTime.setText("【任务时间】" + trialInfo.getTaskTime());
                    tvTaskRequest.setText("【任务要求】" + trialInfo.getTaskContent());
                    tvAward.setText("【任务奖励】" + trialInfo.getTaskReward());
                    tvExplain.setText("【任务说明】" + trialInfo.getDesc());
                    tvTag.setText("任务" + trialInfo.getTakeTrialNum());

                    // Maps the server status to the button. Only 0 (take task) and 4 (claim
                    // reward) leave it enabled. A status outside 0 to 5 changes neither its text
                    // nor its enabled state.
                    switch (trialInfo.getTrialStatus()) {
                        case 0:
                            tvBtn.setText("领取任务");
                            tvBtn.setEnabled(true);
                            break;
                        case 1:
                            tvBtn.setText("进行中");
                            tvBtn.setEnabled(false);
                            break;
                        case 2:
                            tvBtn.setText("已完成");
                            tvBtn.setEnabled(false);
                            break;
                        case 3:
                            tvBtn.setText("人数已满");
                            tvBtn.setEnabled(false);
                            break;
                        case 4:
                            tvBtn.setText("领取奖励");
                            tvBtn.setEnabled(true);
                            break;
                        case 5:
                            tvBtn.setText("已结束");
                            tvBtn.setEnabled(false);
                            break;
                    }

                    // The click handler captures this response's trialInfo. throttleFirst drops
                    // taps within 500 ms of an accepted one, and the status check routes the tap
                    // to takeTask or claimReward.
                    RxView.clicks(tvBtn)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    if (trialInfo.getTrialStatus() == 0) {
                                        takeTask(trialInfo.getId());
                                    } else if (trialInfo.getTrialStatus() == 4) {
                                        claimReward(trialInfo.getId());
                                    }
                                }
                            });
                }

                // The number of stages comes from the response data, not from trialInfo, so this
                // runs even when trialInfo is null.
                tvTaskTitle.setText("本任务分为" + bean.getData().getTaskNum() + "个阶段");
                // The rule description arrives as HTML markup and is rendered into styled text.
                tvRule.setText(Html.fromHtml(bean.getData().getRuleDesc()));
                tvRule.setLineSpacing(DensityUtil.dp2px(5.0F), 1.0f);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Wires refresh, back and game-navigation actions. Each click stream is throttled so a double
     * tap within 500 ms fires once.
     */
    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TrialPlayDetailActivity.this.finish();
                    }
                });

        // The game row, its icon and its button all open the same game detail page.
        RxView.clicks(rlGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mGame != null)
                            GameDetailActivity.start(mActivity, mGame);
                    }
                });

        RxView.clicks(ivGameIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mGame != null)
                            GameDetailActivity.start(mActivity, mGame);
                    }
                });

        RxView.clicks(tvBtnToGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mGame != null)
                            GameDetailActivity.start(mActivity, mGame);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class uses a translucent status bar, the title bar is padded down by the
        // status bar height so its contents sit below it.
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        // The inline picture takes the screen width minus 60dp at a 16:9 ratio. For example, a
        // 1080px screen at density 3 gives (1080 - 180) * 9 / 16 = 506px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivPic.getLayoutParams();
        lp.height = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(60.0F)) * 9 / 16;
        ivPic.setLayoutParams(lp);

        // Listeners are installed before the first fetch, so the swipe-refresh and click handlers
        // are in place when the data arrives.
        initScrollListener();
        initListener();
        getData();
    }

}
