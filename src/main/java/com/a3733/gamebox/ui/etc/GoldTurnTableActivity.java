/*
 * Runs a gold-coin prize wheel screen. On each resume it fetches the dial configuration and, for
 * signed-in users, the won-prize record and free-draw count, then fills the wheel panel, reward
 * ticker, cost tips and blessing progress. A draw click checks login, calls raffleGoldDial with a
 * draw type and starts the panel spinning. Once the result arrives, the spin is held for at least
 * five seconds and then stopped on the matched cell. One second after the panel stops, balance,
 * tips and blessing progress are refreshed and the result dialog opens, which can start another
 * draw. The fields dial, dialList, freeNum, goldNum and startTime carry state between the network
 * callbacks and the delayed runnables.
 */
package com.a3733.gamebox.ui.etc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import android.animation.AnimatorListenerAdapter;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnBlessDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTipDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bridaro.view.LuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;
import util.ViewPaddingUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.PreferenceStore;
import app.account.UserSession;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kotlin.Pair;

/**
 * Implements OnClickListener itself so a single onClick switch handles every registered control.
 */
public class GoldTurnTableActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_title)
    View titleLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvMyPrize)
    TextView tvMyPrize;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvUserNickName)
    TextView tvUserNickName;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.rlTurnTop)
    View rlTurnTop;
    @BindView(R.id.rlBless)
    View rlBless;
    @BindView(R.id.luckyPanelView)
    LuckyMonkeyPanelView luckyPanelView;
    @BindView(R.id.ivLuckyDraw)
    ImageView ivLuckyDraw;
    @BindView(R.id.flGoodLuckDraw)
    FrameLayout flGoodLuckDraw;
    @BindView(R.id.llTenGoodLuckDraw)
    View llTenGoodLuckDraw;
    @BindView(R.id.tvGoldRaffleTips)
    TextView tvGoldRaffleTips;
    @BindView(R.id.tvGoldRaffleTenTips)
    TextView tvGoldRaffleTenTips;

    @BindView(R.id.tvBless)
    TextView tvBless;
    @BindView(R.id.tvBlessTip)
    TextView tvBlessTip;
    @BindView(R.id.tvOpenBox)
    TextView tvOpenBox;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.ivKnow)
    View ivKnow;
    @BindView(R.id.goldSwitcher)
    GoldRewardSwitcher goldSwitcher;

    /**
     * Draw types sent as the type argument of raffleGoldDial; startRaffle also switches on them to
     * choose between a blessing-box claim and a wheel spin.
     */
    public static final int TYPE_DRAW_ONE = 1;
    public static final int TYPE_DRAW_TEN = 2;
    public static final int TYPE_DRAW_VIDEO = 3;
    public static final int TYPE_DRAW_BLESS = 4;

    /**
     * Values of getBoxStatus for the blessing box; updateBlessProgress maps each to the open-box
     * button text and colours, and shows unknown values like NOT_REACHED.
     */
    public static final int TYPE_BLESS_NOT_REACHED = 0;
    public static final int TYPE_BLESS_NOT_CLAIMED = 1;
    public static final int TYPE_BLESS_RECEIVED = 2;
    /**
     * Latest dial configuration, null until the first loadDialData succeeds; callers such as
     * onClick, updateRaffleTips and showBlessDialog check for null first.
     */
    public BeanGoldDial dial;

    /**
     * Prize cells in server order; matchDialIndex returns positions in this list as the panel stop
     * index.
     */
    public List<BeanGoldDial.DialListBean> dialList = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * -1 means no counted spin is active: the animator listeners in startWheelAnimation return at
     * once while it is -1, and onDestroy sets it back to -1.
     */
    public int spinCount = -1;
    /**
     * Free draws left, taken from the winner list or the latest draw; a non-zero value turns a
     * single draw into TYPE_DRAW_VIDEO and switches the tip text to a free-draw count.
     */
    public int freeNum;
    /**
     * Coin balance from the latest draw, written to the header only after the spin finishes.
     */
    public int goldNum;
    public ValueAnimator animator;
    /**
     * Moment the panel started spinning; startSpinAnimation measures from it to keep each spin at
     * least five seconds long.
     */
    public long startTime;

    /**
     * Created once and reused, so repeated My Prize requests update the same dialog.
     */
    public GoldTrunMyPrizeDialog myPrizeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_turn_table;
    }

    public void initCustom() {
    }

    public final void loadAvatar(String url) {
        // Requests a styled variant of the avatar through ImageLoader, shows a gray oval while
        // loading and the default user image on error, and crops the result to a circle.
        RequestOptions options = ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default))
                .transform(new CircleCrop());
        GlideUrl glideUrl = ImageLoader.createStyledUrl(url, "?x-oss-process=style/square_middle");
        Glide.with(mActivity)
                .load(glideUrl)
                .apply(options)
                .into(ivUserAvatar);
    }


    public final void initView() {
        refreshUserInfo();
        // Fills the header from the cached session before any network data arrives; with a
        // translucent status bar, the title bar is pushed down by the status bar height so it is
        // not drawn under it.
        if (mTranslucentStatusBar) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
            lp.topMargin += DensityUtil.getStatusBarHeight(getResources());
            titleLayout.requestLayout();
        }

        if (ivLuckyDraw != null) {
            ivLuckyDraw.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        ivKnow.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvMyPrize.setOnClickListener(this);
        flGoodLuckDraw.setOnClickListener(this);
        llTenGoodLuckDraw.setOnClickListener(this);
        tvOpenBox.setOnClickListener(this);
    }

    public final void initTurnTableData() {
        // Called from onResume, so the dial and winner list are fetched again each time the screen
        // returns, for example after login.
        loadDialData();
        loadWinnerList(false);
    }

    public final void loadDialData() {
        // On success this replaces dial and dialList and rebuilds the wheel cells. It starts the
        // reward ticker only when maxReward has entries, then updates the tips and blessing
        // progress. A failure is ignored and the previous state stays.
        GameApi.getInstance().requestGoldDial(mActivity, new HttpCallback<JBeanGoldDial>() {
            @Override
            public void onOk(JBeanGoldDial jBeanGoldDial) {
                dial = jBeanGoldDial.getData();
                dialList = dial.getDialList();
                List<BeanGoldDial.MaxRewardBean> maxReward = dial.getMaxReward();
                setupLuckyPanel(dialList);
                if (maxReward != null && !maxReward.isEmpty()) {
                    goldSwitcher.init(mActivity, maxReward);
                }
                refreshDialInfo(dial);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });

    }

    public final void loadWinnerList(boolean isShowLoading) {
        // Does nothing for guests. With isShowLoading true (the My Prize button) it shows a
        // loading indicator and opens the prize dialog on success. With false (on resume) it only
        // refreshes freeNum and the draw tip.
        if (!UserSession.getInstance().isLoggedIn()) return;
        if (isShowLoading) LoadingHelper.show(mActivity);
        GameApi.getInstance().getMyWonGoldList(mActivity, new HttpCallback<JBeanGoldWon>() {
            @Override
            public void onOk(JBeanGoldWon jBeanGoldWon) {
                if (isShowLoading) LoadingHelper.dismiss();
                BeanGoldWon data = jBeanGoldWon.getData();
                if (data != null) {
                    List<BeanGoldWon.ListBean> list = data.getList();

                    freeNum = data.getFreeNum();
                    updateRaffleTips(freeNum);
                    if (isShowLoading) {
                        showMyPrizeDialog(list);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public final void showMyPrizeDialog(List<BeanGoldWon.ListBean> list) {
        if (myPrizeDialog == null) {
            myPrizeDialog = new GoldTrunMyPrizeDialog(mActivity);
        }

        // Data is set on every call, while show is skipped if the dialog is already visible.
        myPrizeDialog.initData(mActivity, list);

        if (!myPrizeDialog.isShowing()) {
            myPrizeDialog.show();
        }
    }

    public final void setupLuckyPanel(List<BeanGoldDial.DialListBean> dialList) {
        // Converts dial cells into (icon URL, name) pairs for the panel, in dialList order. Null
        // entries and entries missing a name or an icon are dropped. A null or empty list still
        // initialises the panel, with no cells.
        List<Pair<String, String>> stringPairList = new ArrayList<>();
        if (dialList != null && !dialList.isEmpty()) {
            for (int i = 0; i < dialList.size(); i++) {
                BeanGoldDial.DialListBean bean = dialList.get(i);
                if (bean != null) {
                    String label = bean.getGoodsName();
                    String icon = bean.getGoodsIconUrl();
                    if (!isEmpty(label) && !isEmpty(icon)) {
                        Pair<String, String> stringPair = new Pair<>(icon, label);
                        stringPairList.add(stringPair);
                    }
                }
            }
        }
        luckyPanelView.init(stringPairList);
    }

    public final void refreshDialInfo(BeanGoldDial dial) {
        tvBlessTip.setText(dial.getBoxContent());

        // Ten-draw cost falls back to 100 coins when the server sends none.
        if (!isEmpty(dial.getTenGold())) {
            tvGoldRaffleTenTips.setText(String.format(getString(R.string.gold_coins_each_time), dial.getTenGold()));
        } else {
            tvGoldRaffleTenTips.setText(String.format(getString(R.string.gold_coins_each_time), "100"));
        }

        // The maximum is set before updateBlessProgress sets the current value, so ProgressBar
        // does not clamp the value against an old maximum.
        progressBar.setMax(dial.getBlessNum());
        updateBlessProgress(dial);
    }

    public final void updateBlessProgress(BeanGoldDial blessDial) {
        tvBless.setText(String.format(getString(R.string.current_blessing_value), blessDial.getAllNum()));
        progressBar.setProgress(blessDial.getAllNum());
        ivProgress.setVisibility(View.VISIBLE);

        // Posted so the indicator is laid out and getWidth returns its real width. The indicator
        // slides in by shifting its left margin: progress = allNum / blessNum, capped at 1, and
        // margin = -width × (1 - progress). Example: allNum 30, blessNum 120 and width 200 px give
        // progress 0.25, offset 0.75 and margin -150, so a quarter of the image shows.
        ivProgress.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Double division means a blessNum of 0 does not throw: a positive total gives
                    // Infinity, which is capped to a full bar.
                    double progress = blessDial.getAllNum() * 1.0 / blessDial.getBlessNum();
                    double offset = 1 - (progress > 1 ? 1 : progress);
                    int translationX = (int) (ivProgress.getWidth() * offset);
                    ViewPaddingUtil.setLeftMargin(ivProgress, -translationX);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Any status other than 1 or 2 falls to the default branch and renders as not reached.
        int boxStatus = blessDial.getBoxStatus();
        switch (boxStatus) {
            case TYPE_BLESS_NOT_REACHED:
            default:
                tvOpenBox.setText(R.string.not_reached);
                tvOpenBox.setTextColor(0xFFFFFFFF);
                tvOpenBox.setBackgroundResource(R.drawable.shape_crimson_radius_13);
                break;
            case TYPE_BLESS_NOT_CLAIMED:
                tvOpenBox.setText(R.string.receive);
                tvOpenBox.setTextColor(0xFFFF3A39);
                tvOpenBox.setBackgroundResource(R.drawable.shape_gold_turntable_get_bg);
                break;
            case TYPE_BLESS_RECEIVED:
                tvOpenBox.setText(R.string.received);
                tvOpenBox.setTextColor(0xFFFFFFFF);
                tvOpenBox.setBackgroundResource(R.drawable.shape_crimson_radius_13);
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    public final void refreshUserInfo() {
        // Login state decides whether the login link or My Prize shows. For guests the blessing
        // area becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (UserSession.getInstance().isLoggedIn()) {
            tvLogin.setVisibility(View.GONE);
            tvMyPrize.setVisibility(View.VISIBLE);
            rlBless.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvMyPrize.setVisibility(View.GONE);
            rlBless.setVisibility(View.INVISIBLE);
        }

        // Header text comes from the cached current user, not from a network call; without a user,
        // prompt strings replace the name and balance.
        BeanUser beanUser = UserSession.getInstance().getCurrentUser();
        if (beanUser != null) {
            String userAvatar = beanUser.getAvatar();
            String userName = beanUser.getNickname();
            int goldNum = beanUser.getGold();

            loadAvatar(userAvatar);
            tvUserNickName.setText(userName);
            tvGoldNum.setText(String.format("%d %s", goldNum, getString(R.string.individual)));
        } else {
            loadAvatar(null);
            tvUserNickName.setText(R.string.please_login2);
            tvGoldNum.setText(R.string.please_log_in_and_check);
        }
    }

    public final void showBlessDialog(String msg) {
        GoldTurnBlessDialog blessDialog = new GoldTurnBlessDialog(mActivity);
        blessDialog.setContent(msg);
        blessDialog.show();

        // Marks the box as received locally and redraws the button, so the claimed state shows
        // without reloading the dial.
        if (dial != null) {
            dial.setBoxStatus(TYPE_BLESS_RECEIVED);
            updateBlessProgress(dial);
        }
    }

    public final void showRaffleDialog(List<BeanGoldRaffle.ListBean> list) {
        GoldRaffleDialog dialog = new GoldRaffleDialog(mActivity, dial, list);
        // The result dialog offers another draw. State 1 repeats a single draw, using the video
        // type while free draws remain. State 2 starts a ten-draw, and any other state does
        // nothing.
        dialog.setOnGoldRaffleChooseWayListener(new GoldRaffleDialog.OnGoldRaffleChooseWayListener() {
            @Override
            public void onChooseWay(int state) {
                switch (state) {
                    case 1:
                        startRaffle(freeNum != 0 ? TYPE_DRAW_VIDEO : TYPE_DRAW_ONE);
                        break;
                    case 2:
                        startRaffle(TYPE_DRAW_TEN);
                        break;
                }
            }
        });
        dialog.show();
    }

    public final void showTurnTableTips() {
        // Shows the tips dialog only while the stored preference flag is true; this method does
        // not change the flag.
        if (!PreferenceStore.getInstance().isGameGoldTurnTableShowTips()) return;

        GoldTurnTableTipsDialog dialog = new GoldTurnTableTipsDialog(mActivity);
        dialog.show();
    }

    public final boolean checkLoginOrPrompt(boolean isPrompt) {
        // Returns the current login state. When logged out and isPrompt is true, it also opens the
        // login screen for a result. Callers stop their action when it returns false.
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (!isLogin && isPrompt) {
            LoginActivity.startForResult(mActivity);
        }
        return isLogin;
    }

    public final void showRuleTipDialog(String title, String content, boolean isShowCancel) {
        GoldTurnTipDialog dialog = new GoldTurnTipDialog(mActivity);
        dialog.setContent(title, content);
        dialog.showIvClose(isShowCancel);
        dialog.show();
    }

    public final void startRaffle(int type) {
        // Refuses while the panel is still spinning, so two draws cannot overlap on screen.
        if (luckyPanelView.isGameRunning()) {
            ToastUtil.showToast(mActivity, getString(R.string.hold_on));
            return;
        }

        LoadingHelper.show(mActivity);
        GameApi.getInstance().raffleGoldDial(mActivity, type, new HttpCallback<JBeanGoldRaffle>() {
            @Override
            public void onOk(JBeanGoldRaffle jBeanGoldRaffle) {
                LoadingHelper.dismiss();
                // The captured type argument, not the response, selects the branch.
                // TYPE_DRAW_BLESS only shows the claim message. The three draw types start the
                // panel, update freeNum and the draw tip at once, and hand the prizes to
                // startSpinAnimation.
                switch (type) {
                    case TYPE_DRAW_BLESS:
                        BeanGoldRaffle data = jBeanGoldRaffle.getData();
                        if (data != null) {
                            if (!isEmpty(data.getMessage())) {
                                showBlessDialog(data.getMessage());
                            }
                        }
                        break;
                    case TYPE_DRAW_ONE:
                    case TYPE_DRAW_TEN:
                    case TYPE_DRAW_VIDEO:
                        if (!luckyPanelView.isGameRunning()) {
                            // startSpinAnimation runs later in this same callback, so the elapsed
                            // time it measures is near zero and the stop is delayed by almost the
                            // full five seconds.
                            startTime = System.currentTimeMillis();
                            luckyPanelView.startGame();
                        }

                        BeanGoldRaffle goldRaffle = jBeanGoldRaffle.getData();
                        if (goldRaffle != null) {
                            freeNum = goldRaffle.getFreeNum();
                            updateRaffleTips(freeNum);

                            goldNum = goldRaffle.getGold();
                            List<BeanGoldRaffle.ListBean> list = goldRaffle.getList();
                            if (list != null && !list.isEmpty()) {
                                startSpinAnimation(goldRaffle, list);
                            }
                        }
                        // A missing result or empty prize list resets the panel at once, since no
                        // stop index is ever sent.
                        if (goldRaffle == null || goldRaffle.getList() == null || goldRaffle.getList().isEmpty()) {
                            luckyPanelView.reset();
                        }
                        break;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public final void startSpinAnimation(BeanGoldRaffle raffle, List<BeanGoldRaffle.ListBean> list) {
        // Delay = 5000 - elapsed since startTime, or 0 once five seconds have passed. Example:
        // 1200 ms elapsed gives a 3800 ms delay.
        long duration = System.currentTimeMillis() - startTime;
        long delayMillis = 0;
        if (duration < 5000) {
            delayMillis = 5000 - duration;
        }

        if (ivLuckyDraw != null) ivLuckyDraw.setRotation(0);
        luckyPanelView.setSelectListener(new LuckyMonkeyPanelView.SelectListener() {
            @Override
            public void onSelect(int index) {
                // Each cell the panel highlights turns the pointer to that cell; runOnUiThread
                // keeps the rotation on the main thread whichever thread the panel calls from.
                GoldTurnTableActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPanelRotation(index);
                    }
                });
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips all work if the activity is finishing by the time the delay ends.
                if (ActivityLauncher.isFinishing(mActivity)) return;
                // Asks the panel to stop at the matched cell; the follow-up work runs from the end
                // listener set next.
                luckyPanelView.tryToStop(matchDialIndex(list));
                luckyPanelView.setGameListener(new LuckyMonkeyPanelView.GameEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        // Keeps the stopped result on screen for one more second before the panel
                        // resets and the result dialog opens.
                        handler.postDelayed(new Runnable() {
                            @Override
                            @SuppressLint("DefaultLocale")
                            public void run() {
                                if (ActivityLauncher.isFinishing(mActivity)) return;
                                if (tvGoldNum != null
                                        && luckyPanelView != null) {
                                    updateRaffleTips(freeNum);
                                    tvGoldNum.setText(String.format("%d %s", goldNum, getString(R.string.individual)));

                                    luckyPanelView.reset();
                                    if (ivLuckyDraw != null) ivLuckyDraw.setRotation(0);

                                    showRaffleDialog(list);

                                    // Blessing total and box status come from the draw result, so
                                    // the bar advances without reloading the dial.
                                    if (dial != null) {
                                        dial.setAllNum(raffle.getAllNum());
                                        dial.setBoxStatus(raffle.getBoxStatus());
                                        updateBlessProgress(dial);
                                    }
                                }
                            }
                        }, 1000);
                    }
                });
            }
        }, delayMillis);
    }

    /**
     * 单抽按奖品 id 匹配转盘格子，十连抽按金币数最多的奖品匹配，未匹配时返回 0
     */
    public final int matchDialIndex(List<BeanGoldRaffle.ListBean> list) {
        // Result lists of any size other than 1 or 10 leave pos at 0. The labelled break leaves
        // the whole if block on the first match, so the earliest matching cell wins. Ten-draw
        // example: awards 5, 20, 5, and so on give maxGold 20, and the first dial cell whose award
        // is 20 is chosen. Because maxGold starts at 0, when every award is 0 or less, a cell with
        // a 0 award is chosen.
        int pos = 0;

        ListBeanBrc:
        if (list != null && !list.isEmpty()) {
            switch (list.size()) {
                case 1:
                    BeanGoldRaffle.ListBean bean = list.get(0);
                    if (bean == null) break;
                    int id = bean.getId();
                    for (int i = 0; i < dialList.size(); i++) {
                        BeanGoldDial.DialListBean dialBean = dialList.get(i);
                        if (dialBean == null) continue;
                        if (id == dialBean.getId()) {
                            pos = i;
                            break ListBeanBrc;
                        }
                    }
                    break;
                case 10:
                    int maxGold = 0;
                    for (int i = 0; i < list.size(); i++) {
                        BeanGoldRaffle.ListBean beanTen = list.get(i);
                        if (beanTen == null) continue;
                        int goldNum = beanTen.getAwardGoldNum();
                        if (goldNum > maxGold) {
                            maxGold = goldNum;
                        }
                    }

                    for (int i = 0; i < dialList.size(); i++) {
                        BeanGoldDial.DialListBean dialBean = dialList.get(i);
                        if (dialBean == null) continue;
                        if (maxGold == dialBean.getAwardGoldNum()) {
                            pos = i;
                            break ListBeanBrc;
                        }
                    }
                    break;
            }
        }
        return pos;
    }

    /**
     * @param gole 转盘格子序号，换算成指针的旋转角度
     */
    public final void setPanelRotation(int gole) {
        // Maps a panel index to a pointer angle in 45° steps, starting at -90 for index 0.
        // Example: index 5 gives 135. An index outside 0–7 is used unchanged as degrees.
        switch (gole) {
            case 0:
                gole = -90;
                break;
            case 1:
                gole = -45;
                break;
            case 2:
                gole = 0;
                break;
            case 3:
                gole = 45;
                break;
            case 4:
                gole = 90;
                break;
            case 5:
                gole = 135;
                break;
            case 6:
                gole = 180;
                break;
            case 7:
                gole = -135;
                break;
        }

        if (ivLuckyDraw != null) ivLuckyDraw.setRotation(gole);
    }

    /**
     * @param getChance few 为 true 时按格子序号直接设置角度，否则作为旋转动画的目标角度
     */
    public final void startWheelAnimation(int getChance, boolean few) {
        // With few true, the index maps to an angle (0 gives -45, each next index adds 45, and 7
        // gives -90), any running animator is cancelled and the pointer is set directly. With few
        // false, getChance is the target angle of a one-second animation starting from 0.
        if (few) {
            switch (getChance) {
                case 0:
                    getChance = -45;
                    break;
                case 1:
                    getChance = 0;
                    break;
                case 2:
                    getChance = 45;
                    break;
                case 3:
                    getChance = 90;
                    break;
                case 4:
                    getChance = 135;
                    break;
                case 5:
                    getChance = 180;
                    break;
                case 6:
                    getChance = -135;
                    break;
                case 7:
                    getChance = -90;
                    break;
            }
        }

        spinCount = few ? -1 : 0;

        if (few) {
            if (animator != null) {
                animator.cancel();
            }
            if (ivLuckyDraw != null) ivLuckyDraw.setRotation(getChance);
        } else {
            animator = ValueAnimator.ofInt(0, getChance);
            animator.setRepeatCount(0);
            animator.setDuration(1000);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int interval = (Integer) animation.getAnimatedValue();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Frames are dropped once spinCount is -1, for example after
                            // onDestroy.
                            if (spinCount == -1) return;
                            if (ivLuckyDraw != null) ivLuckyDraw.setRotation(interval);
                        }
                    });
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each end raises the count. Replays while the count is below 3 use an
                    // accelerating curve, and later replays use a decelerating curve.
                    if (spinCount == -1) return;
                    spinCount++;
                    if (spinCount < 3) {
                        animator.setDuration(1000);
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.start();
                    } else {
                        animator.setDuration(1000);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }
                }
            });

            animator.start();
        }
    }

    public final void updateRaffleTips(int freeNum) {
        // A freeNum of 0 shows the single-draw coin cost, falling back to 10 when dial or its
        // oneGold is missing; otherwise the tip shows the remaining free draws.
        if (freeNum == 0) {
            if (tvGoldRaffleTips != null) {
                if (dial != null && !isEmpty(dial.getOneGold())) {
                    tvGoldRaffleTips.setText(String.format(getString(R.string.gold_coins_each_time), dial.getOneGold()));
                } else {
                    tvGoldRaffleTips.setText(String.format(getString(R.string.gold_coins_each_time), "10"));
                }
            }
        } else {
            if (tvGoldRaffleTips != null) {
                tvGoldRaffleTips.setText(String.format(getString(R.string.free_transfer_times), freeNum));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivKnow:
                // The box-info and rule buttons do nothing until dial has loaded with non-empty
                // text.
                if (dial == null || isEmpty(dial.getBoxText())) return;
                showRuleTipDialog(getString(R.string.what_is_a_blessing_chest), dial.getBoxText(), false);
                break;
            case R.id.tvRule:
                if (dial == null || isEmpty(dial.getText())) return;
                showRuleTipDialog(getString(R.string.activity_rules), dial.getText(), true);
                break;
            case R.id.tvLogin:
            case R.id.tvGoldWonTips:
                checkLoginOrPrompt(true);
                break;
            case R.id.tvMyPrize:
                loadWinnerList(true);
                break;
            case R.id.tvOpenBox:
                if (!checkLoginOrPrompt(true)) return;
                startRaffle(TYPE_DRAW_BLESS);
                break;
            case R.id.flGoodLuckDraw:
                if (!checkLoginOrPrompt(true)) return;
                // Free draws left make a single draw the video type.
                startRaffle(freeNum != 0 ? TYPE_DRAW_VIDEO : TYPE_DRAW_ONE);
                break;
            case R.id.llTenGoodLuckDraw:
                if (!checkLoginOrPrompt(true)) return;
                startRaffle(TYPE_DRAW_TEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only wires views and listeners; data loading is left to onResume, which always follows
        // onCreate.
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting spinCount to -1 before cancel makes the end listener, which cancel triggers,
        // return instead of restarting the animator.
        spinCount = -1;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the dial and refreshes the header on every return, for example after
        // LoginActivity closes.
        initTurnTableData();
        refreshUserInfo();
    }

}
