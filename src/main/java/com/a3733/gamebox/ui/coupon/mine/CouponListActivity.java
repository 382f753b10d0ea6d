/*
 * Shows the coupons a user can claim for one game, scoped to one of the user's XiaoHao accounts on
 * that game. The start methods put the game id and optional flags into the intent, and initData
 * copies them into fields that onCreate and the network calls read. Each resume may reload the
 * user profile, then loadAccounts fetches the accounts and picks one through selectAccount, which
 * triggers onRefresh to load coupons for that account id. Claiming all coupons calls the server,
 * posts a bus message and an optional broadcast, then reloads the list.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;
import app.api.HttpCallback;
import api.GameApi;

import app.account.IndexConfig;
import app.account.UserSession;

import app.util.ActivityRouter;

import util.DensityUtil;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseRecyclerActivity {

    /** Set once the screen's views and list are in place. */
    public boolean initialized;

    /**
     * Intent extra keys shared by the start methods and initData; a start method and initData must
     * use the same key for a value to arrive.
     */
    public static final String GAME_ID = "gameId";
    public static final String REFRESH_ACTION = "refreshAction";
    public static final String IS_SHOW_DESC = "isShowDesc";
    public static final String IS_COUPON_CENTER = "isCouponCenter";
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.btnDesc)
    View btnDesc;

    @BindView(R.id.clWeekMonth)
    View clWeekMonth;

    @BindView(R.id.ivClose)
    View ivClose;

    @BindView(R.id.rlXiaoHao)
    RelativeLayout rlXiaoHao;

    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;

    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.llAllReceive)
    LinearLayout llAllReceive;

    @BindView(R.id.tvAllReceive)
    RadiusTextView tvAllReceive;
    @BindView(R.id.bottomLine)
    View bottomLine;

    @BindView(R.id.layoutContainer)
    View layoutContainer;

    @BindView(R.id.rvContainer)
    View rvContainer;

    /**
     * Sent with every account, coupon and claim request. The start methods refuse an empty id, so
     * it is non-empty when the screen is opened through them.
     */
    public String gameId;

    public CouponGameDetailNewAdapter adapter;

    /**
     * Replaced on each successful loadAccounts and null before that. isSelectedInAccountList walks
     * it directly, so it may only be called once a non-empty list has arrived.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;

    // 当前选中的小号
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * String form of the selected account's id, sent with coupon and claim requests. The static
     * selectedAccount outlives the screen, which lets loadAccounts restore the last choice on the
     * next open. This id starts null on each new instance and stays null if the game has no
     * accounts, so those requests then carry a null account id.
     */
    public String selectedAccountId = null;

    /**
     * Set by refreshWhenResume and cleared when the profile request ends, on success or failure,
     * so the profile is reloaded on one resume only.
     */
    public boolean needRefresh;
    public String refreshAction;
    public boolean showDesc;
    public boolean isCouponCenter;
    public XiaohaoCouponSelectDialog selectDialog;

    /**
     * 默认为领取优惠券List页面
     * @param activity  跳转页面context
     * @param gameId    游戏ID
     */
    public static void start(Activity activity, String gameId) {
        // Passes a null refresh action, so no broadcast is sent after a claim.
        start(activity , gameId , null);
    }
    /**
     * @param refreshAction    刷新广播名
     */
    public static void start(Activity activity,String gameId, String refreshAction) {
        // An empty id returns silently and the screen never opens.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra(CouponListActivity.GAME_ID, gameId);
        if(!TextUtils.isEmpty(refreshAction)) {
            intent.putExtra(REFRESH_ACTION, refreshAction);
        }
        ActivityLauncher.start(activity , intent);
        // Zero resources turn off the transition animation; startWithCoupon does not call this, so
        // it keeps the default animation.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * @param isShowDesc
     *      是否显示优惠券说明
     */
    public static void start(Activity activity , String gameId , boolean isShowDesc) {
        if(TextUtils.isEmpty(gameId)) return;
        Intent intent = new Intent(activity , CouponListActivity.class);
        intent.putExtra(CouponListActivity.GAME_ID , gameId);
        intent.putExtra(IS_SHOW_DESC , isShowDesc);
        ActivityLauncher.start(activity , intent);
        activity.overridePendingTransition(0 , 0);
    }

    /**
     * @param isCouponCenter
     *      true 空页面跳转到下载页，反之跳回到上页面
     */
    public static void startWithCoupon(Activity activity , String gameId , boolean isCouponCenter) {
        if(TextUtils.isEmpty(gameId)) return;
        Intent intent = new Intent(activity , CouponListActivity.class);
        intent.putExtra(CouponListActivity.GAME_ID , gameId);
        // Decides what the confirm button in showCreateAccountDialog does, and is also handed to
        // the adapter.
        intent.putExtra(IS_COUPON_CENTER , isCouponCenter);
        ActivityLauncher.start(activity , intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra(GAME_ID);
        refreshAction = getIntent().getStringExtra(REFRESH_ACTION);
        // Both flags default to true when the extra is absent. So start(activity, gameId) shows
        // the description button and behaves as the coupon center.
        showDesc = getIntent().getBooleanExtra(IS_SHOW_DESC , true);
        isCouponCenter = getIntent().getBooleanExtra(IS_COUPON_CENTER, true);
    }

    public final void bindClicks() {
        // Each click stream keeps only the first click in every 1000 ms window, so a double tap
        // within a second opens one page or sends one claim.
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(btnDesc)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getCouponExplainUrl());
                    }
                });

        RxView.clicks(clWeekMonth)
                .throttleFirst(1000 , TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityRouter.openWeekMonthCard(mActivity);
                    }
                });

        // 一键领取所有券
        RxView.clicks(tvAllReceive)
                .throttleFirst(1000 , TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        receiveAllCoupons();
                    }
                });
    }

    // 一键领取所有优惠券
    public final void receiveAllCoupons() {
        // A logged-out user is sent to login and no request is made.
        if(!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }
        LoadingHelper.show(mActivity);
        GameApi.getInstance().takeCouponByGameId(mActivity, gameId, selectedAccountId, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingHelper.dismiss();
                // Marks that new coupons arrived; MyCouponActivity sets it back to false when it
                // is created.
                IndexConfig.getInstance().setNewCouponReceived(true);
                // Posts a bus message with code 10000 and empty text for any subscriber.
                RxBus.getInstance().post(new RxBusBaseMessage(10000, ""));
                ToastUtil.showToast(mActivity , jBeanBase.getMsg());
                // The broadcast goes out only when the screen was launched with a refresh action,
                // so the caller's list can reload.
                if(!TextUtils.isEmpty(refreshAction)) {
                    Intent intent = new Intent();
                    intent.setAction(refreshAction);
                    mActivity.sendBroadcast(intent);
                }
                // Reloads the list for the same account so the claimed coupons show their new
                // state.
                onRefresh();
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed claim only hides the loading view; the list stays unchanged.
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * 空页面
     */
    public final void showEmptyView(){
        // Registers the view emptyLayout shows when the list has no items, and hides the claim-all
        // bar. Called once from onCreate, so the bar starts hidden until onRefresh receives a
        // non-empty list.
        View view = View.inflate(mActivity , R.layout.layout_xiao_hao_empty, null);
        ImageView ivEmpty = view.findViewById(R.id.ivEmpty);
        TextView tvEmtpy = view.findViewById(R.id.tvEmpty);
        ivEmpty.setImageResource(R.mipmap.ic_coupon_empty);
        tvEmtpy.setText(R.string.there_are_no_vouchers_for_this_game);
        emptyLayout.setEmptyView(view);
        llAllReceive.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    public final boolean isSelectedInAccountList() {
        boolean isInList = false;
        // Linear scan by id against the fresh list; both selectedAccount and accountList must be
        // non-null.
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean ba : accountList) {
            if(selectedAccount.getId() == ba.getId()) {
                isInList = true;
                break;
            }
        }
        return isInList;
    }

    /**
     * 加载可用小号
     *
     */
    public final void loadAccounts() {
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, gameId, new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jBeanXiaoHaoChooseAccount) {
                 LoadingHelper.dismiss();
                if (jBeanXiaoHaoChooseAccount != null && jBeanXiaoHaoChooseAccount.getData() != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = jBeanXiaoHaoChooseAccount.getData();
                    accountList = data.getList();
                    // 没有小号时显示提示
                    if (accountList == null || accountList.isEmpty()) {
                        rlXiaoHao.setVisibility(View.GONE);
                        tvTip.setVisibility(View.VISIBLE);

                        // Server text wins; the fixed hint is used only when the server sends
                        // none.
                        if (!isEmpty(data.getText())) {
                            tvTip.setText(data.getText());
                        } else {
                            tvTip.setText("请先创建游戏账号，再领代金券哦");
                        }
                        // Loads coupons directly, since selectAccount, which normally triggers the
                        // load, is not called here.
                        onRefresh();
                    } else {
                        tvTip.setVisibility(View.GONE);
                        rlXiaoHao.setVisibility(View.VISIBLE);
                        // 默认显示某个小号的优惠券
                        if (selectedAccount == null) {
                            selectAccount(accountList.get(0));
                        } else {
                            // A carried-over choice is kept only if that account is still in the
                            // fresh list; otherwise the first account is used. E.g. previous id 7
                            // with list ids [3, 7] keeps 7, while list [3, 5] picks 3.
                            if(isSelectedInAccountList()) {
                                selectAccount(selectedAccount);
                            } else {
                                selectAccount(accountList.get(0));
                            }
                        }
                    }
                } else {
                    // Without data the coupons are still loaded, with the current account id.
                    onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                // Failure still loads coupons, so the list does not stay blank.
                onRefresh();
            }
        });
    }

    public final void showAccountDialog() {
        // Created lazily and reused; the next line re-seeds it with the current list and selection
        // on every open.
        if(selectDialog == null) {
            selectDialog = new XiaohaoCouponSelectDialog(mActivity);
        }
        selectDialog.initData(accountList, selectedAccount);
        selectDialog.setOnSelectListener(new XiaohaoCouponSelectDialog.SelectListener() {
            @Override
            public void onSelected(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean xiaoHaoAccount) {
                // A null pick is ignored and the selection stays as it was.
                if(xiaoHaoAccount != null) {
                    selectAccount(xiaoHaoAccount);
                }
            }
        });
       selectDialog.show();
    }

    /**
     * Every account change goes through here: it updates the static selection, the request id, the
     * label and the adapter's tip id, then reloads coupons. The account must be non-null.
     */
    public final void selectAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
        selectedAccount = account;
        selectedAccountId = String.valueOf(account.getId());
        tvXiaoHao.setText(selectedAccount.getNickname());
        if(adapter != null) {adapter.setTipXiaoHaoId(selectedAccountId);}
        onRefresh();
    }

    public final void showCreateAccountDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mActivity);
                dialog.setContent("请进入游戏创建小号再领取代金券")
                      .setConfirmText(getString(R.string.download_game))
                      .setCancelText(getString(R.string.download_later));
                dialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onConfirm() {
                        // In coupon-center mode confirm opens the game's detail page; otherwise it
                        // closes this screen and returns to the previous one.
                        if(isCouponCenter) {
                            GameDetailActivity.start(mActivity, "" + gameId, "");
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
    }

    @OnClick({R.id.tvTip, R.id.rlXiaoHao})
    public void onClick(View view) {
        // Drops taps that come too soon after the last one, so a dialog is not opened twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvTip:
                showCreateAccountDialog();
                break;
            case R.id.rlXiaoHao:
                showAccountDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClicks();

        // The toolbar is off, so this placeholder takes the status bar height at the top. The cast
        // assumes the view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        if(lp != null) {
            lp.height = DensityUtil.getStatusBarHeight();
        }

        ActivityLauncher.setLightStatusBar(this , true);
        // The adapter is given the flags initData read from the intent, so it must be built after
        // them.
        adapter = new CouponGameDetailNewAdapter(mActivity);
        adapter.setFromCouponList(true);
        adapter.setCouponCenter(isCouponCenter);
        adapter.setRefreshAction(refreshAction);

        recyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(12f),
                DensityUtil.dp2px(18f), true));

        recyclerView.setAdapter(adapter);

        // Hidden only when a launcher passed isShowDesc false.
        btnDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        showEmptyView();
        initialized = true;
    }

    /** Its list is loaded by each resume: the small accounts first, then their coupons. */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Uses gameId and selectedAccountId as they are at call time, so a call made before an
        // account is chosen requests with a null id.
        GameApi.getInstance().getCouponByGame(mActivity, gameId, selectedAccountId, new HttpCallback<JBeanAllCoupon>() {
            @Override
            public void onOk(JBeanAllCoupon jBeanAllCoupon) {
                JBeanAllCoupon.DataBean data = jBeanAllCoupon.getData();
                // A response with no data returns early, leaving the list and its loading state as
                // they were.
                if (data == null) {
                    return;
                }

                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = data.getList();
                adapter.addItems(list, true);

                recyclerView.onOk(false, "");
                // The claim-all bar is only shown here and never hidden by this method, so an
                // empty result leaves it as it was.
                if(list != null && list.size() > 0) {
                    llAllReceive.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                // Hands the error to the list view to display.
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    /**
     * No paging: the whole list comes from one request.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Public hook that makes the next onResume reload the user profile.
     */
    public void refreshWhenResume() {
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            LoadingHelper.show(mActivity);
            // The profile result is saved into UserSession; loadAccounts below does not wait for
            // it.
            GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
                @Override
                public void onOk(JBeanUser jBeanUser) {
                    needRefresh = false;
                    LoadingHelper.dismiss();
                    BeanUser user = jBeanUser.getData();
                    UserSession.getInstance().saveUser(mActivity, user);
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingHelper.dismiss();
                    needRefresh = false;
                }
            });
        }

        // Runs on every resume, alongside the profile request rather than after it, so returning
        // from login or account creation reloads accounts and then coupons.
        loadAccounts();
    }
}
