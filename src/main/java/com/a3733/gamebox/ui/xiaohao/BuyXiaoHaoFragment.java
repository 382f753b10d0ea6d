/*
 * Shows a paged list of account trade listings filtered by data type, platform, status and an
 * optional game id, all held in fields. The data-type and platform choosers write those fields and
 * call onRefresh, which sets page to 1 and calls requestData; onLoadMore calls requestData with
 * the current page. Each request stores a timestamp key in requestStates, and its callbacks drop
 * the answer when that key is missing or marked true, so clearRequestStates throws away answers
 * from requests already sent. switchTabIndex opens one chooser and closes the other, or closes the
 * one already open. The game filter is set by the picker activity's result or by loadWithGame, and
 * cleared by the green chip.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ActivityLauncher;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.PromoManager;

/**
 * 买小号
 */
public class BuyXiaoHaoFragment extends BaseRecyclerFragment {

    /**
     * DATA_TYPE_* values are sent as the data type parameter, while TAB_* values only select a
     * branch in switchTabIndex and are never sent.
     */
    public static final int DATA_TYPE_ALL = 0;
    public static final int DATA_TYPE_NEWEST = 1;
    public static final int TAB_LATEST_RELEASE = 2;
    public static final int TAB_ALL_PLATFORM = 3;
    public static final String EMPTY_GAME_ID = "";
    @BindView(R.id.llChooseGame)
    LinearLayout llChooseGame;

    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;

    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;

    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;

    @BindView(R.id.llLatestRelease)
    LinearLayout llLatestRelease;

    @BindView(R.id.tvLatestRelease)
    TextView tvLatestRelease;

    @BindView(R.id.flDataType)
    XiaoHaoTradeChooseType flDataType;

    @BindView(R.id.ivArrowDown)
    ImageView ivArrowDown;

    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;

    @BindView(R.id.flPlatFormType)
    XiaoHaoTradePlatformType flPlatFormType;

    @BindView(R.id.ivArrowDownPlatForm)
    ImageView ivArrowDownPlatForm;

    @BindView(R.id.llAllPlatForm)
    LinearLayout llAllPlatForm;

    @BindView(R.id.tvAllPlatForm)
    TextView tvAllPlatForm;

    public BuyXiaoHaoAdapter adapter;

    /**
     * Keys are request start times in milliseconds; false means the answer is still wanted, and a
     * key that is missing, for example after clearRequestStates, makes the callback ignore the
     * answer.
     */
    public Map<Long, Boolean> requestStates = new HashMap<>();

    /**
     * Set to 1, 2 or 3 by the data-type chooser and sent as its decimal string, for example "2".
     */
    public int dataType = DATA_TYPE_NEWEST;
    /**
     * Set to 0, 11 or 12 by the platform chooser; resetFilters puts it back to 0.
     */
    public int platformType = 0;
    public int statusType = 0;
    public String gameId = EMPTY_GAME_ID;

    @OnClick({R.id.llChooseGame, R.id.llChooseGameGreen, R.id.llAllPlatForm, R.id.llLatestRelease})
    public void OnClick(View view) {
        // Repeated taps that ClickUtil reports as fast are ignored, so the picker is not launched
        // twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llChooseGame:
                // Request code 1 is the only one onActivityResult accepts.
                ActivityLauncher.startForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGameGreen:
                // Tapping the green chip drops the game filter, swaps back to the plain chooser
                // and reloads from page 1.
                llChooseGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = EMPTY_GAME_ID;
                onRefresh();
                break;
            case R.id.llLatestRelease:
                switchTabIndex(TAB_LATEST_RELEASE);
                break;
            case R.id.llAllPlatForm:
                switchTabIndex(TAB_ALL_PLATFORM);
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_buy;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // The adapter is created here rather than in a field initializer because it needs
        // mActivity.
        adapter = new BuyXiaoHaoAdapter(mActivity, true);
        recyclerView.setAdapter(adapter);
        initEmptyView();
        initDataTypeChooser();
        initPlatformChooser();

    }

    @Override
    public void readArguments() {

    }

    public final void clearRequestStates() {
        requestStates.clear();
    }

