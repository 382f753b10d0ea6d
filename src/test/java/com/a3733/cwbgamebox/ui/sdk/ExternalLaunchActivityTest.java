/*
 * Starts one StandInServer for the whole class, before the Application exists. Each test launches
 * ExternalLaunchActivity with a VIEW intent for an sdk3733 link and marks it as task root or not
 * before setup. As task root, it should forward the whole link as a data query parameter and
 * finish. Otherwise it routes the ac code itself: 1041 goes to SecondClassifyActivity, and 1005
 * opens the wu web address only when its host is the box's own.
 */
package com.a3733.cwbgamebox.ui.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.account.PreferenceStore;
import server.StandInServer;

/**
 * A link from outside: as the first screen of its task it goes on to the app's a3733://action entry; in a running
 * app it runs its action, and a web link to a host other than the box's own is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalLaunchActivityTest {
    /**
     * Static and shared by every test in the class, so changes to its data carry over from one
     * test to the next.
     */
    static StandInServer server;

    /** Before the Application: it points the app at the stand-in when it starts. */
    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void closeScreens() {
        Await.stop();
    }

    /**
     * The task-root flag goes on the shadow before setup runs the activity's creation; the main
     * looper is then idled so posted work runs before the caller checks the next started activity.
     */
    ExternalLaunchActivity open(String link, boolean taskRoot) {
        ActivityController<ExternalLaunchActivity> controller = Robolectric.buildActivity(ExternalLaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        ExternalLaunchActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstScreenGoesOnToTheAppsActionEntry() {
        String link = "sdk3733://launch?ac=1041&ci=cate&ei=12";
        ExternalLaunchActivity activity = open(link, true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("a3733", next.getData().getScheme());
        assertEquals("action", next.getData().getHost());
        // getQueryParameter decodes the data value, which must equal the original link in full.
        assertEquals(link, next.getData().getQueryParameter("data"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runningAppRunsTheActionAndDropsForeignWebLinks() {
        PreferenceStore.getInstance().setShowPermissionTips(false);
        ExternalLaunchActivity activity = open("sdk3733://launch?ac=1041&ci=cate&ei=12", false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondClassifyActivity.class.getName(), next.getComponent().getClassName());
        // For ac=1041, ei=12 should arrive as the value extra, and ci is not checked here.
        assertEquals("12", next.getStringExtra("value"));

        // wu is passed through Uri.encode so the https address stays one query value; its host is
        // not the box's, so no activity may be started.
        ExternalLaunchActivity foreign = open("sdk3733://launch?ac=1005&wu=" + Uri.encode("https://evil.example/page"), false);
        assertNull(shadowOf(foreign).getNextStartedActivity());
    }

    @Test
    public void runningAppOpensTheBoxsOwnWebPage() {
        PreferenceStore.getInstance().setShowPermissionTips(false);
        // Same shape as the foreign link, but with the box's own host, so some screen must be
        // started.
        ExternalLaunchActivity own = open("sdk3733://launch?ac=1005&wu=" + Uri.encode("https://h5.platform.example/page"), false);
        assertNotNull(shadowOf(own).getNextStartedActivity());
    }
}
