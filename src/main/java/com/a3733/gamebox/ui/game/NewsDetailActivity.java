/*
 * Shows one news article fetched by id: a title, a writer/source/time line, an optional linked
 * game card with a download button, and the HTML body in a WebView built in code. onCreate creates
 * the WebView and wires its load progress to the progress bar, then onPostCreate runs loadDetail,
 * whose success stores news and hands it to showNews. The stored news and game fields are later
 * read by the game-card click and the menu actions, which do nothing until the detail has loaded.
 * A menu tap fetches share info for the article and either opens its URL in a browser or shows the
 * share dialog.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

import image.ImageLoader;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.ShareHelper;

/**
 * 资讯详情页面
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvNewsInfo)
    TextView tvNewsInfo;
    @BindView(R.id.layoutWebView)
    FrameLayout layoutWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutItem)
    View layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    /**
     * Created in onCreate from the application context and added to layoutWebView; onDestroy tears
     * it down.
     */
    public WebView webView;

    public String newsId;
    /**
     * Set only by a successful loadDetail and null until then, which keeps the menu actions inert.
     */
    public BeanNews news;
    /**
     * Game linked to the article, or null; onClick reads it to open the game's detail page.
     */
    public BeanGame game;

    /**
     * An empty id opens nothing; otherwise the id goes under the "id" key that initData reads.
     */
    public static void start(Context context, String newsId) {
        if (TextUtils.isEmpty(newsId))
            return;

        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", newsId);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        newsId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.information_details);
        super.setupToolbar(toolbar);
    }

    public final void loadDetail() {
        // Shows the bar right away with a token progress of 1; the WebView's progress callback
        // takes over once the body starts loading.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(1);

        GameApi.getInstance().requestNewsDetail(newsId, mActivity, new HttpCallback<JBeanNewsDetail>() {
            @Override
            public void onOk(JBeanNewsDetail jBeanNewsDetail) {
                progressBar.setVisibility(View.GONE);
                news = jBeanNewsDetail.getData();
                showNews(news);
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the bar is hidden and the layout keeps its unfilled views.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public final void showNews(BeanNews news) {
        // A null article in the response leaves the page unfilled.
        if (news == null)
            return;

        tvNewsTitle.setText(news.getTitle());
        // Fills the placeholder with the writer, the source and the news time in the default
        // format, in that order.
        tvNewsInfo.setText(String.format(getString(R.string.news_info_placeholder),
                news.getWriter(), news.getBefrom(), TimeFormatter.format(news.getNewstime(), TimeFormatter.DEFAULT_FORMAT)));

        game = news.getGame();
        // Without a linked game the card is hidden, and onClick then does nothing because game
        // stays null.
        if (game == null)
            layoutItem.setVisibility(View.GONE);
        else {
            layoutItem.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvOtherInfo.setText(game.getSizeA());
            tvBriefContent.setText(game.getYxftitle());

            // The download button is rebound to this game each time showNews runs.
            downloadButton.init(mActivity, game);
        }

        // The body HTML is loaded last, after the header and the card are filled.
        WebViewUtils.loadHtml(webView, news.getNewstext());
    }

    @OnClick({R.id.layoutItem})
    public void onClick() {
        // Rapid repeated taps are dropped so the detail page does not open twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Passes the icon view along with the game to the detail screen.
        if (game != null)
            GameDetailActivity.start(mActivity, game, ivGameIcon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = WebViewUtils.createWebView(getApplicationContext());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any other value shows it with that progress, so 40 sets
                // progress to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        layoutWebView.addView(webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Removes the WebView's children and destroys it before the base teardown; onCreate always
        // assigns webView, so it is set by this point.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Posted 500 ms after a menu tap and removed by both share callbacks, so LoadingHelper.show
     * runs only when the request takes longer than that.
     */
    public Runnable dismissLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingHelper.show(mActivity);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeat tap is consumed without acting.
        if (ClickUtil.isFastClick()) return true;

        // Menu taps made before the detail has loaded are consumed but do nothing.
        if (news != null) {
            tvNewsTitle.postDelayed(dismissLoadingRunnable, 500);
            GameApi.getInstance().getShareInfo(mActivity, "2", news.getId(),
                    new HttpCallback<JBeanShareInfo>() {
                        @Override
                        public void onOk(JBeanShareInfo jBeanShareInfo) {
                            // Both callbacks dismiss the loading view and remove the pending
                            // runnable, which covers a response that arrives before or after the
                            // 500 ms delay.
                            LoadingHelper.dismiss();
                            tvNewsTitle.removeCallbacks(dismissLoadingRunnable);

                            JBeanShareInfo.DataBean data = jBeanShareInfo.getData();
                            if (data != null) {
                                // One response serves both menu items: its URL for opening in a
                                // browser and its share info for the dialog; other item ids are
                                // ignored.
                                switch (item.getItemId()) {
                                    case R.id.action_open_in_browser:
                                        ActivityLauncher.openUrl(mActivity, data.getUrl());
                                        break;
                                    case R.id.action_share:
                                        ShareHelper.showShareDialog(mActivity, data.getShareInfo());
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            LoadingHelper.dismiss();
                            tvNewsTitle.removeCallbacks(dismissLoadingRunnable);
                        }
                    });
        }

        // Returns true for every item, marking it handled even when nothing happened.
        return true;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts here, after onCreate has added the WebView that showNews writes into.
        loadDetail();
    }
}
