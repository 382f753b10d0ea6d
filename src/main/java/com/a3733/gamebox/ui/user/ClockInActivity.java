/*
 * The daily check-in screen shows a month calendar of signed and repairable days and a grid of
 * reward tiers, and lets a logged-in user check in, repair a missed day or open the SVIP recharge
 * page. onCreate runs initCalendar before initClockInData, which builds the lists, shows
 * placeholder tiers and starts loadClockInInfo; that response fills the calendar, tiers and
 * counters and sets clockInData and isSvip, which the click handlers read. A successful check-in
 * or repair calls loadClockInInfo again, so the screen is redrawn from server state. Repair takes
 * two requests: repairSign runs a pre-check whose dialog confirm button then calls repairClockIn.
 */
package com.a3733.gamebox.ui.user;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.widget.NoScrollGridView;

import com.a3733.cwbgamebox.adapter.ClockInDataListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClockInAdapter;
import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.ClockInDataIndex;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.ClockInMsgDialog;
import com.a3733.gamebox.widget.dialog.ClockInTipDialog;
import com.a3733.gamebox.widget.dialog.Common2Dialog;
import com.a3733.gamebox.widget.dialog.CommonTopImageDialog;
import com.calendar.CalendarAdapter;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.CommentManager;
import app.util.PriceTextHelper;
import app.util.ActivityRouter;

public class ClockInActivity extends BaseActivity {

