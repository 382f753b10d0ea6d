/*
 * Shows an extra detail page for the game passed in the intent: a title bar with favorite, share,
 * back and download-badge buttons above a two-tab pager of rebate and play-introduction pages, or
 * a centered notice when the game has neither VIP prices nor news groups. onCreate closes the page
 * when no game arrived, moves the title bar below a translucent status bar, then runs initView and
 * bindListeners. The favorite button sends the state to the server and writes the reply back into
 * game. finish hands that state to the launching activity as the is_favorite extra.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.ShareHelper;

import share.ShareContent;

public class GameDetailMoreActivity extends BaseTabActivity {

    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.layoutMenu)
    LinearLayout layoutMenu;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    RelativeLayout titleBar;

    /**
     * Game shown by the page, read from the item extra; every view and listener reads it, and the
     * favorite request updates its favorite flag in place.
     */
    public BeanGame game;

    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    /**
     * Opens the page for a result under the game-detail request code, so the caller receives the
     * is_favorite extra that finish sets.
     */
    public static void start(Activity activity, BeanGame beanGame) {
        Intent intent = new Intent(activity, GameDetailMoreActivity.class);
        intent.putExtra("item", beanGame);
        activity.startActivityForResult(intent, BtGameDetailActivity.GAME_DETAIL_REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_more;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        game = (BeanGame) intent.getSerializableExtra("item");
    }

    /**
     * Shows the loading dialog when run, whatever its name says; requestFavorite posts it with a
     * delay and removes it once the request ends.
     */
    public Runnable dismissLoadingRunnable = () -> LoadingHelper.show(mActivity);

    public final void requestFavorite() {
        // 请求超过500ms才显示加载框
        ivCollection.postDelayed(dismissLoadingRunnable, 500);
        // Sends the current favorite flag; the boolean in the reply, not a local flip, becomes the
        // new flag and the button's selected state.
        GameApi.getInstance().setFavoriteGame(game.getClassid(), game.getId(),
                game.isFavorite(), mActivity, new HttpCallback<JBeanBaseBoolean>() {
            @Override
            public void onOk(JBeanBaseBoolean bean) {
                // Dismissing here and dropping the pending runnable means a reply within 500 ms
                // never puts a dialog on screen.
                LoadingHelper.dismiss();
                game.setFavorite(bean.isData());
                if (ivCollection != null) {
                    ivCollection.removeCallbacks(dismissLoadingRunnable);
                }
                ivCollection.setSelected(bean.isData());
                ToastUtil.showToast(mActivity, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (ivCollection != null) {
                    ivCollection.removeCallbacks(dismissLoadingRunnable);
                }
            }
        });
    }

    public final void bindListeners() {
        // Each button reacts only to the first click in any 1000 ms window, so a double tap sends
        // one favorite request or opens one dialog.
        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        requestFavorite();
                    }
                });
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBackPressed();
                    }
                });
        RxView.clicks(ivShare).throttleFirst(1000, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Sharing needs a share URL, and without one the click does nothing; an
                        // empty share title falls back to the game title.
                        if (game == null || isEmpty(game.getShareUrl()))
                            return;

                        ShareContent shareContent = new ShareContent();
                        shareContent.setIcon(game.getTitlepic());
                        String title = game.getShareTitle();
                        shareContent.setTitle(isEmpty(title) ? game.getTitle() : title);
                        shareContent.setText(game.getYxftitle());
                        shareContent.setUrl(game.getShareUrl());
                        ShareHelper.showShareDialog(mActivity, shareContent);
                    }
                });
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AppManagerActivity.class);
                    }
                });
    }

    /**
     * Puts the favorite flag into the result intent with RESULT_OK, so the caller can update its
     * own copy of the game.
     */
    public final void saveFavoriteResult() {
        Intent intent = new Intent();
        intent.putExtra("is_favorite", game.isFavorite());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void finish() {
        // Skipped when the page closes early because no game arrived.
        if (game != null) {
            saveFavoriteResult();
        }
        super.finish();
    }

    /**
     * Needs game to be set; onCreate calls it only after its null check.
     */
    public final void initView() {
        tvTopTitle.setText(game.getTitle());
        ivCollection.setSelected(game.isFavorite());

        ActivityLauncher.setLightStatusBar(this, true);

        List<BeanGame.BeanVipPrice> vips = game.getVipPrice();
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        // The tab pager appears when either list has items, and both tabs are added even if only
        // one list has items.
        if ((vips != null && !vips.isEmpty())
                || (newsGroups != null && !newsGroups.isEmpty())) {
            llTab.setVisibility(View.VISIBLE);
            pagerAdapter.addItem(GameDetailFanliItemFragment.newInstance(game), getString(R.string.rebate_activities));
            pagerAdapter.addItem(GameDetailNewsItemFragment.newInstance(game), getString(R.string.play_introduction));

            // Tabs are built only after both pages are in the adapter, and the first page, rebate
            // activities, is then selected.
            setupTabs();
            viewPager.setCurrentItem(0);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.green_normal));
        } else {
            TextView textView = new TextView(mActivity);
            textView.setText(R.string.no_activity_introduction);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.gray160));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // Without tabs, a gray 16sp notice is centered over the whole content area.
            addContentView(textView, lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing item extra leaves game null; the page closes and shows a toast before any view
        // reads the game.
        if (game == null) {
            finish();
            ToastUtil.showToast(mActivity, getString(R.string.game_cannot_be_empty));
            return;
        }

        downloadBadgeView.setIcon(R.mipmap.ic_detail_toolbar_download_black);

        // The title grows by the status bar height and pads its text below the bar, the back
        // button and menu get the same top margin, and the toolbar takes the title's new height.
        // Example: a 48 px title under a 24 px bar becomes 72 px with 24 px top padding.
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            tvTopTitle.getLayoutParams().height += statusBarHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(),
                    statusBarHeight, tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;

            RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) layoutMenu.getLayoutParams();
            menuParams.topMargin = statusBarHeight;

            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }

        initView();
        bindListeners();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so the badge listens only while the page is in front.
        downloadBadgeView.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadBadgeView.register(mActivity);
    }
}