    public final void collapsePlatform() {
        // 隐藏平台选择布局
        flPlatFormType.hide();
        // 播放收起动画
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivArrowDownPlatForm.startAnimation(animation);
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        ((TextView) emptyView.findViewById(R.id.tvEmpty)).setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void initDataTypeChooser() {

        flDataType.setUserChooseDataType(new XiaoHaoTradeChooseType.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int checkedId, String text) {
                // Item 0 only toggles the chooser: dataType, the label and the list stay
                // unchanged.
                if (checkedId == 0) {
                    // 第0项只切换标签
                    switchTabIndex(TAB_LATEST_RELEASE);
                    return;
                }

                // An id outside 1 to 3 still sets the label and refreshes, but leaves dataType as
                // it was.
                tvLatestRelease.setText(text);
                switch (checkedId) {
                    case 1:
                        dataType = DATA_TYPE_NEWEST;
                        break;
                    case 2:
                        dataType = 2;
                        break;
                    case 3:
                        dataType = 3;
                        break;
                }
                // 先切换标签
                switchTabIndex(TAB_LATEST_RELEASE);

                // 刷新
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    public final void initPlatformChooser() {
        flPlatFormType.setUserChoosePlatFormType(new XiaoHaoTradePlatformType.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(int checkedId, String text) {
                // An empty label only toggles the chooser, leaving platformType and the list
                // unchanged.
                if (isEmpty(text)) {
                    // 文本为空时只切换标签
                    switchTabIndex(TAB_ALL_PLATFORM);
                    return;
                }
                tvAllPlatForm.setText(text);
                // For example, checkedId 2 sets platformType to 11, which requestData sends as
                // "11".
                switch (checkedId) {
                    case 1:
                        platformType = 0;
                        break;
                    case 2:
                        platformType = 11;
                        break;
                    case 3:
                        platformType = 12;
                        break;
                }

                // 先切换标签
                switchTabIndex(TAB_ALL_PLATFORM);

                // 刷新
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();

            }
        });
    }

    public final void requestData() {
        // The boxed start time is captured by both callbacks, so each one looks up the state of
        // its own request.
        Long requestId = System.currentTimeMillis();
        requestStates.put(requestId, false);
        // Arguments in order: page, a fixed "0", dataType, platformType, statusType, gameId and a
        // fixed empty string, all as strings.
        GameApi.getInstance().getTradeList(mActivity, page, "0", String.valueOf(dataType), String.valueOf(platformType),
                String.valueOf(statusType), gameId, "", new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBean) {
                        // A missing entry or a true flag means the answer belongs to a dropped
                        // request, so the list is left untouched.
                        Boolean isCancel = requestStates.get(requestId);
                        if (isCancel == null || isCancel) return;

                        JBeanXiaoHaoTrade.DataBean data = jBean.getData();
                        if (data != null) {
                            List<BeanXiaoHaoTrade> list = data.getList();
                            // The flag is true only for page 1, which is the page onRefresh
                            // requests.
                            adapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, null);
                            // page advances only after a response with data, so a failed load-more
                            // asks for the same page again.
                            page++;

                            PromoManager.getInstance().showNotice(mActivity, data.getNotice(), () -> { });
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // 检查Fragment是否已销毁
                        if (destroyed) {
                            return;
                        }

                        Boolean isCancel = requestStates.get(requestId);
                        if (isCancel == null || isCancel) return;

                        // 通知列表加载失败
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    public final void collapseDataType() {
        // 隐藏数据类型选择布局
        flDataType.hide();
        // 播放收起动画
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        animation.setFillAfter(true);
        ivArrowDown.startAnimation(animation);
    }

    public final void expandDataType() {
        // 显示数据类型选择布局
        flDataType.show();
        // 播放展开动画
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivArrowDown.startAnimation(animation);

    }

    public final void expandPlatform() {
        // 显示平台选择布局
        flPlatFormType.show();
        // 播放展开动画
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        animation.setFillAfter(true);
        ivArrowDownPlatForm.startAnimation(animation);

    }

    /**
     * The null checks let this run before the views are bound; gameId and statusType are not reset
     * here.
     */
    public final void resetFilters() {
        if (tvLatestRelease != null) {
            tvLatestRelease.setText(R.string.latest_release);
        }
        if (tvAllPlatForm != null) {
            tvAllPlatForm.setText(R.string.all_platforms);
        }
        if (flDataType != null) {
            flDataType.setRgType();
        }
        if (flPlatFormType != null) {
            flPlatFormType.setRgType();
        }
        // These match the field defaults, so the request after a reset uses the same filters as
        // the first load.
        dataType = DATA_TYPE_NEWEST;
        platformType = 0;
    }

    /**
     * For example, TAB_LATEST_RELEASE with the data chooser closed and the platform chooser open
     * expands the first and collapses the second; calling it again collapses the first.
     */
    public final void switchTabIndex(int index) {
        switch (index) {
            case TAB_LATEST_RELEASE:
                if (flDataType.isShown()) {
                    collapseDataType();
                } else {
                    expandDataType();
                    // 收起平台选择布局
                    if (flPlatFormType.isShown()) {
                        collapsePlatform();
                    }
                }
                break;

            case TAB_ALL_PLATFORM:
                // 处理平台选择的收起和展开动画
                if (flPlatFormType.isShown()) {
                    collapsePlatform();
                } else {
                    expandPlatform();
                    // 收起数据类型选择布局
                    if (flDataType.isShown()) {
                        collapseDataType();
                    }
                }
                break;
        }
    }

    /**
     * 切换到指定游戏列表
     *
     * @param game 游戏实体对象，为null时只重置过滤条件
     */
    public void loadWithGame(BeanGame game) {
        // 重置过滤条件
        resetFilters();
        
        // With a null game only the filters are reset, with no reload.
        if (game != null) {
            String gameId = game.getId();
            // 显示选中游戏视图
            llChooseGame.setVisibility(View.GONE);
            llChooseGameGreen.setVisibility(View.VISIBLE);

            // 设置选中游戏名称
            tvChooseGameGreen.setText(game.getTitle());
            this.gameId = gameId;
            
            // Dropping the pending keys keeps answers to requests sent with the old filters from
            // being shown for the new game.
            clearRequestStates();
            
            // 刷新数据
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 检查结果码
        if (requestCode != 1 || resultCode != 1 || data == null) {
            return;
        }
        // 从数据中获取游戏对象
        BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
        if (game == null) {
            return;
        }

        String gameId = game.getId();

        // 更新UI显示选中的游戏
        llChooseGame.setVisibility(View.GONE);
        llChooseGameGreen.setVisibility(View.VISIBLE);
        tvChooseGameGreen.setText(game.getTitle());

        // 设置游戏ID并刷新数据
        if (gameId != null) {
            this.gameId = gameId;
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next answer replace the list and restarts paging.
        page = 1;
        requestData();
    }
}