    @BindView(R.id.gridCalendar)
    NoScrollGridView gridCalendar;
    @BindView(R.id.weekLayout)
    View weekLayout;
    @BindView(R.id.iv_calendar_draw)
    ImageView calendarDrawIv;
    @BindView(R.id.gridCalendarLayout)
    View gridCalendarLayout;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    @BindView(R.id.sign_rule_entrance)
    View signRuleEntrance;
    @BindView(R.id.tvClockInTip)
    TextView tvClockInTip;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvSignAgain)
    TextView tvSignAgain;
    @BindView(R.id.recyclerView)
    RecyclerView clockInRecycleView;
    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.tvClockSum)
    TextView tvClockSum;
    @BindView(R.id.tvDate)
    TextView tvDate;


    /**
     * Created in initCalendar, which onCreate runs before initClockInData, because initView reads its
     * year and month.
     */
    public CalendarAdapter calendarAdapter;
    /**
     * Whether the full month is shown. toggleCalendarExpand flips it, and updateCalendarLayout and
     * the animation read it.
     */
    public boolean isExpanded = false;
    /**
     * Measured once after the first layout in initCalendar as the grid height plus
     * collapsedHeight. It is 0 until then.
     */
    public int expandedHeight;
    /**
     * 73dp in pixels (219px on a density-3 screen). The calendar container is never sized below
     * this.
     */
    public int collapsedHeight;
    public ClockInAdapter clockInAdapter;
    public ClockInDataListAdapter dataListAdapter;
    /**
     * Created on the first tap and reused. Its buttons are rebound on every show.
     */
    public ClockInTipDialog clockInTipDialog;
    public ClockInMsgDialog clockInMsgDialog;
    public CommonTopImageDialog topImageDialog;

    /**
     * Passed when the SVIP recharge page is opened. onActivityResult reloads the screen without
     * checking it.
     */
    public static final int REQUEST_CODE_SVIP = 101;

    /**
     * Created lazily by RepairSignCallback when the repair pre-check fails with code -14.
     */
    public CommonTopImageDialog svipDialog;

    /**
     * Lets only the first info response collapse the calendar, so later reloads keep the user's
     * expand state.
     */
    public boolean isFirstLoad = true;

    /**
     * Copied from the last info response and false until one arrives. handleClockInClick uses it
     * to decide whether to show the SVIP tip dialog first.
     */
    public boolean isSvip;

    /**
     * Data of the last successful info response. It stays null until then, so readers check for
     * null.
     */
    public JBeanClockIn.DataBean clockInData;

    /**
     * Remaining repair count from the last info response. It is shown highlighted in tvSignAgain.
     */
    public int repairTimesLeft;

    @Override
    public boolean isToolbarEnabled() {
        // No toolbar. The layout provides its own back button, ivBack.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    /**
     * Left empty. Setup happens in onCreate once the login check has passed.
     */
    @Override
    public void init() {
    }

    /**
     * Host activity held by the base class, for the callbacks of this screen.
     */
    BasicActivity getHostActivity() {
        return mActivity;
    }

    /**
     * initView must run first, because it creates clockInAdapter, which is filled just below.
     */
    public final void initClockInData() {
        initView();
        List<BeanClockIn> list = new ArrayList<>();
        String day = getString(R.string.day);
        // Five fixed tiers stand in until the server list arrives. Only the last has 1 as its
        // final argument, and the span lookup in initView widens position 4, which is this tier.
        list.add(new BeanClockIn("3", "100", 3 + day, 0, 0));
        list.add(new BeanClockIn("7", "300", 7 + day, 0, 0));
        list.add(new BeanClockIn("14", "500", 14 + day, 0, 0));
        list.add(new BeanClockIn("20", "1000", 20 + day, 0, 0));
        list.add(new BeanClockIn("28", "3733", 28 + day, 0, 1));
        clockInAdapter.addItems(list, true);

        loadClockInInfo();
    }

    /**
     * 数据列表加载
     */
    public final void loadDataList() {
        // Shown before the request and hidden again on a null response or an error.
        listRecyclerView.setVisibility(View.VISIBLE);
        GameApi.getInstance().getSpecialIndexData(mActivity, "15", 1, new HttpCallback<ClockInDataIndex>() {
            @Override
            public void onOk(ClockInDataIndex bean) {
                if (bean == null) {
                    listRecyclerView.setVisibility(View.GONE);
                    return;
                }
                listRecyclerView.setVisibility(View.VISIBLE);
                // An empty or missing data list leaves the adapter's current items as they are.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    dataListAdapter.addItems(bean.getData(), true);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                listRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打卡tips加载
     */
    public final void loadClockInInfo() {
        // The loading indicator is dismissed in both onOk and onNg.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getClockInInfo(mActivity, new HttpCallback<JBeanClockIn>() {
            @Override
            public void onOk(JBeanClockIn beanClockIn) {
                // Stored first, so the rule entrance and the check-in dialog see the fresh data.
                clockInData = beanClockIn.getData();
                LoadingHelper.dismiss();
                // Server time is multiplied by 1000, so it is read as seconds and passed to the
                // calendar as milliseconds.
                calendarAdapter.setDate(beanClockIn.getTime() * 1000L);
                //设置已签到日期
                List<String> clockInDateList = beanClockIn.getData().getClockInDate();
                calendarAdapter.setSelected(clockInDateList);
                //设置可以补签的日期
                List<String> repairDateList = beanClockIn.getData().getRepairDate();
                // Each repairable day gets a gray background. Tapping one starts the repair
                // pre-check for that date string.
                calendarAdapter.setCanSignAgainDays(repairDateList, getResources().getDrawable(R.drawable.shape_gray_r8), new CalendarAdapter.OnSignAgainClickListener() {
                    @Override
                    public void onSignAgainClick(String date) {
                        repairSign(date);
                    }
                });
                // Runs on the first response only; the assignment sets the flag to false.
                if (isFirstLoad) {
                    isFirstLoad = !isFirstLoad;
                    calendarAdapter.setExpand(false);
                }

                List<JBeanClockIn.DataBean.GoldBoxBean> goldBoxList = beanClockIn.getData().getGoldBoxList();
                boolean is_open_new_role = beanClockIn.getData().isIs_open_new_role();
                List<BeanClockIn> list = new ArrayList<>();
                //弹窗
                String update_msg = beanClockIn.getData().getUpdate_msg();
                // A new dialog is built on every load, so each reload after a check-in or repair
                // shows the message again while the server still sends it.
                if (!isEmpty(update_msg)){
                    Common2Dialog common2Dialog = new Common2Dialog(ClockInActivity.this);
                    common2Dialog.setMsg(update_msg);
                    common2Dialog.show();
                }

                if (goldBoxList != null && !goldBoxList.isEmpty()) {
                    // Each gold box becomes a tier: box number, gold amount, a day label formatted
                    // from the box number, state and share flag.
                    for (JBeanClockIn.DataBean.GoldBoxBean goldBoxBean : goldBoxList) {
                        list.add(new BeanClockIn(String.valueOf(goldBoxBean.getBoxNum()), String.valueOf(goldBoxBean.getGold())
                                , String.format(getString(R.string.day_1), goldBoxBean.getBoxNum()), goldBoxBean.getState(), goldBoxBean.getNeed_share()));
                    }
                }
                clockInAdapter.setisNewRole(is_open_new_role);
                // The second argument is true here as in initClockInData, so the server list replaces the
                // placeholder tiers.
                clockInAdapter.addItems(list, true);

                // Rebuilt after setDate, because the server time can change the calendar's year
                // and month.
                tvDate.setText(String.format(
                        "%s%s%s%s",
                        calendarAdapter.getYear(),
                        getString(R.string.year),
                        calendarAdapter.getMonth(),
                        getString(R.string.month)
                ));

                // Counts the signed dates this response returned, 0 when the list is null; for
                // example, 5 dates show 5.
                int clockInSize = 0;
                if (clockInDateList != null) {
                    clockInSize = clockInDateList.size();
                }
                tvClockSum.setText(Html.fromHtml(String.format("本月签到总天数：<font color=#686EFF>%s</font>", String.valueOf(clockInSize))));
                int continuousDay = beanClockIn.getData().getContinuousDay();
                tvDescribe.setText(String.valueOf(continuousDay));
                // 补签剩余次数
                repairTimesLeft = beanClockIn.getData().getSurplusRepairNum();
                String tvSignAgainStrings = String.format(getString(R.string.remaining_times_of_re_signing), repairTimesLeft);
                // Colors only the count inside the formatted text; with 2 repairs left, the "2" is
                // highlighted.
                PriceTextHelper.highlight(tvSignAgain, tvSignAgainStrings, String.valueOf(repairTimesLeft), R.color.color_686eff);

                String title = beanClockIn.getData().getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvClockInTip.setText(Html.fromHtml(title));
                    tvClockInTip.setVisibility(View.GONE);
                } else {
                    tvClockInTip.setVisibility(View.GONE);
                }
                //签到规则
                String text1 = beanClockIn.getData().getText1();
                // The entrance shows only when text1 is non-empty, because the rule dialog
                // displays that text.
                signRuleEntrance.setVisibility(isEmpty(text1) ? View.GONE : View.VISIBLE);
                isSvip = beanClockIn.getData().isSvip();
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the screen keeps what it showed before, placeholder tiers on the
                // first load.
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * 补签
     *
     * @param date
     */
    public final void repairSign(String date) {
        // No loading indicator is shown here. RepairSignCallback receives this activity and the
        // date, and on success shows the cost dialog whose confirm calls repairClockIn.
        GameApi.getInstance().repairDeductGold(mActivity, date, new RepairSignCallback(this, date));
    }

    /**
     * 每日打卡
     */
    public final void clockIn() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().clockIn(mActivity, new HttpCallback<JBeanClockIn>() {
            @Override
            public void onPoints(Activity act, List<BeanPoints> points) {
                this.points = points;
            }

            private List<BeanPoints> points;

            @Override
            public void onOk(JBeanClockIn bean) {
                if (bean == null) {
                    return;
                }
                LoadingHelper.dismiss();

                // Records the returned gold through UserSession when the response has data.
                if (bean.getData() != null) {
                    int gold = bean.getData().getGold();
                    UserSession.getInstance().recordClockIn(gold);
                }
                // Marks the local user as checked in. Later taps then only show the already-signed
                // toast, and initView greys the button.
                UserSession.getInstance().getCurrentUser().setClockedIn(true);
                btnClockIn.setText(getString(R.string.signed_in));
                btnClockIn.setBackgroundResource(R.mipmap.ic_clock_in_gray);
                if (bean.getData() != null) {
                    if (bean.getData().getRewardInfo() != null) {
                        // The reward gold arrives as a string. A parse failure is caught so that
                        // the reward dialog below still shows.
                        try {
                            UserSession.getInstance().recordClockIn(Integer.parseInt(bean.getData().getRewardInfo().getGold()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommentManager.getInstance().showClockInReward(mActivity, bean.getData().isSvip(), bean.getData().getRewardInfo());
                    } else if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtil.showToast(mActivity, bean.getMsg());
                    }
                }

                // Posts the response on RxBus for any subscribers, then reloads so the calendar
                // shows today as signed.
                RxBus.getInstance().post(bean);
                loadClockInInfo();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public final void initCalendar() {
        // Must exist before initClockInData, because initView and loadClockInInfo read its year
        // and month.
        calendarAdapter = new CalendarAdapter(mActivity);
        calendarAdapter.setSelectedDrawable(getResources().getDrawable(R.drawable.bg_calendar_select));
        gridCalendar.setAdapter(calendarAdapter);
        // isExpanded starts false, so this applies the collapsed margins, the down arrow and the
        // hidden week row.
        updateCalendarLayout();
        collapsedHeight = DensityUtil.dp2px(73.0F);

        // The grid has no height until layout, so the measurement is posted. With a 600px grid and
        // a 219px collapsed height, expandedHeight is 819 and the container then shrinks to 219.
        gridCalendar.post(new Runnable() {
            @Override
            public void run() {
                // The activity can close before the posted runnable runs, and then the views are
                // not touched.
                if (!ActivityLauncher.isFinishing(ClockInActivity.this)) {
                    expandedHeight = gridCalendar.getHeight() + collapsedHeight;
                    ViewGroup.LayoutParams lp = gridCalendarLayout.getLayoutParams();
                    lp.height = collapsedHeight;
                    gridCalendarLayout.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * 提交补签
     */
    public final void repairClockIn(String date) {
        // Commit step of the repair, reached from the cost dialog's confirm button through
        // ResignClickListener.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().repairSign(mActivity, date, new HttpCallback<JBeanClockIn>() {
            @Override
            public void onOk(JBeanClockIn bean) {
                LoadingHelper.dismiss();
                // The granted gold is passed to the reward dialog, then the screen reloads to show
                // the repaired day.
                String goldNum = bean.getData().getGoldNum();
                CommentManager.getInstance().showRepairReward(mActivity, goldNum);
                loadClockInInfo();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Must run after isExpanded changes. Expanded gets no top margin, the up arrow and a visible
     * week row. Collapsed gets an 18dp top margin, the down arrow and no week row.
     */
    public final void updateCalendarLayout() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gridCalendar.getLayoutParams();
        if (isExpanded) {
            lp.topMargin = 0;
            calendarDrawIv.setImageResource(R.mipmap.ic_today_sign_calendar_draw_up);
        } else {
            lp.topMargin = DensityUtil.dp2px(18.0F);
            calendarDrawIv.setImageResource(R.mipmap.ic_today_sign_calendar_draw_down);
        }
        lp.bottomMargin = 0;
        gridCalendar.setLayoutParams(lp);
        weekLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivBack, R.id.iv_calendar_draw, R.id.btnClockIn, R.id.sign_rule_entrance})
    public void onClick(View view) {
        // Taps in quick succession are dropped, so one tap cannot send two check-in requests.
        if (ClickUtil.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.sign_rule_entrance:
                // The layout hides the entrance until a load shows it, but a later load without
                // data sets clockInData back to null; a tap then does nothing.
                if (clockInData != null) {
                    CommentManager.getInstance().showRuleDialog(mActivity, clockInData.getText1());
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_calendar_draw:
                toggleCalendarExpand();
                break;
            case R.id.btnClockIn:
                // 打卡按钮
                handleClockInClick();
                break;
        }
    }

    /**
     * 打卡按钮点击事件处理
     */
    public final void handleClockInClick() {
        // 判断用户是否已经登录
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(mActivity);
            return;
        }

        // 判断用户是否已经签到
        if (UserSession.getInstance().getCurrentUser().getClockedIn()) {
            ToastUtil.showToast(mActivity, getString(R.string.signed_in_today));
        } else {
            if (!isSvip && !PreferenceStore.getInstance().isClockInTips()) {
                if (clockInTipDialog == null) {
                    clockInTipDialog = new ClockInTipDialog(mActivity);
                }
                // The cached dialog is reset and rebound on each show. Its positive button opens
                // the SVIP recharge page, and its cancel button checks in normally.
                clockInTipDialog.setCheckBox(false);
                clockInTipDialog.setPositiveBtn(getString(R.string.svip_sign_in),
                        view -> {
                            ActivityRouter.openSvipRechargePageForResult(mActivity, REQUEST_CODE_SVIP);
                        });
                clockInTipDialog.setCancelBtn(getString(R.string.general_sign_in),
                        view -> {
                            clockIn();
                        });
                if (this.clockInData != null) {
                    // The SVIP extra gold is set only once an info response has arrived.
                    clockInTipDialog.setMsgGold(clockInData.getSvipExtraGold());
                }
                if (!clockInTipDialog.isShowing()) {
                    clockInTipDialog.show();
                }
                return;
            }
            clockIn();
        }
    }

    public final void toggleCalendarExpand() {
        // Both ends are offsets of the grid height. Expanding animates 0 to expandedHeight minus
        // collapsedHeight; with 819 and 219 that is 0 to 600. Collapsing runs 600 to 0.
        int start = 0;
        int end = 0;
        if (this.isExpanded) {
            start = expandedHeight - collapsedHeight;
        } else {
            end = expandedHeight - collapsedHeight;
        }

        // Tells the calendar adapter the new state before the animation starts.
        if (calendarAdapter != null) {
            calendarAdapter.setExpand(!isExpanded);
        }

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Read before the flip below, so collapsing is instant and expanding takes 500 ms.
        animator.setDuration(this.isExpanded ? 0 : 500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = gridCalendarLayout.getLayoutParams();
                        // Clamped so the container never falls below collapsedHeight. For 0 to 600
                        // it stays at 219 until the animated value passes 219, then grows to 600.
                        lp.height = Math.max((int) animation.getAnimatedValue(), collapsedHeight);
                        gridCalendarLayout.setLayoutParams(lp);
                    }
                });
            }
        });

        // Flipped before updateCalendarLayout so that the margins, arrow and week row match the
        // new state.
        this.isExpanded = !isExpanded;
        updateCalendarLayout();
        animator.start();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initView() {
        // A 3-column grid for the reward tiers. The span lookup below gives one item two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In the 3-column grid, the item at position 4 spans two columns, which matches
                // the fifth tier added in initClockInData.
                if (position == 4) {
                    return 2;
                }
                return 1;
            }
        });
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        clockInRecycleView.setLayoutManager(layoutManager);
        clockInAdapter = new ClockInAdapter(mActivity);
        clockInRecycleView.setAdapter(clockInAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        listRecyclerView.setLayoutManager(linearLayoutManager);
        dataListAdapter = new ClockInDataListAdapter(mActivity);
        listRecyclerView.setAdapter(dataListAdapter);

        String year = getString(R.string.year);
        String month = getString(R.string.month);
        tvDate.setText(String.format("%s%s%s%s", calendarAdapter.getYear(), year,
                calendarAdapter.getMonth(), month));
        // The initial button state comes from the local session: grey "signed in", or orange with
        // an SVIP-specific or plain label.
        if (UserSession.getInstance().getCurrentUser().getClockedIn()) {
            btnClockIn.setText(R.string.signed_in);
            btnClockIn.setBackgroundResource(R.mipmap.ic_clock_in_gray);
        } else {
            btnClockIn.setText(getString(UserSession.getInstance().getCurrentUser().getIsSvip() ? R.string.deluxe_check_in : R.string.sign_in_now));
            btnClockIn.setBackgroundResource(R.mipmap.ic_clock_in_orange);
        }

        loadDataList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UserSession.getInstance().isLoggedIn()) {
            // Runs initView again, so the adapters are rebuilt and both lists are requested again.
            initClockInData();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the login screen opens for a result and this screen closes at once,
        // before any views are set up.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            finish();
            return;
        }
        ActivityLauncher.setLightStatusBar(mActivity, true);
        initCalendar();
        initClockInData();
    }

    @Override
    public void onDestroy() {
        try {
            if (!isDestroyed() && !isFinishing()) {
                LoadingHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
