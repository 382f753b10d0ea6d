/*
 * Lists a game's rebate and activity news in a recycler fragment, grouped into titled sections.
 * loadNews requests a page with the game id and fixed arguments 1 and "40". groupByTimeType splits
 * the items by timeType into rebate, limited-time and long-term sections, in that order, each
 * wrapped in a header BeanNews that carries its sublist. The grouped list goes to the adapter with
 * a flag that is true on page 1. Pull-to-refresh is disabled, a custom empty view shows the empty
 * or error message, and tvHistory opens previous rebates.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsFanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import app.util.NavigationHelper;
import util.ClickUtil;

public class GameDetailFanliItemFragment extends BaseRecyclerFragment {

    public GameDetailNewsFanliAdapter fanliAdapter;
    public BeanGame game;

    // 返利活动分组的类型值
    public static final int TIME_TYPE_LONG_TERM = 1;
    public static final int TIME_TYPE_LIMITED = 2;
    public static final int TIME_TYPE_REBATE = 3;

    public static GameDetailFanliItemFragment newInstance(BeanGame game) {
        GameDetailFanliItemFragment fragment = new GameDetailFanliItemFragment();

        Bundle args = new Bundle();
        args.putSerializable("item", game);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_fanli_item;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // A null game leaves the fragment with no adapter and no empty view set up.
        if (game == null)
            return;

        fanliAdapter = new GameDetailNewsFanliAdapter(mActivity, game);
        fanliAdapter.setNoMoreTip("");
        recyclerView.setAdapter(fanliAdapter);

        initEmptyView();
        // Pull-to-refresh is turned off; onRefresh resets to page 1 and reloads when it is called.
        setRefreshEnable(false);
    }

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void onRefresh() {
        // Reset first so a successful load leaves the counter at 2 for load-more.
        page = 1;
        loadNews(1);
    }

    @Override
    public void onLoadMore() {
        loadNews(page);
    }

    public final void loadNews(final int page) {
        GameApi.getInstance().requestGameNewsList(mActivity, game.getId(), 1, page,"40", new HttpCallback<JBeanNewsList>() {
            @Override
            public void onOk(JBeanNewsList jBeanNewsList) {
                // 需先取出 list，再对其进行分组
                List<BeanNews> newsList = groupByTimeType(jBeanNewsList.getData().getList());
                // The flag is true only for the first page.
                fanliAdapter.addItems(newsList, page == 1);
                // Qualified because the parameter page shadows the field; this advances the
                // fragment's counter.
                GameDetailFanliItemFragment.this.page++;
                String empty = getString(R.string.no_rebate_activity);
                // The size counts groups, not items: 5 items all of timeType 2 give size 1, while
                // a page holding only unknown timeTypes gives 0 and is reported as empty.
                recyclerView.onOk(newsList.size() > 0, empty);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * 筛选出对应的 timeType 的数据
     */
    public final List<BeanNews> groupByTimeType(List<BeanNews> newsList) {
        List<BeanNews> result = new ArrayList<>();

        // 先取出分组
        List<BeanNews> longTerm = new ArrayList<>();
        List<BeanNews> limitedTime = new ArrayList<>();
        List<BeanNews> rebate = new ArrayList<>();
        // Each item joins at most one group, and input order is kept within each group.
        for (BeanNews beanNews : newsList) {
            if (beanNews.getTimeType() == TIME_TYPE_LONG_TERM) {
                longTerm.add(beanNews);
            } else if (beanNews.getTimeType() == TIME_TYPE_LIMITED) {
                limitedTime.add(beanNews);
            } else if (beanNews.getTimeType() == TIME_TYPE_REBATE) {
                rebate.add(beanNews);
            }
        }

        // 返利活动显示次序（最顶部）：
        if (rebate.size() > 0) {
            BeanNews rebateTitle = new BeanNews();
            rebateTitle.setTitle(getString(R.string.currency_rebate));
            rebateTitle.setBeanNewsList(rebate);
            result.add(rebateTitle);
        }

        // 限时活动显示次序：
        if (limitedTime.size() > 0) {
            BeanNews limitedTimeTitle = new BeanNews();
            limitedTimeTitle.setTitle(getString(R.string.time_limited_activities));
            limitedTimeTitle.setBeanNewsList(limitedTime);
            result.add(limitedTimeTitle);
        }

        // 长期活动显示次序：
        if (longTerm.size() > 0) {
            BeanNews longTermTitle = new BeanNews();
            longTermTitle.setTitle(getString(R.string.long_term_activities));
            longTermTitle.setBeanNewsList(longTerm);
            result.add(longTermTitle);
        }

        return result;
    }

    @OnClick({R.id.tvHistory})
    public void onClick(View view) {
        // Ignores repeated taps that come too quickly, so the rebate history screen is not opened
        // twice.
        if (ClickUtil.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.tvHistory:    // 点击往期返利
                NavigationHelper.openPreviousRebate(getActivity(), game);
                break;
        }
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        LinearLayout llRoot = emptyView.findViewById(R.id.llRoot);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);

        // Both callbacks write their message into the same TextView, so empty and error states
        // look alike apart from the text.
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String emptyMsg) {
                tvEmpty.setText(emptyMsg);
            }
            @Override
            public void onError(String msg) {
                tvEmpty.setText(msg);
            }
        });

        // Makes the root background opaque white, and below sets -1, which is
        // ViewGroup.LayoutParams.MATCH_PARENT, on the empty view's height and width.
        rootView.setBackgroundColor(0xffffffff);
        llRoot.getLayoutParams().height = -1;
        // The view was inflated with no parent, so it only has layout params once setEmptyView has
        // added it; this must stay after that call.
        emptyView.getLayoutParams().width = -1;
        emptyView.requestLayout();
    }
}
