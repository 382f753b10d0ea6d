/*
 * Shows a weekly-benefits page: a four-column grid of week items above a list of benefit entries
 * for the selected item, inside a scroll view under a pull-to-refresh layout. refresh() fetches
 * the week index, selects the item whose default-check days contain today, then loadDayDetail()
 * shows that item's texts and fetches its entries. Both responses refill, in place, the lists the
 * adapters hold. Pull-to-refresh and each UserRefreshEvent from the bus run the same refresh, and
 * scrolling reports a header alpha (scroll offset over banner height) to the listener set by
 * setOnScrollListener.
 */
package com.a3733.gamebox.ui.gamehall;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealAdapter;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealDayAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.HttpCallback;
import api.GameApi;
import app.account.UserSession;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

/**
 * 首页周福利
 */
public class MainHomeWeekWealFragment extends BaseFragment implements MainTabScrollable {

    @BindView(R.id.rootLayout)
    NestedScrollView rootLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.rvTop)
    RelativeLayout rvTop;
    @BindView(R.id.rvWeekDay)
    RecyclerView rvWeekDay;
    @BindView(R.id.rvWeal)
    RecyclerView rvWeal;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts as the "height" argument (0 by default) and is the fallback in getTopHeight when no
     * tab fragment is found; adjustTopLayout overwrites it with the top height plus 20dp.
     */
    public int height;
    public MainHomeTabFragment tabFragment;
    public WeekWealAdapter wealAdapter;
    /**
     * Both lists are handed to their adapters by reference, so they are changed with clear/addAll
     * and a notify, never reassigned, or the adapters would keep showing the old list.
     */
    public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> wealItems;
    public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weekItems;
    public WeekWealDayAdapter weekDayAdapter;
    public HeaderAlphaListener scrollListener;

    /**
     * Kept so onDestroyView can dispose the bus subscription.
     */
    public Disposable refreshSubscription;


    public static MainHomeWeekWealFragment newInstance() {
        return newInstance(0);
    }

    /**
     * The height travels in the arguments bundle so readArguments can read it back; the
     * no-argument factory passes 0.
     */
    public static MainHomeWeekWealFragment newInstance(int height) {
        MainHomeWeekWealFragment fragment = new MainHomeWeekWealFragment();
        Bundle args = new Bundle();
        args.putInt("height", height);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_week_weal;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            height = getArguments().getInt("height");
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup contentContainer, Bundle savedInstanceState) {
        // 透明状态栏
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // 获取屏幕信息，初始化高度
        Resources resources = getResources();
        int statusBarHeight = DensityUtil.getStatusBarHeight(resources);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = statusBarHeight;

        // Resolved before adjustTopLayout runs, because getTopHeight prefers this fragment's
        // value.
        tabFragment = getTab1Fragment();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        rvWeekDay.setLayoutManager(gridLayoutManager);
        weekItems = new ArrayList<>();
        weekDayAdapter = new WeekWealDayAdapter(weekItems, mActivity);
        // Tapping a day cell loads the texts and entries for that position.
        weekDayAdapter.setOnItemClickListener(new WeekWealDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                loadDayDetail(position);
            }
        });
        rvWeekDay.setAdapter(weekDayAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvWeal.setLayoutManager(layoutManager);
        wealItems = new ArrayList<>();
        wealAdapter = new WeekWealAdapter(wealItems, mActivity);
        rvWeal.setAdapter(wealAdapter);
        // Nested scrolling is off so the list moves with the outer NestedScrollView, whose scrollY
        // drives the header alpha.
        rvWeal.setNestedScrollingEnabled(false);

        // Adapters are set before refresh() so its callbacks can fill the shared lists.
        adjustTopLayout();
        initListener();
        initScrollListener();
        refresh();

        refreshSubscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class).subscribe(new Consumer<UserSession.UserRefreshEvent>() {
            @Override
            public void accept(@NonNull UserSession.UserRefreshEvent loginEvent) throws Exception {
                refresh();
            }
        });
    }

    public final void adjustTopLayout() {
        if (ivTop != null) {
            // Posted so the sizing runs once ivTop is attached and the layout params exist.
            ivTop.post(new Runnable() {
                @Override
                public void run() {
                    int[] screenSize = DensityUtil.getScreenSize(mActivity);
                    int screenWidth = screenSize[0];
                    // Keeps a 375:308 width-to-height ratio, e.g. a 1080px-wide screen gives 1080
                    // / 375 * 308 = 887.04, cast to 887.
                    int navHeight = (int) (1.0 * screenWidth / 375 * 308);
                    // The top margin pushes the banner 20dp below the height reported for the
                    // header.
                    height = getTopHeight() + DensityUtil.dp2px(20.0F);
                    // The cast requires rvTop's parent to be a LinearLayout, and the one below
                    // requires ivTop's parent to be a RelativeLayout; any other parent throws
                    // ClassCastException.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvTop.getLayoutParams();
                    lp.setMargins(0, height, 0, 0);
                    lp.height = navHeight;
                    rvTop.setLayoutParams(lp);
                    // 设置图片的尺寸
                    RelativeLayout.LayoutParams ivTopLp = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                    ivTopLp.height = navHeight;
                    ivTop.setLayoutParams(ivTopLp);
                }
            });
        }
    }

    public final void loadDayDetail(int position) {
        // Only the upper bound is checked, so a stale selection beyond a shorter list is ignored;
        // position must not be negative.
        if (position < weekItems.size()) {
            JBeanHomeWeekWealIndex.DataBean.WeekItemBean weekItemBean = weekItems.get(position);
            // Content and desc are rendered as HTML.
            tvExplain.setText(Html.fromHtml(weekItemBean.getContent()));
            tvTitle.setText(Html.fromHtml(weekItemBean.getDesc()));
            // Entries are requested by the item's type. On failure, or when any part of the data
            // chain is null, the previous entries stay on screen.
            GameApi.getInstance().requestWeekWealItems(mActivity, weekItemBean.getType(), new HttpCallback<JBeanHomeWeekWealItem>() {
                @Override
                public void onOk(JBeanHomeWeekWealItem item) {
                    if (item != null && item.getData() != null && item.getData().getInfo() != null) {
                        wealItems.clear();
                        wealItems.addAll(item.getData().getInfo());
                        wealAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNg(int code, String msg) {

                }
            });

        }
    }

    public final void initScrollListener() {
        rootLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the visible tab updates the header alpha, so a hidden page cannot override
                // it.
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    @Override
    public void backToTop() {

    }

    /**
     * Prefers the tab fragment's top height; without one it returns the height field.
     */
    public final int getTopHeight() {
        if (tabFragment != null) {
            return tabFragment.getTopHeight();
        }
        return height;
    }

    /**
     * 获取顶层fragment
     */
    public final MainHomeTabFragment getTab1Fragment() {
        // Returns null when the activity is not a MainActivity or its mTab1Fragment is not a
        // MainHomeTabFragment.
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).mTab1Fragment != null &&
                    ((MainActivity) mActivity).mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) ((MainActivity) mActivity).mTab1Fragment;
            }
        }
        return null;
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so no refresh runs against a destroyed view.
        RxBus.unsubscribe(refreshSubscription);
        super.onDestroyView();
    }

    //***********************显示时调用************************//

    @Override
    public void onShownChanged(boolean isOnTop, boolean changedFromParent) {
        super.onShownChanged(isOnTop, changedFromParent);
        // When visibility changes because of the parent, the alpha is reapplied so the header
        // matches this page's scroll offset.
        if (changedFromParent) {
            setMainHeaderViewAlpha();
        }
    }

    public void refresh() {
        // The spinner is shown here and cleared in both callbacks of loadWeekIndex.
        swipeRefreshLayout.setRefreshing(true);
        loadWeekIndex();
    }

    public final void loadWeekIndex() {
        GameApi.getInstance().requestWeekWealIndex(mActivity, new HttpCallback<JBeanHomeWeekWealIndex>() {
            @Override
            public void onOk(JBeanHomeWeekWealIndex weekWealIndex) {
                swipeRefreshLayout.setRefreshing(false);
                if (weekWealIndex != null && weekWealIndex.getData() != null && weekWealIndex.getData().getWeeekList() != null) {
                    weekItems.clear();
                    weekItems.addAll(weekWealIndex.getData().getWeeekList());
                    Calendar cal = Calendar.getInstance();
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0
                    // to 6; for example Wednesday is 4, giving 3.
                    int today = cal.get(Calendar.DAY_OF_WEEK) - 1;
                    // If no item's default-check list contains today, the adapter's selection is
                    // left unchanged and that older position is loaded.
                    int defaultPosition = 0;
                    for (int i = 0; i < weekItems.size(); i++) {
                        // The first matching item wins; later items that also contain today are
                        // skipped by the break.
                        if (weekItems.get(i).getDefaultCheck().contains(today)) {
                            defaultPosition = i;
                            weekDayAdapter.setSelectedPosition(defaultPosition);
                            break;
                        }
                    }
                    weekDayAdapter.notifyDataSetChanged();
                    // Loads the selected item, possibly a position kept from earlier data, which
                    // loadDayDetail drops if the new list is shorter.
                    loadDayDetail(weekDayAdapter.getSelectedPosition());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Skips until the banner has a height, which also avoids dividing by zero below.
        if (rootLayout == null || rvTop == null || rvTop.getHeight() <= 0) {
            return;
        }
        int contentViewHeight = rvTop.getHeight();
        int scrolledHeight = rootLayout.getScrollY();
        // Not clamped: scrolling 450px past a 300px banner gives 1.5, and the listener receives
        // values above 1.
        float alpha = 1.0f * scrolledHeight / contentViewHeight;
        if (scrollListener != null) {
            scrollListener.onHeaderAlphaChanged(alpha);
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener listener) {
        // Only one listener is held; a new call replaces it, and null stops the alpha reports.
        scrollListener = listener;
    }

}
