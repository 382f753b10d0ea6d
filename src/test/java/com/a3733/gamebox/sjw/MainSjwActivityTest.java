package com.a3733.gamebox.sjw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.UserSession;
import server.StandInServer;
import util.GsonHolder;

/** The old home (sjw), as the launcher's link route opens it: a3733://action?activity=its class name. */
@RunWith(RobolectricTestRunner.class)
public class MainSjwActivityTest {
    /**
     * Set fresh for each test by setUp; the gift-tab test reads and edits its data directly.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        // Saves a null user through a throwaway activity, the same call the rebate test uses to
        // start signed out, so a sign-in made by one test does not carry into the next.
        UserSession.getInstance().saveUser(Robolectric.buildActivity(Activity.class).setup().get(), null);
        Await.stop(server);
    }

    /** The activity the launcher starts for the link (it starts the main screen too), running its countdown. */
    public static Intent linkedScreen(Class<? extends Activity> screen) throws InterruptedException {
        // The launcher reads the target class from the link's activity query parameter, so the
        // full class name is passed.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("a3733://action?activity=" + screen.getName()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The launcher may show a privacy dialog first; nothing moves on until it is agreed to,
        // and on later runs no dialog may be showing.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            Await.tap(privacy.findViewById(R.id.tvAgree));
        }
        // Up to 300 rounds, each moving the looper clock 100 ms (30 s of app time in all) plus 20
        // ms of real sleep so that background work can post back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every activity started so far; the main screen and any other non-matching
            // intent are consumed and dropped, and only the linked one is returned.
            while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        // Null when the linked screen never started within the 300 rounds; callers assert on it.
        return null;
    }

    /** Its community tab (the third) lists the stand-in's dynamics. */
    @Test
    public void linkOpensTheOldHomeWhoseCommunityTabListsDynamics() throws Exception {
        Intent intent = linkedScreen(MainSjwActivity.class);
        assertNotNull("the launcher opens the linked old home", intent);
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class, intent).setup().get();
        // rbTab3 is the third tab button, the community tab.
        Await.tap(home.findViewById(R.id.rbTab3));
        Await.until(() -> Await.texts(home.getWindow().getDecorView()).contains("今天抽到了SSR！"));
    }

    /** The "+" panel's rebate, asked for signed out, opens the login and, once signed in there, the rebate screen. */
    @Test
    public void plusPanelRebateWaitsOnTheLogin() throws Exception {
        UserSession.getInstance().saveUser(Robolectric.buildActivity(Activity.class).setup().get(), null);
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSjwActivity.class)).setup().get();
        Await.tap(home.findViewById(R.id.ivMenu));
        Await.tap(Await.withText(home.getWindow().getDecorView(), home.getString(R.string.rebate_application)));
        // A one-element array, because the lambda below may only capture effectively final locals
        // but must hand the found intent out.
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        Await.until(() -> {
            ShadowActivity.IntentForResult next;
            // Skips any result-starts whose request code is not 1001 and stops draining once the
            // login intent has been found.
            while (login[0] == null && (next = shadowOf(home).getNextStartedActivityForResult()) != null) {
                if (next.requestCode == 1001) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });

        Await.signIn("player01", "secret01");
        shadowOf(home).receiveResult(login[0].intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Other screens may have been started first, so started intents are skipped until the
        // rebate screen; next is null if it never started.
        while (next != null && !FanliMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the rebate screen opens after the login", next);
        assertEquals(FanliMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With the gift tab on, its top bar takes the home config's theme each time the tab is shown. */
    @Test
    public void giftTabTopBarFollowsTheThemeWhenShownAgain() throws Exception {
        JsonObject configs = server.data.getAsJsonObject("index_extra").getAsJsonObject("configs");
        HomeTabStyler.getInstance().applyConfig(GsonHolder.getGson().fromJson(configs, JBeanIndexExtra.ConfigsBean.class));
        // Set on the singleton before the activity is built, so the built home includes the gift
        // tab; the finally block turns it off again.
        IndexConfig.getInstance().showGiftTab = true;
        try {
            MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainSjwActivity.class)).setup().get();
            Await.tap(home.findViewById(R.id.rbTab2));
            View topBarBg = home.getGiftOrXiaoHaoFragment().getView().findViewById(R.id.ivTopBarBg);
            assertEquals(View.VISIBLE, topBarBg.getVisibility());
            // Switching away first makes the later tap show the gift tab again, which is when the
            // theme is applied anew.
            Await.tap(home.findViewById(R.id.rbTab1));
            // With white_theme set to 1 and the config applied again, showing the tab once more
            // must hide the top bar background.
            configs.addProperty("white_theme", 1);
            HomeTabStyler.getInstance().applyConfig(GsonHolder.getGson().fromJson(configs, JBeanIndexExtra.ConfigsBean.class));
            Await.tap(home.findViewById(R.id.rbTab2));
            assertEquals(View.GONE, topBarBg.getVisibility());
        } finally {
            IndexConfig.getInstance().showGiftTab = false;
            HomeTabStyler.getInstance().reset();
        }
    }

    /** Signed in, its mine tab (the fifth) shows the player's nickname, gold and platform coins. */
    @Test
    public void mineTabShowsThePlayersAccount() throws Exception {
        Await.signIn("player01", "secret01");
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSjwActivity.class)).setup().get();
        Await.tap(home.findViewById(R.id.rbTab5));
        List<String> texts = TradeScreens.waitForText(home, "玩家01");
        assertTrue(texts.toString(), texts.contains("120") && texts.contains("35"));
    }
}
