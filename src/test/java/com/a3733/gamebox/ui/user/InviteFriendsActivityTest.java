package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** Invite friends: the gold earned from invitees and their count, the rules with their cap highlighted, then the list of invited users; the reward details. */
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
        Await.until(() -> "200".equals(gold.getText().toString()));
        assertEquals("1", ((TextView) invite.findViewById(R.id.tvUserNum)).getText().toString());
        // the server sends no rules: the local rule ends with its cap, "2000金币", in colour
        Spanned rules = (Spanned) ((TextView) invite.findViewById(R.id.tvRules)).getText();
        assertTrue(rules.toString(), rules.toString().endsWith("单个好友封顶奖励2000金币"));
        ForegroundColorSpan cap = rules.getSpans(0, rules.length(), ForegroundColorSpan.class)[0];
        assertEquals("2000金币", rules.subSequence(rules.getSpanStart(cap), rules.getSpanEnd(cap)).toString());

        Await.tap(invite.findViewById(R.id.itemCount));
        Intent next = shadowOf(invite).getNextStartedActivity();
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
}
