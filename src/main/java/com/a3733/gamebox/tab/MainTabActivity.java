/*
 * Builds a bottom tab bar from the style data held by IndexConfig and swaps fragments in one
 * container as tabs are checked. buildTabs walks the configured tab list, and addTabButton turns
 * each known tab name into a RadioButton with colours, icons and a title chosen by that name. Each
 * button is stored in buttonMap under its id, and its tag holds the tab data. When a tab is
 * checked, resolveFragment creates that tab's fragment once, caches it in a field, and
 * switchFragment hides the current fragment and shows the new one. onCreate must build the tabs,
 * select and show the first one, and only then install the checked listener; onPostCreate then
 * syncs the user, checks for updates and opens any push ad passed in the intent.
 */
package com.a3733.gamebox.tab;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.BeanTabData;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.fragment.community.CommunityTabFragment;
import com.a3733.gamebox.tab.fragment.home.HomeBuyXiaoHaoFragment;
import com.a3733.gamebox.tab.fragment.home.HomeSellXiaoHaoFragment;
import com.a3733.gamebox.tab.fragment.home.HomeTabFragment;
import com.a3733.gamebox.tab.fragment.home.HomeTransactionFragment;
import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.tab.fragment.mine.TransactionMineTabFragment;
import com.a3733.gamebox.tab.fragment.strategy.StrategyFragment;
import com.a3733.gamebox.tab.fragment.strategy.StrategyTabFragment;
import com.a3733.gamebox.tab.fragment.video.VideoTabFragment;
import com.a3733.gamebox.tab.fragment.welfare.WelfareFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.xiaohao.MainXiaoHaoFragment;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.Analytics;
import app.account.HomeTabStyler;
import app.account.UpdateChecker;

import app.util.PushAdJumper;

/**
 * Acts as the checked-change listener of its own tab group; onCreate registers it, so every later
 * tab check arrives in onCheckedChanged.
 */
