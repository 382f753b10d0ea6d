/*
 * Checks the invite-friends screens against a local server. The first test reads the gold and
 * invitee counts, checks that the rules end in the per-friend cap with a colour span over it, and
 * opens the invited-users list. The second opens the reward details. The third runs the splash
 * screen and agrees to its dialog so the share platforms load, then installs the Wechat package.
 * It then walks the share dialog: QQ reports that it is missing, and the Wechat row sends the
 * invite link and claims reward type 2.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.util.SharePlatformConfig;

import server.StandInServer;

/** Invite friends: the gold earned from invitees and their count, the rules with their cap highlighted, then the list of invited users; the reward details; the invite's share. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void showsTheInviteesAndTheirGold() throws Exception {
        Await.signIn("player01", "secret01");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView gold = invite.findViewById(R.id.tvGoldNum);
        // Waiting on the gold text makes sure the server's answer is on screen before the invitee
        // count is read.
        Await.until(() -> "200".equals(gold.getText().toString()));
        assertEquals("1", ((TextView) invite.findViewById(R.id.tvUserNum)).getText().toString());
        // the server sends no rules: the local rule ends with its cap, "2000金币", in colour
        Spanned rules = (Spanned) ((TextView) invite.findViewById(R.id.tvRules)).getText();
        assertTrue(rules.toString(), rules.toString().endsWith("单个好友封顶奖励2000金币"));
        // Only the first colour span is read, and it must cover exactly the cap text.
        ForegroundColorSpan cap = rules.getSpans(0, rules.length(), ForegroundColorSpan.class)[0];
        assertEquals("2000金币", rules.subSequence(rules.getSpanStart(cap), rules.getSpanEnd(cap)).toString());

        Await.tap(invite.findViewById(R.id.itemCount));
        Intent next = shadowOf(invite).getNextStartedActivity();
        // The started intent is checked by class name, then used to build that screen.
        assertEquals(InvitedUserActivity.class.getName(), next.getComponent().getClassName());
        InvitedUserActivity invitees = Robolectric.buildActivity(InvitedUserActivity.class, next).setup().get();
        View root = invitees.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "玩家02") != null);
    }

    @Test
    public void incomeOpensTheRewardDetails() throws Exception {
        Await.signIn("player01", "secret01");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        Await.tap(invite.findViewById(R.id.itemIncome));
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(InviteListActivity.class.getName(), next.getComponent().getClassName());
        InviteListActivity rewards = Robolectric.buildActivity(InviteListActivity.class, next).setup().get();
        List<String> texts = TradeScreens.waitForText(rewards, "玩家02");
        assertTrue(texts.toString(), texts.contains("玩家02"));
    }

    /** WeChat's app on the device, as a share to the Wechat platform needs it. */
    public static void installWechat() {
        // Only the package name is set; that is enough for the shadow package manager to list the
        // package as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * 立即邀请 shows the share dialog: the start config's platforms and 复制链接. QQ, not installed, says so; WeChat,
     * installed, takes the invite link, and the share claims the invite reward (type 2).
     */
    @Test
    public void inviteSharesToWechatAndClaimsTheReward() throws Exception {
        // The splash screen is set up only for its dialog. After agreeing, the test waits until
        // the share config lists Wechat.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        Await.until(() -> SharePlatformConfig.getInstance().getEnabledPlatforms().contains("Wechat"));
        Await.signIn("player01", "secret01");
        Application app = RuntimeEnvironment.getApplication();
        installWechat();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // Intents started while the invite screen was set up are cleared, so the next one read is
        // the one the share sends.
        shadowOf(app).clearNextStartedActivities();

        Await.tap(invite.findViewById(R.id.btnInviteFriends));
        Dialog share = ShadowDialog.getLatestDialog();
        View sheet = share.getWindow().getDecorView();
        // The sheet holds exactly these three texts in this order. QQ is offered even though no QQ
        // package is installed.
        assertEquals(Arrays.asList("微信好友", "QQ好友", "复制链接"), Await.texts(sheet));
        // The row, the label's parent, is tapped rather than the label itself.
        Await.tap((View) Await.withText(sheet, "QQ好友").getParent()); // the row
        View notInstalled = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Await.texts(notInstalled).toString(), Await.withText(notInstalled, "目前您的QQ版本过低或未安装QQ，\n需要安装QQ才能使用"));
        Await.tap(Await.withText(notInstalled, "确认"));

        Await.tap((View) Await.withText(sheet, "微信好友").getParent());
        // The sheet must be closed once the Wechat row is picked.
        assertFalse(share.isShowing());
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text must carry the invite link with its referrer parameter; the message
        // shows the text if it does not.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("?referrer_user_id="));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject player = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // The reward claim follows the share, so the test waits until the first user's
        // mission_rewards holds the string 2.
        Await.until(() -> player.has("mission_rewards") && player.getAsJsonArray("mission_rewards").contains(new JsonPrimitive("2")));
    }
}
