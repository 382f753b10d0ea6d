/*
 * Shows a paged list of accounts that can be recycled, with a header built from the first page and
 * a toolbar that fades in as the list scrolls. onCreate checks phone binding, installs the scroll
 * listener and creates the adapter. No load is started there: onResume calls onRefresh while the
 * user is logged in and the adapter is empty. onRefresh resets page to 1 and onLoadMore keeps the
 * current page, and both go through loadRecords, which advances page after each successful
 * response. An item passed to start is kept in recycleBean, handed to the adapter once after the
 * first page arrives, and then cleared.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;

import java.util.List;

import util.ActivityLauncher;
import util.ClickUtil;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.ChannelVisibility;
import app.util.PriceTextHelper;
import app.util.ActivityRouter;

public class XiaoHaoRecycleActivity extends BaseRecyclerActivity {

    /** Set once the screen's views and list are in place. */
    public boolean initDone;

    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.viewToolbarLine)
    View viewToolbarLine;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.viewToolbarBg)
    View viewToolbarBg;

    public BuyXiaoHaoRecycleAdapter adapter;
    public View headerView;

    /**
     * Read from the "item" extra in initData; recycleAccount sets it back to null, so a later
     * refresh does not hand the same account to the adapter again.
     */
    public JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean recycleBean;
    /**
     * Request code for the record screen; a RESULT_OK reply, which that screen sets on back press,
     * triggers onRefresh.
     */
    public static final int REQUEST_RECORD = 1;

    public int scrollThreshold = 320; // 滚动阈值，超过此值开始显示
    /**
     * Built up only from scroll deltas, so it matches the distance from the top only while every
     * scroll event passes through the listener.
     */
    public int scrollOffset = 0; // 当前滚动偏移量

    /**
     * The item travels as a Serializable extra under "item", the key initData reads back.
     */
    public static void start(Context context, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean item) {
        Intent intent = new Intent(context, XiaoHaoRecycleActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycler;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent, recycleBean stays null and recycleAccount does nothing.
            recycleBean = (JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean) intent.getSerializableExtra("item");
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public final void loadRecords() {
        // Requests the current value of page, which onRefresh resets to 1 and each successful
        // response advances.
        GameApi.getInstance().getAllPlayerList(mActivity, page, String.valueOf(2), "", new HttpCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onOk(JBeanXiaoHaoAllPlayer jBeanXiaoHaoAllPlayer) {
                if (jBeanXiaoHaoAllPlayer != null) {
                    JBeanXiaoHaoAllPlayer.DataBean dataBean = jBeanXiaoHaoAllPlayer.getData();
                    if (dataBean != null) {
                        String text1 = dataBean.getText1();
                        String text2 = dataBean.getText2();
                        String text3 = dataBean.getText3();
                        // text2 and text3 go to the adapter on every page, so the latest response
                        // replaces earlier values.
                        adapter.setData(text2, text3);

                        List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> xiaoHaoAllPlayerLists = dataBean.getList();

                        // The header is rebuilt only on the first page, so load-more keeps it and
                        // a refresh replaces it with a new view.
                        if (page == 1) {
                            addHeader(text1);
                        }

                        // The flag is true only for the first page, telling the adapter whether
                        // these rows begin a new list or continue the current one.
                        adapter.addItems(xiaoHaoAllPlayerLists, (page == 1) ? true : false);
                        // True when this page returned at least one row.
                        recyclerView.onOk(xiaoHaoAllPlayerLists.size() > 0, null);

                        // Runs after the first page's rows and header are in the adapter; because
                        // recycleAccount clears recycleBean, this happens at most once per passed
                        // item.
                        if (page == 1) {
                            if (recycleBean != null) {
                                recycleAccount();
                            }
                        }

                        // page moves on only after a successful response, so a failed request
                        // leaves it unchanged and the same page is asked for again. Example:
                        // refresh sets page to 1, success makes it 2, and the next load-more
                        // requests 2.
                        page++;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Inflates a fresh header on each call, wires the search row and the SVIP button, and renders
     * text1 as HTML before installing the header in the adapter.
     */
    public final void addHeader(String text1) {
        headerView = View.inflate(mActivity, R.layout.activity_xiao_hao_recycler_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView tvText1 = headerView.findViewById(R.id.tvText1);
        RelativeLayout rlSearch = headerView.findViewById(R.id.rlSearch);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Request code 3 matches the case in onActivityResult where result code 6 reloads
                // the list.
                ActivityLauncher.startForResult(mActivity, XiaoHaoRecycleSearchActivity.class, 3);
            }
        });
        TextView tvSvip = headerView.findViewById(R.id.tvSvip);
        tvSvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // When logged out, the login screen opens and this tap is dropped, so the user
                // taps again after logging in.
                if (!ensureLoggedIn(true)) {
                    return;
                }
                ActivityRouter.openSvipRechargePage(mActivity);
            }
        });
        tvText1.setText(Html.fromHtml(text1));
        // onBind is empty because the header's contents are set once, here, rather than per bind.
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {

            }
        });
    }

    /**
     * 检测用户是否绑定手机，没有绑定会提示
     */
    public final void checkBindPhone() {
        UserSession userSession = UserSession.getInstance();
        // Logged-out users get no prompt; only a logged-in account with an empty mobile number is
        // sent to bind a phone.
        if (!userSession.isLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(userSession.getMobile())) {
            ToastUtil.showToast(mActivity, getString(R.string.the_current_account_is_not_bound_with_a_mobile_number_2));
            // The 500 ms delay leaves the toast on screen before the bind screen opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityLauncher.start(mActivity, BindPhoneActivity.class);
                }
            }, 500);
        }
    }

    /**
     * 确保已登录
     *
     * @return true 已登录
     */
    public final boolean ensureLoggedIn(boolean autoJump) {
        // Returns the login state as it is now; with autoJump set, the login screen is started but
        // false is still returned.
        boolean loggedIn = UserSession.getInstance().isLoggedIn();
        if (!loggedIn && autoJump) {
            LoginActivity.startForResult(mActivity);
        }
        return loggedIn;
    }

    /**
     * Copies the id, icon, name, nickname and game-area flag from recycleBean into a list item and
     * passes it to the adapter's xiaoHaoRecycle.
     */
    public final void recycleAccount() {
        if (recycleBean == null) {
            return;
        }
        try {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList list = new JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList();
            // A non-numeric id throws NumberFormatException here, which the catch below handles by
            // dropping the item.
            list.setId(Integer.valueOf(recycleBean.getId()));
            list.setGameIcon(recycleBean.getTitlepic());
            list.setGameName(recycleBean.getTitle());
            list.setNickname(recycleBean.getNickname());
            list.setNeedGameArea(recycleBean.isNeedGameArea());
            adapter.xiaoHaoRecycle(list);
            recycleBean = null;

        } catch (Exception e) {
            e.printStackTrace();
            // Cleared on failure as well, so a bad item is not retried on the next refresh.
            recycleBean = null;
        }
    }

    /**
     * Fits the status bar spacer to the system bar height, asks for a light status bar, and links
     * the toolbar's opacity to the scroll position.
     */
    public final void initView() {
        PriceTextHelper.fitStatusBarHeight(viewStatusBar);
        ActivityLauncher.setLightStatusBar(mActivity, true);

        // 添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;

                // Alpha is 0 at or above the top, grows linearly up to scrollThreshold, and is 1
                // beyond it. Example: offset 160 with threshold 320 gives alpha 0.5.
                if (scrollOffset <= 0) {
                    viewStatusBar.setAlpha(0);
                    viewToolbarBg.setAlpha(0);
                    viewToolbarLine.setAlpha(0);
                } else if (scrollOffset <= scrollThreshold) {
                    // 计算透明度，从0到1
                    float alpha = (float) scrollOffset / scrollThreshold;
                    viewToolbarBg.setAlpha(alpha);
                    viewStatusBar.setAlpha(alpha);
                    viewToolbarLine.setAlpha(alpha);
                } else {
                    // 滚动超过阈值，完全显示
                    viewToolbarBg.setAlpha(1.0f);
                    viewStatusBar.setAlpha(1.0f);
                    viewToolbarLine.setAlpha(1.0f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the record screen and code 3 the search screen; each reloads from page 1 only
        // on its own result code.
        switch (requestCode) {
            case REQUEST_RECORD:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            case 3:
                if (resultCode == 6) {
                    onRefresh();
                }
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivBack, R.id.ivService, R.id.tvHistory})
    public void onClick(View v) {
        // Repeated quick taps are ignored, so a double tap cannot open two screens.
        if (ClickUtil.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivService:
                ServiceCenterActivity.start(mActivity);
                break;
            case R.id.tvHistory:
                ActivityLauncher.startForResult(mActivity, XiaoHaoRecycleRecordActivity.class, REQUEST_RECORD);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which the toolbar views and recyclerView used below depend
        // on.
        checkBindPhone();

        initView();

        // The adapter must exist before onResume, which reads adapter.getItems, and before any
        // loadRecords call.
        adapter = new BuyXiaoHaoRecycleAdapter((XiaoHaoRecycleActivity) mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        // The service icon is hidden for some channels.
        ChannelVisibility.hideForChannel(mActivity, ivService);
        initDone = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is where the first load starts. A logged-out user sees an empty list, and a
        // non-empty list is not reloaded when coming back to the screen.
        if (UserSession.getInstance().isLoggedIn() && adapter.getItems().isEmpty()) {
            onRefresh();
        }
    }

}
