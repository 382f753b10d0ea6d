/*
 * Shows a three-page guide pager, and on start asks once for READ_PHONE_STATE, then runs
 * enterMainActivity whether or not the permission was granted. onCreate builds one gradient page
 * for each GUIDE_IMAGES entry. The last page's tvComeIn button, and taps on the page at index 2,
 * open MainActivity and finish this activity. onResume repeats checkPermissionAndStart, where
 * permissionRequested prevents a second request and a showing dialog is dismissed once the
 * permission is held.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.pageradapter.GuideViewPagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.PermissionCallback;
import util.PermissionUtils;

import app.account.Analytics;

import app.util.PushAdJumper;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    LinearLayout indicator;

    public List<View> pages = new ArrayList<>();

    public AlertDialog dialog;
    /**
     * Set on the first check, so onCreate and every later onResume request the permission at most
     * once.
     */
    public boolean permissionRequested;

    /**
     * Three entries, one per guide page. The click and indicator handlers treat page index 2 as
     * the last page.
     */
    public static final int[] GUIDE_IMAGES = {R.mipmap.bg_check_in, R.mipmap.bg_check_in, R.mipmap.bg_check_in};
    /**
     * Row i holds the top and bottom gradient colours of page i, so there must be at least as many
     * rows as GUIDE_IMAGES entries.
     */
    public static final int[][] GRADIENT_COLORS = {
            {0xff877efe,
                    0xff31dafe},

            {0xfff6944d,
                    0xfffeb05d},

            {0xff0aa4c0,
                    0xff00dfa8}
    };

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public void initViews() {

    }

    /**
     * Reached after the permission check in every outcome, whether the permission is held, granted
     * or denied.
     */
    public final void enterMainActivity() {
        hideStatusBar();

        PushAdJumper.jump(mActivity);

        Analytics.getInstance().onResume(mActivity);
    }

    public void checkPermissionAndStart() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
        };

        // A showing dialog takes priority. It is dismissed only once the permission is held, and
        // otherwise the check stops here.
        if (dialog != null && dialog.isShowing()) {
            if (PermissionUtils.hasPermissions(mActivity, permissions)) {
                dialog.dismiss();
                enterMainActivity();
            }
            return;
        }

        if (permissionRequested) {
            return;
        }
        permissionRequested = true;

        if (PermissionUtils.hasPermissions(mActivity, permissions)) {
            enterMainActivity();
        } else {
            requestPermissions(permissions);
        }
    }

    /**
     * Both outcomes continue to enterMainActivity, so the phone-state permission is asked for but
     * not required.
     */
    public final void requestPermissions(String[] permissions) {
        PermissionUtils.request(mActivity, permissions,
                new PermissionCallback() {
                    @Override
                    public void onGranted(boolean doNotAskAgain) {
                        enterMainActivity();
                    }

                    @Override
                    public void onDenied() {
                        enterMainActivity();
                    }
                });
    }

    /**
     * Fullscreen plus sticky immersive mode hides the status and navigation bars, which come back
     * only briefly after a swipe.
     */
    public final void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideStatusBar();
        // Called here and again from onResume. The permissionRequested flag makes the later call
        // return early.
        checkPermissionAndStart();

        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            // welcome_three is inflated once per page, and each copy gets its own gradient and
            // image.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.welcome_three, null);
            view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{GRADIENT_COLORS[i][0], GRADIENT_COLORS[i][1]}));

            ImageView imageView = view.findViewById(R.id.ivImg);
            imageView.setImageResource(GUIDE_IMAGES[i]);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The image is 80% of the screen width with a fixed aspect ratio. On a 1080 px wide
            // screen, width is 864 and height is (int)(864 × 1.6213872) = 1400.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (width * 1.6213872f);
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);

            View comeIn = view.findViewById(R.id.tvComeIn);
            // Only the last page shows the enter button.
            comeIn.setVisibility(i == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);

            // throttleFirst drops taps that come within 500 ms of the first one, so a double tap
            // cannot start MainActivity twice.
            RxView.clicks(comeIn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                            ActivityLauncher.start(mActivity, MainActivity.class);
                            finish();
                        }
                    });
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Tapping anywhere on a page only leaves when the pager is on index 2,
                            // the last guide page.
                            if (viewPager.getCurrentItem() == 2) {
                                overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                                ActivityLauncher.start(mActivity, MainActivity.class);
                                finish();
                            }
                        }
                    });

            pages.add(view);
        }

        // The adapter shows the pages in the order they were added, so page i matches
        // GUIDE_IMAGES[i].
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot whose index equals the selected page. The whole row is hidden
                // on the last page, where the enter button shows.
                int count = indicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = indicator.getChildAt(i);

                    if (i == position) {
                        v.setBackgroundResource(R.mipmap.ic_page_indicator_focused);
                    } else {
                        v.setBackgroundResource(R.mipmap.ic_page_indicator);
                    }
                }
                indicator.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks on each return. After the first request, this only has an effect while the
        // dialog is showing.
        checkPermissionAndStart();
    }

}
