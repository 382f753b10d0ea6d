/*
 * Lists player recommendations. When the screen is opened from a game detail with a game, a game
 * header is filled and the game id goes with each list request. onCreate builds the adapter and
 * header in initView, then sets the click handlers in initListener. The first automatic refresh is
 * turned off, and onResume loads page 1 on every resume. The publish button requires login, then
 * asks for a saved draft and opens the publish search screen, adding the recommendation web page
 * for the draft when one exists.
 */
package com.a3733.gamebox.ui.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.PlayerRecommendListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ToastUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.GameInfoBinder;
import app.util.GameTextStyler;

/**
 * 玩家推荐
 */
public class PlayerRecommendActivity extends BaseRecyclerActivity {

    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.gameDetail)
    LinearLayout gameDetail;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;

    /**
     * Intent extra keys, read back in initData.
     */
    public static String TITLE = "title";
    public static String IS_FROM_GAME_DETAIL = "is_from_game_detail";
    public static String GAME = "game";

    public String title = "";
    public boolean isFromGameDetail = false;
    public PlayerRecommendListAdapter recommendAdapter;
    public BeanGame game;
    /**
     * Set to false on the first onResume; until then onRefresh does nothing.
     */
    public boolean isFirstResume = true; // 是否第一次执行onResume

    public static void start(Context context) {
        // An empty title makes initToolbar fall back to the default screen title.
        start(context, "");
    }

    public static void start(Context context, String title) {
        Intent i = new Intent(context, PlayerRecommendActivity.class);
        i.putExtra(TITLE, title);
        ActivityLauncher.start(context, i);
    }

    /**
     * Only this entry point passes a game, and initData reads it only when the flag is true.
     */
    public static void start(Context context, boolean isFromGameDetail, BeanGame game) {
        Intent i = new Intent(context, PlayerRecommendActivity.class);
        i.putExtra(IS_FROM_GAME_DETAIL, isFromGameDetail);
        i.putExtra(GAME, game);
        ActivityLauncher.start(context, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_recommend;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Gives null when no TITLE extra was passed, as from the game-detail entry.
            // initToolbar treats null like an empty title.
            title = intent.getStringExtra(TITLE);
            isFromGameDetail = intent.getBooleanExtra(IS_FROM_GAME_DETAIL, false);
            if (isFromGameDetail) {
                // Read only when the flag is true, so a game passed without the flag is ignored.
                game = (BeanGame) intent.getSerializableExtra(GAME);
            }
        }
    }

    public final void checkDraft() {
        GameApi.getInstance().requestRecommendDraft(mActivity, new HttpCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onOk(JBeanPlayerRecommendInfo jBeanPlayerRecommendInfo) {
                // A draft counts only when data, the draft and the draft's game are all present.
                if (jBeanPlayerRecommendInfo.getData() != null
                        && jBeanPlayerRecommendInfo.getData().getDraft() != null
                        && jBeanPlayerRecommendInfo.getData().getDraft().getGame() != null) {
                    // The search screen opens in both branches. With a draft, the web page opens
                    // right after it, using the draft's game id and draft id as query values, e.g.
                    // "?game_id=12&id=5".
                    PublishSearchActivity.start(mActivity);
                    WebViewActivity.startByPlayerRecommend(
                            mActivity,
                            ApiEndpoints.WebPageUrls.getGameRecommendUrl()
                                    + "?game_id=" + jBeanPlayerRecommendInfo.getData().getDraft().getGame().getId()
                                    + "&id=" + jBeanPlayerRecommendInfo.getData().getDraft().getId(),
                            -1,
                            true,
                            true);
                } else {
                    PublishSearchActivity.start(mActivity);
                }
            }

            // A failed draft request shows nothing and opens no screen.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }


    public final void requestPlayerList() {
        // Sent as an empty string when no game is set.
        String gameId = "";
        if (game != null) {
            gameId = game.getId();
        }
        GameApi.getInstance().requestRecommendList(mActivity, page, gameId, new HttpCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList jBean) {
                List<JBeanPlayerRecommendList.DataBean.DataList> datalist = jBean.getData().getList();
                // page == 1 marks a first page for the adapter. page then advances, so the next
                // load-more asks for the following page.
                recommendAdapter.addItems(datalist, page == 1);
                page++;
                // Passes whether this page had items, together with the server message.
                recyclerView.onOk(datalist.size() > 0, jBean.getMsg());

            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void refreshList() {
        requestPlayerList();
    }

    public final void initListener() {
        (RxView.clicks(ivPublish)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // When not logged in, shows a prompt, opens login for a result and stops before
                // the draft check.
                if (!UserSession.getInstance().isLoggedIn()) {
                    ToastUtil.showToast(mActivity, getString(R.string.please_login));
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                checkDraft();
            }
        });

        (RxView.clicks(layoutItem)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes game as it stands; it is set only when the screen was opened with the
                // game-detail flag.
                GameDetailActivity.start(mActivity, game, ivGameIcon);
            }
        });

        // The scroll-to-top button can be null, so it is wired only when it exists.
        if (recyclerView.getBtnScrollToTop() != null) {
            (RxView.clicks(recyclerView.getBtnScrollToTop())).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    recyclerView.scrollToPosition(0);
                }
            });
        }
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        // A null or empty title falls back to the default player-recommendation text.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.player_recommendation);
        }

        setTitleText(title);
        setupBackButton();
    }

    /** The first resume loads the first page (onResume). */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Ignored until the first onResume has run, because onResume does the first load.
        if (!isFirstResume) {
            page = 1;
            requestPlayerList();
        }
    }

    @Override
    public void onLoadMore() {
        // Continues from the page that the last successful load advanced to.
        requestPlayerList();
    }


    public final void initView() {
        recommendAdapter = new PlayerRecommendListAdapter(mActivity);
        // Tells the adapter whether the list is shown from a game detail.
        recommendAdapter.setIsFromGame(isFromGameDetail);
        recyclerView.setAdapter(recommendAdapter);
        // Sets the whole content area behind the layout to white.
        findViewById(android.R.id.content).setBackgroundColor(Color.WHITE);

        // The header is filled and made visible only when there is both the flag and a game;
        // otherwise gameDetail keeps its visibility from the layout.
        if (isFromGameDetail) {
            if (game != null) {
                recommendAdapter.setGame(game);
                gameDetail.setVisibility(View.VISIBLE);
                GameInfoBinder.bindGame(mActivity, game, ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                GameTextStyler.bindTitles(tvTitle, tvSubTitle, game);
                layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
                downloadButton.init(mActivity, game);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because requestPlayerList writes into recommendAdapter.
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including returning from the publish screens, reloads from page 1.
        isFirstResume = false;
        page = 1;
        refreshList();
    }

}
