/*
 * Shows the exchangeable cards of one game, which is passed in as an intent extra. start refuses a
 * null game, and initData reads the game back from the extra. onCreate fills the header from that
 * game and wires the header click. Each onResume goes through onRefresh to loadTransFormDetail,
 * which requests the card list by the game's id and fills the rule text and the adapter. initView
 * reads the game field, so it depends on initData having set it first.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameTransFormExChangeAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;
import app.util.GameInfoBinder;
import app.util.GameTextStyler;

import util.ActivityLauncher;
import util.ToastUtil;

public class GameTransFormExChangeActivity extends BaseRecyclerActivity {

    public static final String BEAN_GAME = "bean_game";

    @BindView(R.id.llGameLayout)
    LinearLayout llGameLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvTransFormRule)
    TextView tvTransFormRule;

    public BeanGame game;
    public GameTransFormExChangeAdapter adapter;

    /**
     * A null game only shows a toast and opens nothing; otherwise the game goes into the intent as
     * a serializable extra under BEAN_GAME.
     */
    public static void start(Context context, BeanGame game) {
        if (game == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, GameTransFormExChangeActivity.class);
        intent.putExtra(BEAN_GAME, game);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_exchange;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent or no extra, game stays null, and each later use of it checks
            // for null.
            game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
        }
    }


    /**
     * Without a game, or when its id is empty, no request is sent and the list's loading state is
     * left unchanged.
     */
    public final void loadTransFormDetail() {
        String appId = null;
        if (game != null) {
            appId = game.getId();
        }
        if (isEmpty(appId)) {
            return;
        }
        GameApi.getInstance().getGameCard(mActivity, appId, new HttpCallback<JBeanTransFormDetail>() {
            @Override
            public void onOk(JBeanTransFormDetail bean) {
                JBeanTransFormDetail.DataBean dataBean = bean.getData();
                // Null data returns without calling recyclerView.onOk or onNg, so the list keeps
                // whatever state it was in.
                if (dataBean == null) {
                    return;
                }
                String text1 = dataBean.getText1();
                List<BeanCard> items = dataBean.getCardList();
                tvTransFormRule.setText(text1);
                // Passes true, as the list screen does for page 1, so each reload starts the list
                // afresh rather than adding the same cards again.
                adapter.addItems(items, true);
                adapter.setBeanGame(game);
                // Passing false tells the list there is nothing more to load; all cards arrive in
                // this one response.
                recyclerView.onOk(false,bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

        });
    }

    public final void initListener() {
        // throttleFirst lets the first click in each 1000 ms window through and drops the rest, so
        // a double tap opens the detail screen only once.
        Observable<Object> throttleFirst = RxView.clicks(llGameLayout).throttleFirst(1000, TimeUnit.MILLISECONDS);
        throttleFirst.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game != null) {
                    GameDetailActivity.start(mActivity, game, ivGameIcon, null, null);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.exchange_benefits));
        setupBackButton();
    }

    public final void initView() {
        // The header is attached to the recycler view before the adapter is set.
        header.attachTo(recyclerView);
        adapter = new GameTransFormExChangeAdapter(this);
        recyclerView.setAdapter(adapter);
        if (game != null) {
            String titlepic = game.getTitlepic();
            // The icon is loaded with a 12.0 corner radius, and the placeholder shape shows until
            // the image arrives.
            ImageLoader.loadRounded(mActivity, titlepic, ivGameIcon, 12.0F, R.drawable.shape_place_holder);

            GameInfoBinder.bindGame(mActivity, game, null, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, null, null, null);

            GameTextStyler.bindTitles(tvTitle, tvSubTitle, game);
            BeanRating rating = game.getRating();
            if (rating != null) {
                // The score is set only when the game has a rating; otherwise the layout's own
                // text stays.
                tvScore.setText(String.valueOf(rating.getRating()));
            }

            downloadButton.init(mActivity, game);

            int cardCount = game.getCardCount();
            String sumWorth = game.getSumWorth();
            // The card count fills the format placeholder of gift_pack_in_total, and the result is
            // parsed as HTML, so markup in the string resource is rendered as styling.
            tvTotal.setText(Html.fromHtml(String.format(mActivity.getString(R.string.gift_pack_in_total), cardCount)));
            tvMoney.setText(String.valueOf(sumWorth));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initListener use the bound views, so they run after super.onCreate, and
        // initView runs first so that the adapter exists.
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the cards, including the first one and each return from another
        // screen.
        onRefresh();
    }

    /** Each resume loads the cards (onResume). */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        loadTransFormDetail();
    }

    /**
     * Nothing to page: the card list is a single response.
     */
    @Override
    public void onLoadMore() {
    }
}