public class MainTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;

    /**
     * The fragment now visible in layoutContainer; null until the first switch, and hidden by
     * switchFragment before the next one is shown.
     */
    public Fragment currentFragment;

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; starts at 0.
     */
    public long lastBackPressTime;

    public BeanPushAd pushAd; // push传递过来的实体

    /**
     * Fragment cache, one field per tab kind, each null until its tab is first resolved; reusing
     * the instance keeps its state across tab switches.
     */
    public HomeTabFragment homeFragment;
    public HomeTransactionFragment transactionFragment;
    public HomeBuyXiaoHaoFragment buyFragment;
    public HomeSellXiaoHaoFragment sellFragment;
    public StrategyFragment strategyFragment;
    public StrategyTabFragment strategyTabFragment;
    public StrategyTabFragment strategyInfoFragment;
    public WelfareFragment welfareFragment;
    public VideoTabFragment videoFragment;
    public CommunityTabFragment communityFragment;
    public MineTabFragment mineFragment;
    public TransactionMineTabFragment transactionMineFragment;
    public MainXiaoHaoFragment xiaoHaoFragment;

    /**
     * Maps each tab button's id, which is also its hashCode, to the button; created at the start
     * of buildTabs and read in onCheckedChanged.
     */
    public Map<Integer, RadioButton> buttonMap;
    /**
     * Stays null when IndexConfig has no style data, and then no tabs are built.
     */
    public BeanStyleData styleData;


    /**
     * The push ad is attached under the key "serializable" only when non-null; initData reads it
     * back under the same key.
     */
    public static void start(Context activity, BeanPushAd pushAd) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityLauncher.start(activity, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the intent carries no such extra, and then onPostCreate opens nothing.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    /**
     * 添加标签
     */
    public final void addTabButton(int color, BeanTabData tabData) {
        // Unknown names are dropped before any view is created, so getTabIconRes is never asked
        // for a name it would answer with 0.
        if (!isKnownTab(tabData.getName())) {
            return;
        }

        // A colour value of 1 selects the blue palette and any other value the green one, matching
        // the branches in getTabIconRes.
        int checkedColor = getResources().getColor(color == 1 ? R.color.tab_blue : R.color.tab_green);
        int unCheckedColor = Color.parseColor(color == 1 ? "#c6c6c6" : "#999999");
        RadioButton rbBtn = new RadioButton(this);
        // A ColorStateList uses the first state set that matches, so the checked entry comes first
        // and the empty set catches every other state.
        rbBtn.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedColor, unCheckedColor}));
        rbBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        // Removing the radio circle leaves the top icon and the text colour as the only sign of
        // which tab is selected.
        rbBtn.setButtonDrawable(null);
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_checked}, getResources().getDrawable(getTabIconRes(color, tabData.getName(), true)));
        d.addState(new int[]{}, getResources().getDrawable(getTabIconRes(color, tabData.getName(), false)));
        // setCompoundDrawables draws at the drawable's own bounds, so without this call the icon
        // would have zero size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        rbBtn.setCompoundDrawables(null, d, null, null);
        // A server-supplied title wins; a null or empty title falls back to the local string for
        // the tab name.
        String text = TextUtils.isEmpty(tabData.getTitle()) ? getTabTitle(tabData.getName()) : tabData.getTitle();
        rbBtn.setText(text);
        rbBtn.setGravity(Gravity.CENTER);
        // The id equals the buttonMap key, so the checkedId passed to onCheckedChanged finds this
        // button; the tag carries the tab data that resolveFragment reads.
        rbBtn.setId(rbBtn.hashCode());
        rbBtn.setTag(tabData);

        rbBtn.setPadding(0, DensityUtil.dp2px(5.0F), 0, DensityUtil.dp2px(5.0F));
        buttonMap.put(rbBtn.hashCode(), rbBtn);

        // Zero width with weight 1 shares the bar equally, e.g. five tabs each get one fifth of
        // its width.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        rgTab.addView(rbBtn, lp);
    }

    /**
     * Checks the first button without going through the listener, because onCreate calls this
     * before registering it, so the caller switches to the returned fragment itself. With no
     * buttons at all, the mine fragment is returned so the container is not left empty.
     */
    public final Fragment selectInitialTab() {
        Fragment fragment = null;
        if (rgTab.getChildCount() > 0) {
            int index = 0;
            RadioButton rbBtn = (RadioButton) rgTab.getChildAt(index);
            rbBtn.setChecked(true);
            fragment = resolveFragment(rbBtn);
        } else {
            fragment = resolveFragment(null);
        }
        return fragment;
    }

    /**
     * 根据不同的样式,找出相应的fragment
     */
    public final Fragment resolveFragment(RadioButton button) {
        if (button == null) {
            if (mineFragment == null) {
                mineFragment = MineTabFragment.newInstance(mTranslucentStatusBar);
            }
            return mineFragment;
        }
        Fragment fragment = null;

        BeanTabData tabData = (BeanTabData) button.getTag();
        String name = tabData.getName();
        switch (name) {
            case "dynamic":  // 动态
                if (communityFragment == null) {
                    communityFragment = CommunityTabFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = communityFragment;
                break;
            case "news":     // 资讯
                if (homeFragment == null) {
                    homeFragment = HomeTabFragment.newInstance(mTranslucentStatusBar, tabData.getStyle());
                }
                fragment = homeFragment;
                break;
            case "trade":  // 交易
                if (xiaoHaoFragment == null) {
                    xiaoHaoFragment = MainXiaoHaoFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = xiaoHaoFragment;
                break;
            case "trade_buy":
                if (buyFragment == null) {
                    buyFragment = HomeBuyXiaoHaoFragment.newInstance(mTranslucentStatusBar, tabData.getStyle());
                }
                fragment = buyFragment;
                break;
            case "trade_sell":
                if (sellFragment == null) {
                    sellFragment = HomeSellXiaoHaoFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = sellFragment;
                break;
            case "trade_conclude": //交易成交记录
                if (transactionFragment == null) {
                    transactionFragment = HomeTransactionFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = transactionFragment;
                break;
            case "gl":  // 攻略
                // Style 1 gives a StrategyTabFragment created with false, style 2 a
                // StrategyFragment, and any other style the same strategyInfoFragment instance
                // that a glnews tab uses.
                if (tabData.getStyle() == 1) {
                    if (strategyTabFragment == null) {
                        strategyTabFragment = StrategyTabFragment.newInstance(mTranslucentStatusBar, false);
                    }
                    fragment = strategyTabFragment;
                } else if (tabData.getStyle() == 2) {
                    if (strategyFragment == null) {
                        strategyFragment = StrategyFragment.newInstance(mTranslucentStatusBar);
                    }
                    fragment = strategyFragment;
                } else {
                    // 其他样式与攻略资讯相同
                    if (strategyInfoFragment == null) {
                        strategyInfoFragment = StrategyTabFragment.newInstance(mTranslucentStatusBar, true);
                    }
                    fragment = strategyInfoFragment;
                }
                break;
            case "glnews":     // 攻略资讯
                if (strategyInfoFragment == null) {
                    strategyInfoFragment = StrategyTabFragment.newInstance(mTranslucentStatusBar, true);
                }
                fragment = strategyInfoFragment;
                break;
            case "video":    // 视频
                if (videoFragment == null) {
                    videoFragment = VideoTabFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = videoFragment;
                break;
            case "mine": // 我的 | 交易
                // Styles 2 and 3 both store into transactionMineFragment, so whichever style is
                // resolved first decides which instance both of them get afterwards.
                if (tabData.getStyle() == 2)   //交易样式
                {
                    if (transactionMineFragment == null) {
                        transactionMineFragment = TransactionMineTabFragment.newInstance(mTranslucentStatusBar);
                    }
                    fragment = transactionMineFragment;
                } else if (tabData.getStyle() == 3)
                {
                    if (transactionMineFragment == null) {
                        transactionMineFragment = TransactionMineTabFragment.newInstance(mTranslucentStatusBar, true);
                    }
                    fragment = transactionMineFragment;
                } else    //普通样式
                {
                    if (mineFragment == null) {
                        mineFragment = MineTabFragment.newInstance(mTranslucentStatusBar);
                    }
                    fragment = mineFragment;
                }
                break;
            case "welfare":    // 福利
                if (welfareFragment == null) {
                    welfareFragment = WelfareFragment.newInstance(mTranslucentStatusBar);
                }
                fragment = welfareFragment;
                break;
        }

        return fragment;
    }

    /**
     * 获取标签图标
     */
    public final int getTabIconRes(int color, String name, boolean checked) {
        // Stays 0 for a name not listed; addTabButton filters names through isKnownTab before
        // calling this.
        int res = 0;
        if (color == 1)    //蓝色
        {
            switch (name) {
                case "dynamic":
                    res = checked ? R.mipmap.tab_blue_community_sel : R.mipmap.tab_blue_community;
                    break;
                case "news":
                    res = checked ? R.mipmap.tab_blue_information_sel : R.mipmap.tab_blue_information;
                    break;
                case "trade":
                    res = checked ? R.mipmap.tab_blue_transaction_sel : R.mipmap.tab_blue_transaction;
                    break;
                case "trade_buy":
                    res = checked ? R.mipmap.tab_blue_buy_account_sel : R.mipmap.tab_blue_buy_account;
                    break;
                case "trade_sell":
                    res = checked ? R.mipmap.tab_blue_sell_account_sel : R.mipmap.tab_blue_sell_account;
                    break;
                case "trade_conclude":  //交易成交记录
                    res = checked ? R.mipmap.tab_blue_conclude_sel : R.mipmap.tab_blue_conclude;
                    break;
                case "gl":
                    res = checked ? R.mipmap.tab_blue_strategy_sel : R.mipmap.tab_blue_strategy;
                    break;
                case "glnews":
                    res = checked ? R.mipmap.tab_blue_strategy_info_sel : R.mipmap.tab_blue_strategy_info;
                    break;
                case "video":
                    res = checked ? R.mipmap.tab_blue_video_sel : R.mipmap.tab_blue_video;
                    break;
                case "mine":
                    res = checked ? R.mipmap.tab_blue_mine_sel : R.mipmap.tab_blue_mine;
                    break;
                case "welfare":
                    res = checked ? R.mipmap.tab_blue_wealfare_sel : R.mipmap.tab_wealfare;
                    break;
            }
        } else    //绿色
        {
            // Mirrors the blue branch name for name with the green resources; any colour value
            // other than 1 lands here.
            switch (name) {
                case "dynamic":
                    res = checked ? R.mipmap.tab_community_sel : R.mipmap.tab_community;
                    break;
                case "news":
                    res = checked ? R.mipmap.tab_information_sel : R.mipmap.tab_information;
                    break;
                case "trade":
                    res = checked ? R.mipmap.tab_transaction_sel : R.mipmap.tab_transaction;
                    break;
                case "trade_buy":
                    res = checked ? R.mipmap.tab_buy_account_sel : R.mipmap.tab_buy_account;
                    break;
                case "trade_sell":
                    res = checked ? R.mipmap.tab_sell_account_sel : R.mipmap.tab_sell_account;
                    break;
                case "trade_conclude":  //交易成交记录
                    res = checked ? R.mipmap.tab_conclude_sel : R.mipmap.tab_conclude;
                    break;
                case "gl":
                    res = checked ? R.mipmap.tab_strategy_sel : R.mipmap.tab_strategy;
                    break;
                case "glnews":
                    res = checked ? R.mipmap.tab_strategy_info_sel : R.mipmap.tab_strategy_info;
                    break;
                case "video":
                    res = checked ? R.mipmap.tab_video_sel : R.mipmap.tab_video;
                    break;
                case "mine":
                    res = checked ? R.mipmap.tab_mine_sel : R.mipmap.tab_mine;
                    break;
                case "welfare":
                    res = checked ? R.mipmap.tab_wealfare_sel : R.mipmap.tab_wealfare;
                    break;
            }
        }

        return res;
    }

    /**
     * 获取标签标题
     */
    public final String getTabTitle(String name) {
        // A name not listed gives an empty title; news and glnews share the same string.
        String res = "";
        switch (name) {
            case "dynamic":
                res = getString(R.string.tab_community);
                break;
            case "news":
            case "glnews":
                res = getString(R.string.tab_infomation);
                break;
            case "trade":
                res = getString(R.string.tab_xiaohao);
                break;
            case "trade_buy":
                res = getString(R.string.tab_buy_account);
                break;
            case "trade_sell":
                res = getString(R.string.tab_sell_account);
                break;
            case "trade_conclude":
                res = getString(R.string.tab_transaction);
                break;
            case "gl":
                res = getString(R.string.strategy);
                break;
            case "video":
                res = getString(R.string.tab_video);
                break;
            case "mine":
                res = getString(R.string.tab_mine);
                break;
            case "welfare":
                res = getString(R.string.welfare);
                break;
        }

        return res;
    }

    /**
     * 建立底部菜单
     */
    public final void buildTabs() {
        // The map is created before the early returns below, so onCheckedChanged can look up ids
        // even when no tabs were built.
        buttonMap = new HashMap<>();
        styleData = IndexConfig.getInstance().getStyleData();
        if (styleData == null) {
            return;
        }
        int color = styleData.getColor();    //样式颜色类型(1：蓝色 2：绿色)
        List<BeanTabData> tabList = styleData.getTab();
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        for (BeanTabData tabData : tabList) {
            // A trade tab with style 2 or 3 becomes three buttons in the order buy, sell,
            // conclude, each copying the style but with no title, so their text comes from
            // getTabTitle. For example, the list news, trade (style 2), mine gives five buttons:
            // news, trade_buy, trade_sell, trade_conclude, mine. Any other trade style stays one
            // trade button.
            if ("trade".equals(tabData.getName())
                    && (tabData.getStyle() == 2 || tabData.getStyle() == 3))
            {
                //交易：分开显示 “出售小号” 和 “购买小号”
                BeanTabData buyTab = new BeanTabData();
                buyTab.setName("trade_buy");
                buyTab.setStyle(tabData.getStyle());
                addTabButton(color, buyTab);

                BeanTabData sellTab = new BeanTabData();
                sellTab.setName("trade_sell");
                sellTab.setStyle(tabData.getStyle());
                addTabButton(color, sellTab);

                //交易成交记录
                BeanTabData transactionTab = new BeanTabData();
                transactionTab.setName("trade_conclude");
                transactionTab.setStyle(tabData.getStyle());
                addTabButton(color, transactionTab);

            } else {
                addTabButton(color, tabData);

                // A mine tab with style 2 sets the IndexConfig tracking flag; this code only ever
                // sets it to true and never clears it.
                if(tabData.getName().equals("mine") && tabData.getStyle() == 2) {
                    IndexConfig.getInstance().setTrackingFlag(true);
                }
            }

        }
    }

    /**
     * Accepts the same eleven names handled by resolveFragment, getTabIconRes and getTabTitle, so
     * a new tab name has to be added to all four switches.
     */
    public final boolean isKnownTab(String name) {
        switch (name) {
            case "dynamic":     // 动态
            case "news":     // 资讯
            case "trade":     // 交易
            case "trade_buy":
            case "trade_sell":
            case "trade_conclude":  //成交记录
            case "gl":     // 攻略
            case "glnews":     // 攻略资讯
            case "video":     // 视频
            case "mine":      // 我的
            case "welfare":  //福利
                return true;
        }

        return false;
    }


    /**
     * 切换fragment
     */
    public final void switchFragment(Fragment fragment) {
        // A null fragment is ignored, e.g. for a tab name resolveFragment does not map.
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding rather than removing keeps the old fragment's views and state, so returning to
        // its tab shows it as it was left.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // A fragment already added is only shown again, because adding the same instance a second
        // time makes FragmentManager throw.
        if (!fragment.isAdded()) {
            ft.add(R.id.layoutContainer, fragment);
        } else {
            ft.show(fragment);
        }

        // Commits without throwing even if the activity state has already been saved; a switch
        // made after that point is not part of the saved state.
        ft.commitAllowingStateLoss();
        // Recorded right after the commit, so the next switch hides this fragment.
        currentFragment = fragment;
    }

    /**
     * 拉取最新用户信息并保存，失败时清空
     */
    public final void syncUserInfo() {
        // On success the returned user is saved to the session; on any failure the session user is
        // overwritten with null.
        GameApi.getInstance().getUserInfoWithErr(false, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                BeanUser beanUser = jBeanUser.getData();
                UserSession.getInstance().saveUser(mActivity, beanUser);
            }

            @Override
            public void onNg(int code, String msg) {
                //清空用户信息
                UserSession.getInstance().saveUser(mActivity, null);
            }
        });
    }


    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses less than 2000 ms apart exit. For example, a press at 10000 shows the toast
        // and records the time; a press at 11500 gives 1500 and exits, while one at 12500 gives
        // 2500, shows the toast again and resets the time.
        if (currentTimeMillis - lastBackPressTime < 2000) {
            super.onBackPressed();

            // Killing the process ends the whole app after the activity finishes, not just this
            // screen.
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        } else {
            lastBackPressTime = currentTimeMillis;
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // The id comes from the button's hashCode set in addTabButton; an id missing from the map,
        // such as the -1 sent when the group is cleared, gives null and is ignored.
        RadioButton btn = buttonMap.get(checkedId);
        if (btn != null) {
            Fragment fragment = resolveFragment(btn);
            if (fragment != null) {
                switchFragment(fragment);
                // Any playing video players are released on every tab switch, and the status bar
                // is set to light icons only when the home style has no top background.
                JCVideoPlayer.releaseAllVideos();
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before selectInitialTab, which needs the buttons, and before any checked event,
        // which needs buttonMap.
        buildTabs();

        // On a restore the restored tab fragments are removed, then the initial tab is selected as
        // usual.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                // Only fragments placed in the tab container are removed; the restored instances
                // are not in the cache fields, so keeping them would leave them stacked under the
                // new instances the tabs create.
                if (f != null && f.getId() == R.id.layoutContainer) {
                    ft.remove(f);
                }
            }
            ft.commitAllowingStateLoss();
        }
        // Shows the first tab directly, because its check happens before the listener is
        // installed.
        Fragment fragment = selectInitialTab();
        if (fragment != null) {
            switchFragment(fragment);
        }
        // Installed last, so the initial check above does not switch fragments a second time.
        rgTab.setOnCheckedChangeListener(this);

        // Sets the status bar to match the home style once at start-up; onCheckedChanged applies
        // the same rule after each switch.
        ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
    }

    @Override
    public void onDestroy() {
        // Cancels any pending toast, such as the exit prompt, so it does not outlive the activity.
        ToastUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has shown the first tab, so the user sync, update check and push-ad
        // jump all start with the tab screen in place.
        syncUserInfo();

        UpdateChecker checker = new UpdateChecker(mActivity);
        checker.requestUpdateCheck(false, true);

        if (pushAd != null) {
            PushAdJumper.openPushAd(mActivity, pushAd);
        }
    }

    @Override
    public void onResume() {
        // The analytics call happens before the base class resume logic.
        Analytics.getInstance().onResume(mActivity);
        super.onResume();
    }

}
