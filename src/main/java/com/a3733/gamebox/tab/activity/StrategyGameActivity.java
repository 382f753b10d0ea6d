/*
 * Shows one strategy's game details and a paged list of its introductions. The strategy arrives as
 * a serialized extra read in initData, which supplies the id used for requests and the toolbar
 * title. setupToolbar keeps the toolbar so initView can restyle it, so setupToolbar has to run
 * before initView. Refresh and load-more both go through requestData and share the inherited page
 * counter.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.tab.adapter.GameIntroduceAdapter;
import com.a3733.gamebox.tab.adapter.ScreenshotAdapter;
import com.a3733.gamebox.widget.GameInfoHeaderView;

import java.util.List;

import util.ActivityLauncher;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;

public class StrategyGameActivity extends BaseVestActivity {

    /**
     * The same key is used by startActivity to write the extra and by initData to read it back.
     */
    public static String extraBeanKey = "extra_bean";
    /**
     * Stays empty when no strategy extra is present, and is then sent as the id in every request.
     */
    public String strategyId = "";
    public BeanStrategy strategy;
    public String title = "";
    @BindView(R.id.headerViewInfo)
    GameInfoHeaderView mGameInfoHeaderView;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    public GameIntroduceAdapter introduceAdapter;
    @BindView(R.id.rvGameScreenshot)
    HMRecyclerView rvGameScreenshot;
    public ScreenshotAdapter screenshotAdapter;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    public Toolbar toolbar2;

    /**
     * The strategy must be Serializable for putExtra, because initData reads it back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, BeanStrategy strategy) {
        Intent intent = new Intent(context, StrategyGameActivity.class);
        intent.putExtra(extraBeanKey, strategy);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_game;
    }

    @Override
    public void initData() {
        // The title defaults to the string resource and is replaced only when a strategy extra
        // exists.
        title = getString(R.string.strategy);
        Intent intent = getIntent();
        if (intent != null) {
            strategy = (BeanStrategy) intent.getSerializableExtra(extraBeanKey);
            if (strategy != null) {
                strategyId = strategy.getId();
                title = strategy.getTitle();
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title);
        // Stored because initView recolours the toolbar later and has no other reference to it.
        toolbar2 = toolbar;
        super.setupToolbar(toolbar);
    }

    /**
     * On page 1 the header is filled and the screenshot strip is replaced, and the list replaces
     * the old items instead of being appended. For example, onRefresh sets page to 1, a reply with
     * 10 items replaces the list, scrolls to the top and sets page to 2. The next onLoadMore then
     * asks for page 2 and appends.
     */
    public final void requestData() {
        GameApi.getInstance().getMainGameInfo(mActivity, page, strategyId, new HttpCallback<JBeanStrategyGame>() {
            @Override
            public void onOk(JBeanStrategyGame jBean) {
                JBeanStrategyGame.Data data = jBean.getData();
                if (data == null)
                    return;

                if (page == 1) {
                    mGameInfoHeaderView.initData(mActivity, data.getInfo());
                    screenshotAdapter.addItems(data.getInfo().getMorepic(), true);
                }

                List<BeanIntroduceList> list = data.getList();
                if (list != null) {
                    // The second argument is true only on page 1, so only a refresh clears the
                    // earlier items.
                    introduceAdapter.addItems(list, page == 1);
                    // Passes whether this page returned any items.
                    recyclerView.onOk(list.size() > 0, null);
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // The counter advances only when a list came back, so after a null list the
                    // next load asks for the same page again.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors go to the list widget, and page is left unchanged.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initView() {
        // When the flag is set, the toolbar, status bar area and root switch to a white background
        // with dark title and status bar icons.
        if (IndexConfig.getInstance().isTrackingFlag()) {
            toolbar2.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar2.setBackgroundColor(Color.WHITE);
            statusBarView.setBackgroundColor(Color.WHITE);
            toolbar2.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            //将字体置成黑色
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }

        introduceAdapter = new GameIntroduceAdapter(mActivity, strategy);
        recyclerView.setAdapter(introduceAdapter);
        // Attaches the header so it sits at the top of the introduction list.
        header.attachTo(recyclerView);

        //界面截图
        screenshotAdapter = new ScreenshotAdapter(mActivity);
        rvGameScreenshot.setAdapter(screenshotAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvGameScreenshot.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the bound views and the stored toolbar are in place before
        // they are used.
        initView();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

}
