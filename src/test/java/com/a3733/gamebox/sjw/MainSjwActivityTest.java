package com.a3733.gamebox.sjw;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StandInServer;

/** The old home (sjw), as the launcher's link route opens it: a3733://action?activity=its class name. */
@RunWith(RobolectricTestRunner.class)
public class MainSjwActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The activity the launcher starts for the link (it starts the main screen too), running its countdown. */
    public static Intent linkedScreen(Class<? extends Activity> screen) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("a3733://action?activity=" + screen.getName()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.tvAgree).performClick();
        }
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Its community tab (the third) lists the stand-in's dynamics. */
    @Test
    public void linkOpensTheOldHomeWhoseCommunityTabListsDynamics() throws Exception {
        Intent intent = linkedScreen(MainSjwActivity.class);
        assertNotNull("the launcher opens the linked old home", intent);
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class, intent).setup().get();
        Await.tap(home.findViewById(R.id.rbTab3));
        Await.until(() -> Await.texts(home.getWindow().getDecorView()).contains("今天抽到了SSR！"));
    }
}
