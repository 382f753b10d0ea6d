/*
 * Shows one game's server list in a paged recycler, with a download button, favorite toggle,
 * share, comment and support-group actions around it. The game comes in as the intent extra "item"
 * and is kept in the game field. onCreate closes the screen if game is null; otherwise it fits the
 * title bar to the status bar, builds the views and adapter, and wires the click handlers. Server
 * pages load through loadServers, which shares the inherited page counter with onRefresh and
 * onLoadMore. Finishing the activity returns the current favorite state to the caller.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClipboardUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.CommentManager;
import app.util.ShareHelper;
import app.util.PushAdJumper;

import share.ShareContent;

public class GameDetailServerActivity extends BaseRecyclerActivity {

    @BindView(R.id.layoutMenu)
    LinearLayout layoutMenu;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    @BindView(R.id.toolbar)
    RelativeLayout titleBar;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.btnGmUrl)
    FrameLayout btnGmUrl;
    @BindView(R.id.btnUcDownload)
    Button btnUcDownload;

    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    @BindView(R.id.btnComment)
    FrameLayout btnComment;
    @BindView(R.id.btnService)
    FrameLayout btnService;

    public BeanGame game;
    public ServerListAdapter adapter;

    /**
     * Starts the screen for a result with request code 2222, so the caller can read the
     * "is_favorite" extra that putFavoriteResult sets when this screen finishes.
     */
    public static void start(Activity activity, BeanGame info) {
        Intent intent = new Intent(activity, GameDetailServerActivity.class);
        intent.putExtra("item", info);
        activity.startActivityForResult(intent, 2222);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_server;
    }

    @Override
    public void initData() {
        // Reads the game that start stored under "item"; if the extra is missing, game stays null
        // and onCreate closes the screen.
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    /**
     * Fetches the current page of servers for this game. On success the list is replaced only when
     * page is 1 and appended otherwise, and then page is incremented. For example, a refresh sets
     * page to 1, the reply replaces the list, and page becomes 2 for the next load-more. A failure
     * leaves page unchanged, so a retry asks for the same page again.
     */
    public final void loadServers() {
        GameApi.getInstance().requestServerList(null, game.getId(), null, page, mActivity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList o) {
                List<BeanServer> servers = o.getData();
                PushAdJumper.markServersInitTime(servers);
                adapter.addItems(servers, page == 1);
                // An empty page reports that no more data is available, and the dynamic-service
                // string is the message shown in that case.
                recyclerView.onOk(servers.size() > 0, getString(R.string.the_game_is_a_dynamic_service));
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, getString(R.string.the_game_is_a_dynamic_service));
            }
        });
    }

    /**
     * Each click stream lets only the first click through in any one-second window, so a quick
     * double tap does not open two dialogs or send two favorite requests.
     */
    @SuppressLint("CheckResult")
    public final void bindClicks() {
        RxView.clicks(ivCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> toggleFavorite());
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> onBackPressed());

        RxView.clicks(ivShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Sharing happens only when the game has a share URL. An empty share title
                    // falls back to the game title.
                    if (game != null && !isEmpty(game.getShareUrl())) {
                        ShareContent content = new ShareContent();
                        content.setIcon(game.getTitlepic());
                        String shareTitle = game.getShareTitle();
                        content.setTitle(isEmpty(shareTitle) ? game.getTitle() : shareTitle);
                        content.setText(game.getYxftitle());
                        content.setUrl(game.getShareUrl());
                        ShareHelper.showShareDialog(mActivity, content);
                    }
                });
        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> ActivityLauncher.start(mActivity, AppManagerActivity.class));
        RxView.clicks(btnComment)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (game != null) {
                        if ("40".equals(game.getClassid())) {
                            // 该分类需安装后才可评论
                            if (!AppInstallChecker.isInstalled(mActivity, game.getPackageName())) {
                                CommentManager.getInstance().showCommentTip(mActivity, game, 1);
                                return;
                            }
                        }

                        // The last argument is true unless the game's state is "2".
                        PostCommentActivity.start(mActivity, game.getId(), game.getPackageName(), game.getRating().getMyRating(), !"2".equals(game.getState()));
                        return;
                    }
                    // A null game also leads to the comment tip instead of the comment screen.
                    CommentManager.getInstance().showCommentTip(mActivity, game, 1);
                });

        RxView.clicks(btnService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // TextUtils.isEmpty covers both null and "" here, so either case shows a toast
                    // and nothing is copied.
                    if (TextUtils.isEmpty(game.getQqQun())) {
                        ToastUtil.showToast(mActivity, getString(R.string.there_is_no_qq_group_in_this_game));
                        return;
                    }
                    ClipboardUtil.copyText(mActivity, game.getQqQun());
                });
    }

    /**
     * The delayed post of dismissRunnable, which shows the loading indicator, is cancelled in both
     * callbacks. So the indicator appears only if the request takes longer than 500 ms. The
     * request sends the current favorite flag, and the boolean in the reply becomes the new state
     * for both the game and the icon.
     */
    public final void toggleFavorite() {
        downloadButton.postDelayed(dismissRunnable, 500);
        GameApi.getInstance().setFavoriteGame(game.getClassid(), game.getId(), game.isFavorite(), mActivity, new HttpCallback<JBeanBaseBoolean>() {
            @Override
            public void onOk(JBeanBaseBoolean o) {
                LoadingHelper.dismiss();
                game.setFavorite(o.isData());
                if (null != downloadButton)
                    downloadButton.removeCallbacks(dismissRunnable);
                ivCollection.setSelected(o.isData());
                ToastUtil.showToast(mActivity, o.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (null != downloadButton)
                    downloadButton.removeCallbacks(dismissRunnable);
            }
        });
    }

    // Shows the loading indicator only if the request takes longer than the post delay
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingHelper.show(mActivity);
        }
    };

    /**
     * With no game, no result is set, so the caller receives the default result.
     */
    public final void putFavoriteResult() {
        if (game == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("is_favorite", game.isFavorite());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void finish() {
        // The result is set before super.finish so that it is delivered to the caller.
        putFavoriteResult();
        super.finish();
    }

    public final void initView() {
        recyclerView.setBackgroundColor(Color.WHITE);

        tvTopTitle.setText(game.getTitle());

        downloadButton.setTextSize(14);
        // Class "43" games with a GM URL show the GM button and use mode 2. Other games hide that
        // button and use mode 2 only when the UC download button is on screen, and mode 1
        // otherwise.
        if ("43".equals(game.getClassid()) && !isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            if (btnUcDownload.isShown()) {
                downloadButton.setMode(2);
            } else {
                downloadButton.setMode(1);
            }
        }

        // init runs after the mode and text size are set.
        downloadButton.init(mActivity, game);

        // loadServers writes into this adapter, so it has to exist before the first refresh or
        // load-more.
        adapter = new ServerListAdapter(mActivity, 2);
        recyclerView.setAdapter(adapter);

        ivCollection.setSelected(game.isFavorite());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The early return skips initView and bindClicks, which both read fields of game.
        if (game == null) {
            finish();
            ToastUtil.showToast(mActivity, getString(R.string.game_cannot_be_empty));
            return;
        }

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);

        // With a translucent status bar, the title grows by the status bar height and its text is
        // padded down by the same amount. The back button and menu are pushed down by that height,
        // and the toolbar takes the title's new height so nothing sits under the status bar.
        if (mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            tvTopTitle.getLayoutParams().height += statusBarHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusBarHeight, tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();
            ((RelativeLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = statusBarHeight;
            ((RelativeLayout.LayoutParams) layoutMenu.getLayoutParams()).topMargin = statusBarHeight;
            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }

        initView();

        bindClicks();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful load replace the list instead of appending
        // to it.
        page = 1;
        loadServers();
    }

    @Override
    public void onLoadMore() {
        loadServers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is registered while the screen is visible and unregistered in onPause, so each
        // register has a matching unregister.
        downloadBadgeView.register(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        downloadBadgeView.unregister();
    }
}
