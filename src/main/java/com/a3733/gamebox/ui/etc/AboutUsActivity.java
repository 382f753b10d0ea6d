/*
 * Builds an "About" screen that shows the app version, a channel label and up to three
 * server-supplied HTML text blocks. onCreate fills in the version, shows the channel label and
 * starts counting rapid taps on the logo. onPostCreate then calls loadAboutUsData, which fills the
 * channel label and passes each text block through setHtmlText. The tap counter's state lives only
 * inside its click consumer.
 */
package com.a3733.gamebox.ui.etc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClipboardUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.ChannelManager;
import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.tvChannel)
    TextView tvChannel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.about));
        super.setupToolbar(toolbar);
        if (IndexConfig.getInstance().isTrackingFlag()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }
    }

    /**
     * A loading indicator is shown, and both callbacks dismiss it. On success with null data, the
     * method returns with the channel label and texts left as they were.
     */
    public final void loadAboutUsData() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getAboutUs(mActivity, new HttpCallback<JBeanAboutUs>() {
            @Override
            public void onOk(JBeanAboutUs bean) {
                LoadingHelper.dismiss();
                JBeanAboutUs.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                // The base channel is always shown. Only a logged-in official user gets the
                // sub-channel appended in parentheses, and only when it is neither empty nor the
                // literal "empty". For example, channel "abc" with sub-channel "x1" gives
                // "abc(x1)".
                String s = ChannelManager.getInstance().getChannel();
                if (UserSession.getInstance().isLoggedIn()
                        && UserSession.getInstance().getCurrentUser().getIsOfficial()) {
                    String channel = ChannelManager.getInstance().getSubChannel(mActivity);
                    if (!isEmpty(channel) && !"empty".equals(channel)) {
                        s += "(" + channel + ")";
                    }
                }
                tvChannel.setText(s);
                setHtmlText(tvText1, data.getText1());
                setHtmlText(tvText2, data.getText2());
                setHtmlText(tvText3, data.getText3());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * A null view is ignored. Empty HTML hides the view and leaves its old text in place.
     * Otherwise the HTML is rendered, and the movement method makes any links in it clickable.
     */
    public final void setHtmlText(TextView textView, String html) {
        if (textView == null) {
            return;
        }

        textView.setVisibility(isEmpty(html) ? View.GONE : View.VISIBLE);
        if (!isEmpty(html)) {
            textView.setText(Html.fromHtml(html));
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setChannelVisible(boolean visible) {
        tvChannel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvVersion.setText(AppInstallChecker.getVersionName(mActivity));
        setChannelVisible(true);

        // Rapid taps on the logo: the fifth greys the channel text, the tenth copies device info.
        RxView.clicks(ivLogo)
                .subscribe(new Consumer<Object>() {

                    // These fields belong to this one consumer, so the tap count and timestamp
                    // survive between clicks without being stored on the activity.
                    public int clickCount;
                    public long lastClickTime;

                    @Override
                    public void accept(Object o) throws Exception {
                        // A gap of more than 1000 ms resets the count before the increment, so a
                        // slow tap counts as the first. For example, taps at 0, 500 and 1800 ms
                        // give counts 1, 2 and 1.
                        if (System.currentTimeMillis() - lastClickTime > 1000) {
                            clickCount = 0;
                        }
                        lastClickTime = System.currentTimeMillis();

                        clickCount++;
                        if (clickCount == 5) {
                            tvChannel.setTextColor(Color.GRAY);
                        } else if (clickCount >= 10) {
                            copyDeviceInfo();
                        }
                    }

                    public final void copyDeviceInfo() {
                        // An empty install id is replaced by "0". The clipboard then holds the
                        // stored device info, a newline and that id.
                        String unknown = "0";
                        String instId = ClipboardUtil.getInstallId(mActivity);
                        if (isEmpty(instId)) {
                            instId = unknown;
                        }
                        ClipboardUtil.copyText(mActivity,
                                PreferenceStore.getInstance().getDeviceInfo() + "\n"
                                        + instId);

                        ToastUtil.showToast(mActivity, getString(R.string.copied));

                        clickCount = 0;
                    }

                });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The data is loaded here, once onCreate has completed.
        loadAboutUsData();
    }

}
