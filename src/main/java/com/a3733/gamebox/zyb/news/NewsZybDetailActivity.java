/*
 * Shows one news article as a title and an HTML body in a WebView, followed by the first page of
 * its comments. The article id arrives as an intent extra through start. loadDetail fetches the
 * detail from GameBoxApi, rewrites image attributes, loads the HTML and then chains to
 * loadComments, and pull-to-refresh repeats that chain. initView creates the comment adapter and
 * sets the WebView client, so it has to run before any load's callbacks arrive.
 */
package com.a3733.gamebox.zyb.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsZybCommentAdapter;
import com.a3733.gamebox.bean.JBeanZybNewsComment;
import com.a3733.gamebox.bean.JBeanZybNewsDetail;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

import java.util.List;

import util.ActivityLauncher;
import util.ToastUtil;

import app.api.HttpCallback;
import app.api.GameBoxApi;

public class NewsZybDetailActivity extends BaseActivity {

    public static final String NEWS_ID = "news_id";
    /**
     * The comment request always asks for this page, so only one page of comments is shown.
     */
    public static final int FIRST_PAGE = 0;
    public static final int REFRESH_PAGE = 1;

    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;

    public NewsZybCommentAdapter commentAdapter;
    public String newsId;

    /**
     * @param newsId 新闻 id
     */
    public static void start(Context context, String newsId) {
        // An empty or null id shows a toast and starts nothing, so initData never sees a missing
        // id from this path.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtil.showToast(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, NewsZybDetailActivity.class);
        intent.putExtra(NEWS_ID, newsId);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_zyb_webview_detail;
    }

    @Override
    public void initData() {
        newsId = getIntent().getStringExtra(NEWS_ID);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("游戏详情");
        super.setupToolbar(toolbar);
    }

    public final void loadDetail() {
        GameBoxApi.getInstance().getNewsDetail(mActivity, newsId, new HttpCallback<JBeanZybNewsDetail>() {
            @Override
            public void onOk(JBeanZybNewsDetail jBean) {
                if (null != jBean) {
                    JBeanZybNewsDetail.DataBeanX dataX = jBean.getData();
                    if (null != dataX) {
                        JBeanZybNewsDetail.DataBeanX.DataBean detail = dataX.getData();
                        if (null != detail) {
                            String title = detail.getTitle();
                            // The title is set only when every level of the response is non-null.
                            // Otherwise the previous title stays.
                            tvTitle.setText(title);

                            // A missing content field is treated as empty HTML.
                            String content = detail.getContent();
                            if (content == null) content = "";
                            // Swaps the attributes through a temporary marker so that lazy-load
                            // sources become the real ones. For example, <img src="a"
                            // data-src="b"> becomes <img qqq="a" src="b">. The order matters:
                            // replacing "src" first would also change the "src" inside "data-src".
                            content = content.replace("data-src", "gmtest-qqq");
                            content = content.replace("src", "qqq");
                            content = content.replace("gmtest-qqq", "src");
                            WebViewUtils.loadHtml(webView, content);
                        }
                    }
                    // Comments load whenever the response object exists, even if its nested detail
                    // was null and no HTML was loaded.
                    loadComments();
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void loadComments() {
        GameBoxApi.getInstance().getNewsComments(mActivity, newsId, FIRST_PAGE, new HttpCallback<JBeanZybNewsComment>() {
            @Override
            public void onOk(JBeanZybNewsComment jBean) {
                if (jBean != null) {
                    List<JBeanZybNewsComment.DataBeanX> comments = jBean.getData();
                    if (comments != null) {
                        // The comment section is hidden for an empty list. The adapter is always
                        // called with true, the same flag the news list passes for its first page.
                        llComments.setVisibility(comments.size() == 0 ? View.GONE : View.VISIBLE);
                        commentAdapter.addItems(comments, true);
                    }
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {

            }
        });
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Stops the navigation and reports it handled, so links tapped inside the article open
            // nothing and the WebView stays on the loaded HTML.
            view.stopLoading();
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels any load that hits an SSL error instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Besides a failed detail request, this is where the pull-to-refresh spinner is
            // cleared, so it stays visible until a page finishes loading.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * JavaScript and DOM storage are on, and the single-column layout reflows the article to the
     * screen width. The client is attached here, so its callbacks apply to the HTML loaded later
     * by loadDetail.
     */
    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(webViewClient);

        int sdkInt = Build.VERSION.SDK_INT;
        // Mixed content is always allowed, and network images are not blocked, so http images
        // inside the article load even when the page is loaded over https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setBlockNetworkImage(false);
        // Android 8.0 及以上关闭安全浏览
        if (sdkInt >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
    }

    public final void initView() {
        // The WebView and the comment list are set up before the adapter and the refresh listener,
        // so a refresh never runs against an unset adapter.
        initWebView();

        commentAdapter = new NewsZybCommentAdapter(mActivity);

        rvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        rvComment.setAdapter(commentAdapter);

        // A pull to refresh reloads the detail and then the comments; the spinner stops in
        // onPageFinished, or when the detail request fails.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView comes before loadDetail so that the callbacks find commentAdapter and the
        // WebView client already in place.
        initView();
        loadDetail();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadDetail();
    }
}
