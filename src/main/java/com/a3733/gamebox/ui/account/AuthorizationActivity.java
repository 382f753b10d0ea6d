package com.a3733.gamebox.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import image.ImageLoader;

import app.api.ApiEndpoints;

import app.account.UserSession;
import app.account.PreferenceStore;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

public class AuthorizationActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGame)
    TextView tvGame;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.llAuthLogin)
    LinearLayout llAuthLogin;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;


    public static final String GAME_NAME = "game_name";

    /**
     * Read from the link's query parameters in initData and updateLoginState; authorization uses
     * them as the broadcast action and the target package.
     */
    public String action;
    public String packageName;

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization;
    }

    /**
     * Outcomes: logged in with link data keeps the screen. Otherwise, when this is not the task
     * root and privacy tips are off, a logged-out user is sent to MainActivity with the link
     * string (empty when there is no data) and the screen finishes, while a logged-in user without
     * data stays. In every remaining case the link is passed on and the screen finishes.
     */
    @Override
    public void initData() {
        if (getIntent() == null) {
            finish();
            return;
        }
        if (UserSession.getInstance().isLoggedIn()) {
            Uri data = getIntent().getData();
            if (data != null) {
                action = data.getQueryParameter("action");
                packageName = data.getQueryParameter("packageName");
                return;
            }
        }
        boolean showPrivacyTips = PreferenceStore.getInstance().isShowPrivacyAndPermissionTips();
        if (!isTaskRoot() && !showPrivacyTips) {
            if (!UserSession.getInstance().isLoggedIn()) {
                // 如果没有登录
                MainActivity.start(this, null, getIntent().getData() != null ? getIntent().getData().toString() : "");
                finish();
            }
        } else {
            // 1. 构建 Uri
            Uri uri = new Uri.Builder()
                    .scheme("a3733")
                    .authority("action")
                    .appendQueryParameter("data", getIntent().getData() != null ? getIntent().getData().toString() : "")
                    .build();

            // 2. 构建 Intent 并启动
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Loads the avatar round-cropped, with a grey oval placeholder and the default user image on
     * error; the URL is passed through ImageLoader.createStyledUrl with a style suffix first.
     */
    public final void loadAvatar(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        GlideUrl glideUrl = ImageLoader.createStyledUrl(url, "?x-oss-process=style/square_middle");
        Glide.with(mActivity)
                .load(glideUrl)
                .apply(options)
                .into(ivAvatar);
    }

    /**
     * When logged in, it fills in the avatar and nickname and rereads action, packageName and
     * gameName from the current intent, so a link delivered through onNewIntent replaces earlier
     * values; gameName fills the prompt only when it is non-empty. When logged out, it shows the
     * login panel and starts login only if isLogin is true.
     */
    public final void updateLoginState(boolean isLogin) {
        if (UserSession.getInstance().isLoggedIn()) {
            BeanUser currentUser = UserSession.getInstance().getCurrentUser();
            loadAvatar(currentUser.getAvatar());
            tvName.setText(currentUser.getNickname());
            Uri data = getIntent().getData();
            if (data != null) {
                action = data.getQueryParameter("action");
                packageName = data.getQueryParameter("packageName");
                String gameName = data.getQueryParameter("gameName");
                if (!TextUtils.isEmpty(gameName)) {
                    tvGame.setText(String.format(getString(R.string.please_allow_to_access_your_master_data), gameName));
                }
            }
            llAuthLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
        } else {
            llAuthLogin.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            if (isLogin)
                login();
        }
    }

    /**
     * Without a packageName there is no target, so it just leaves. Otherwise it broadcasts the
     * action with a "token" extra, limited by setPackage to the requesting app, and then leaves.
     */
    @OnClick(R.id.tvBtn)
    public void authorization() {
        if (TextUtils.isEmpty(packageName)) {
            onBackPressed();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("token", UserSession.getInstance().getDecryptedToken());
        intent.setPackage(packageName);
        sendBroadcast(intent);
        onBackPressed();
    }

    /**
     * Sends the whole task to the background before finishing, so leaving here does not bring up
     * other screens of this task.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        finish();
    }

    @OnClick({R.id.tvLogin, R.id.tvBtnLogin})
    public void login() {
        // On success the panels are refreshed with false, so the logged-in path runs and login is
        // not started again.
        UserSession.getInstance().oneKeyLogin(this, false, new UserSession.SuccessCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                updateLoginState(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement text is formatted with the agreement URL and parsed as HTML. URLSpanUtil
        // then recolors its links and opens them in WebViewActivity.
        tvAgreement.setText(Html.fromHtml(
                String.format(getString(R.string.sign_in_and_agree1), ApiEndpoints.WebPageUrls.getAgreementUrl())
        ));
        URLSpanUtil.process(tvAgreement, 0xFF388CD3, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });
        updateLoginState(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent inside updateLoginState sees the new link instead
        // of the one that started the activity.
        setIntent(intent);
        updateLoginState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume, so a login completed elsewhere switches the panels when the user
        // comes back.
        updateLoginState(false);
    }
}
