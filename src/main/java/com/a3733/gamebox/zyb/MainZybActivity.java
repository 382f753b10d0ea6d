/*
 * Three-tab home screen. A radio group swaps lazily created fragments in and out of one container:
 * the current fragment is hidden and the target is shown, or added if new, with currentFragment
 * tracking which one is visible. After a recreation, the fragments restored by the FragmentManager
 * are put back into the cached fields. After creation, the screen checks invite links, loads the
 * user into the session, checks for updates and opens any push ad passed in the intent. Pressing
 * back twice within two seconds exits and kills the process.
 */
package com.a3733.gamebox.zyb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.a3733.gamebox.zyb.circle.CircleZybTabFragment;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;
import com.a3733.gamebox.zyb.news.NewsZybTabFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.HomeTabStyler;
import app.account.UserSession;
import app.account.Analytics;
import app.account.UpdateChecker;
import app.account.InviteLinkChecker;

import app.util.PushAdJumper;

public class MainZybActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;
    /**
     * Null until the first switch; it is the fragment that the next switch hides.
     */
    public Fragment currentFragment;
    /**
     * Starts at 0, so the first back press always falls outside the window and shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Read from the intent in initData and opened in onPostCreate.
     */
    public BeanPushAd pushAd;

    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainZybActivity.class);
        // The extra is added only when non-null, so initData reads null when no ad is given.
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_zyb;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Uses the same "serializable" key that start writes.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @BindView(R.id.rootView)
    View rootView;

    public NewsZybTabFragment newsFragment;

    /**
     * Returns one cached instance, so a tab keeps its state across switches.
     */
    public final Fragment getNewsFragment() {
        if (newsFragment == null) {
            newsFragment = new NewsZybTabFragment();
        }
        return newsFragment;
    }

    public CircleZybTabFragment circleFragment;

    public final Fragment getCircleFragment() {
        if (circleFragment == null) {
            circleFragment = new CircleZybTabFragment();
        }
        return circleFragment;
    }

    /**
     * Example: switching from news to mine the first time hides news and adds mine; switching back
     * hides mine and shows the already-added news. commitAllowingStateLoss lets the switch commit
     * even after state has been saved.
     */
    public final void switchFragment(Fragment to) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        if (to.isAdded()) {
            beginTransaction.show(to);
        } else {
            beginTransaction.add(R.id.layoutContainer, to);
        }
        beginTransaction.commitAllowingStateLoss();
        currentFragment = to;
    }

    public MineZybTabFragment mineFragment;

    public final Fragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineZybTabFragment();
        }
        return mineFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbTab1:
                switchFragment(getNewsFragment());
                // Leaving for the news tab also stops any video playing.
                JCVideoPlayer.releaseAllVideos();
                // Each tab recomputes the status bar icon style from whether a top background is
                // present.
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
            case R.id.rbTab2:
                switchFragment(getCircleFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
            case R.id.rbTab3:
                switchFragment(getMineFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTranslucentStatusBar) {
            // Pads the content by the status bar height so it does not sit beneath a translucent
            // status bar.
            rootView.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        rgTab.setOnCheckedChangeListener(this);
        // After recreation the restored fragments are put back into the cached fields, so the
        // getters reuse them.
        if (savedInstanceState == null) {
            // A fresh start shows news directly without going through the listener.
            switchFragment(getNewsFragment());
        } else {
            restoreFragments();
        }

        ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        InviteLinkChecker.getInstance().check(mActivity);

        loadUserInfo();

        new UpdateChecker(mActivity).requestUpdateCheck(false, true);

        if (pushAd != null) {
            PushAdJumper.openPushAd(mActivity, pushAd);
        }
    }

    public final void loadUserInfo() {
        // On success the returned user is saved; on any error null is saved, which clears the
        // session user.
        GameApi.getInstance().getUserInfoWithErr(false, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                BeanUser bean = result.getData();
                UserSession.getInstance().saveUser(mActivity, bean);
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                UserSession.getInstance().saveUser(mActivity, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 is 1500 ms later and exits,
        // while one at 12500 is 2500 ms later and shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            // Ends the whole process after the normal back handling.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(mActivity, "再按一次退出");
        }
    }

    @Override
    public void onResume() {
        Analytics.getInstance().onResume(mActivity);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending toast so it does not outlive the activity.
        ToastUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Maps each restored fragment back to its field by type and skips fragments of other types.
     */
    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsZybTabFragment) newsFragment = (NewsZybTabFragment) f;
            else if (f instanceof CircleZybTabFragment) circleFragment = (CircleZybTabFragment) f;
            else if (f instanceof MineZybTabFragment) mineFragment = (MineZybTabFragment) f;
            else continue;
            // The one fragment left visible becomes current, so the next switch hides it.
            if (!f.isHidden()) currentFragment = f;
        }
    }
}
