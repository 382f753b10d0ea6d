/*
 * Shows the invite-friends screen for a logged-in user. After creation it asks GameApi for invite
 * counts, fills the rules, gold and user-count views, and replaces the share title, text, icon and
 * URL with any non-empty values from the server. Click handlers bound in onCreate open the reward
 * and invitee lists. The invite button builds share content whose URL carries the referrer id and
 * channel. Before showing the share dialog it subscribes once to RxBus strings, so that a
 * "share_success" event claims mission reward "2" and drops the subscription; onDestroy disposes
 * any subscription still open.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;

import bus.RxBus;

import app.api.HttpCallback;
import app.api.ApiEndpoints;
import api.GameApi;

import app.account.ChannelManager;
import app.account.UserSession;

import app.util.PriceTextHelper;
import app.util.ShareHelper;

import share.ShareContent;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvUserNum)
    TextView tvUserNum;
    @BindView(R.id.btnGoldRecord)
    Button btnGoldRecord;
    @BindView(R.id.btnGoldShop)
    Button btnGoldShop;
    @BindView(R.id.btnInviteFriends)
    View btnInviteFriends;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.itemIncome)
    View itemIncome;
    @BindView(R.id.itemCount)
    View itemCount;

    public String inviteDescription = "邀请好友在本游戏中心充值平台币，好友每充值1RMB您可获得10金币！！！单个好友封顶奖励<font color=#FF9331>2000金币</font>，邀请人数不限！！！";

    /**
     * The share fields start as fallbacks. onCreate sets the title and text from string resources,
     * and loadInviteInfo replaces each of the four only when the server value is non-empty, so an
     * empty or missing field keeps the earlier value.
     */
    public String shareTitle = "";
    public String shareText = "";
    public String shareIcon = "http://pic.cdn.example/d/file/game/2016-11-21/35d4b6185ea9a5ab08e0d9dd22d95f8a.jpg";

    /**
     * Opens this screen only when a session exists. Otherwise it opens the login screen and
     * returns without launching this activity.
     */
    public static void start(Activity activity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
            return;
        }

        ActivityLauncher.start(activity, InviteFriendsActivity.class);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData() {
    }

    /**
     * Base invite link without a query string; the invite click appends the referrer parameters to
     * whatever value this holds at that moment.
     */
    public String shareUrl = ApiEndpoints.FloatBoxUrls.getAppInviteRegisterUrl();

    /**
     * Fills the header views and share fields from the invite-count response. Because it runs
     * asynchronously, a tap on invite before the reply arrives shares the defaults.
     */
    private void loadInviteInfo() {
        GameApi.getInstance().requestInviteCount(mActivity, new HttpCallback<JBeanInviteCount>() {
            @Override
            public void onOk(JBeanInviteCount res) {
                JBeanInviteCount.DataBean data = res.getData();
                // With no data object, the views stay as laid out and every share field keeps its
                // current value.
                if(data == null) return;
                String rulesHtml = data.getRules(); // 接口返回的内容
                // When the server sends no rules, the fallback text is built from resources with
                // "2000" formatted into the gold unit string and highlighted in the same orange
                // used elsewhere on this screen.
                if(isEmpty(rulesHtml)) {
                    String text = getString(R.string.invite_friends_1);
                    String part = String.format(getString(R.string.gold_coins_unit), "2000");
                    rulesHtml = PriceTextHelper.highlightText(mActivity, text, part, R.color.color_FF9331).toString();
                }
                // Parsed as HTML so server rules may carry markup such as font color tags.
                tvRules.setText(Html.fromHtml(rulesHtml));
                tvGoldNum.setText(String.valueOf(data.getGoldNum()));
                tvUserNum.setText(String.valueOf(data.getUserNum()));

                // These locals shadow the fields, which is why each assignment is qualified with
                // InviteFriendsActivity.this.
                String shareTitle = data.getShareTitle();
                if(!isEmpty(shareTitle)) {
                    InviteFriendsActivity.this.shareTitle = shareTitle;
                }
                String shareText = data.getShareText();
                if(!isEmpty(shareText)) {
                    InviteFriendsActivity.this.shareText = shareText;
                }
                String shareIcon = data.getShareIcon();
                if(!isEmpty(shareIcon)) {
                    InviteFriendsActivity.this.shareIcon = shareIcon;
                }
                String shareUrl = data.getShareUrl();
                if(!isEmpty(shareUrl)) {
                    InviteFriendsActivity.this.shareUrl = shareUrl;
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    // Pushes the top layout below the status bar when it is translucent
    private void applyStatusBarPadding() {
        // Without a translucent status bar the layout already starts below it, so the margin is
        // left unchanged.
        if(mTranslucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutTop.getLayoutParams();
            lp.topMargin = statusBarHeight;
            layoutTop.setLayoutParams(lp);
        }
    }

    private void bindClicks() {
        // throttleFirst passes the first tap and drops the rest for 1000 ms. For example, taps at
        // 0 ms and 400 ms trigger only once, while a tap at 1200 ms triggers again.
        RxView.clicks(btnBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });

        RxView.clicks(btnGoldRecord).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, InviteListActivity.class);
            }
        });

        RxView.clicks(btnGoldShop).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        // 邀请好友
        RxView.clicks(btnInviteFriends).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The session is checked again at tap time, because the user may have logged out
                // while the screen was open.
                if(!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                } else {
                    // The null check keeps repeated taps from stacking listeners. A second tap
                    // before any success reuses the pending subscription, so one success claims
                    // the reward once.
                    if(shareDisposable == null) {
                        shareDisposable = RxBus.getInstance().toObservable(String.class)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String action) throws Exception {
                                        // Other strings on the bus are ignored, and the listener
                                        // stays active until a success arrives or the activity is
                                        // destroyed.
                                        if("share_success".equals(action)) {
                                            GameApi.getInstance().claimMissionReward(mActivity, "2");
                                            RxBus.unsubscribe(shareDisposable);
                                            shareDisposable = null;
                                        }
                                    }
                                });
                    }

                    String uid = UserSession.getInstance().getUserId();
                    String channel = ChannelManager.getInstance().getChannel();
                    ShareContent shareContent = new ShareContent();
                    shareContent.setTitle(shareTitle);
                    shareContent.setText(shareText);
                    shareContent.setIcon(shareIcon);
                    // Example: with uid "42" and channel "c1", the shared URL becomes the base URL
                    // followed by "?referrer_user_id=42&referrer_channel=c1".
                    shareContent.setUrl(shareUrl + "?referrer_user_id=" + uid + "&referrer_channel=" + channel);

                    ShareHelper.showShareDialog(mActivity, shareContent);
                }
            }
        });

        RxView.clicks(itemIncome).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, InviteListActivity.class);
            }
        });

        RxView.clicks(itemCount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, InvitedUserActivity.class);
            }
        });
    }

    /**
     * Null whenever no share-success listener is pending; the invite click and the success handler
     * both rely on this to decide whether to subscribe.
     */
    public Disposable shareDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It touches the bound layoutTop view, so it must run after super.onCreate.
        applyStatusBarPadding();

        // Set here instead of in field initializers, because getString needs the activity's
        // resources, which are not available while the object is being constructed.
        shareTitle = getString(R.string.come_and_play_games_with_me);
        shareText =  getString(R.string.share_text);

        bindClicks();

        // Only the button is hidden; itemIncome still opens the same reward list.
        btnGoldRecord.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Disposes a listener that never saw a success, so it does not outlive the activity.
        if(shareDisposable != null) {
            RxBus.unsubscribe(shareDisposable);
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Starting the request after onCreate means the resource defaults are already set before
        // any server value can overwrite them.
        super.onPostCreate(savedInstanceState);
        // 加载邀请信息
        loadInviteInfo();
    }
}
