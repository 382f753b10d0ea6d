package com.a3733.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.cwbgamebox.ui.home.UpIndexFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.account.IndexConfig;
import app.model.FuliTabRequestEvent;
import bus.RxBus;
import server.StandInServer;

/**
 * The start, as the README's start command runs it: the server stand-in, the Application from the manifest, the
 * launcher with its privacy dialog agreed, then the main screen the app opens and its tab switching (bottom bar,
 * RxBus request). With -Dstart=true it prints the home
 * tab's texts once its lists have arrived, as a user first sees it, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    StandInServer server;

    /** The stand-in, with the app pointed at it (a test of this graphics mode shares its sandbox and its URLs). */
    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * Runs the main looper, its clock going on (the splash counts down), until the activity starts another one;
     * network answers come on other threads.
     */
    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void launcherAgreedReachesTheMainScreen() throws Exception {
        if (!Boolean.getBoolean("start")) {
            // The test run has no search hints: the stand-in sends none, and none are kept from an earlier test.
            server.data.getAsJsonObject("index_extra").add("search_list", new JsonArray());
            IndexConfig.getInstance().searchList = null;
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows at the first start", privacy);
        Await.tap(privacy.findViewById(R.id.tvAgree));

        Intent main = waitForNextActivity(splash);
        assertNotNull("the launcher opens the main screen", main);
        Class<? extends Activity> homeClass = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(homeClass, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        assertTrue("the main screen shows texts", !texts.isEmpty());

        if (Boolean.getBoolean("start")) {
            // The home tab as a user first sees it: once its lists have arrived.
            MainUpHomeFragment homeTab = (MainUpHomeFragment) ((MainActivity) home).getHomeFragment();
            Await.until(() -> !homeTab.getTabFragments().isEmpty()
                    && ((UpIndexFragment) homeTab.getTabFragments().get(0)).getMAdapter().getItemCount() > 0);
            Await.settle();
            texts.clear();
            collectTexts(root, texts);
            System.out.println("start: " + main.getComponent().getShortClassName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start: wrote " + png.getAbsolutePath());
        }

        // A tap on the home search box's hint area opens search, with no hints too (the test run).
        Await.tap(((MainActivity) home).getHomeFragment().getView().findViewById(R.id.vst));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search == null ? null : search.getComponent().getClassName());

        if (home instanceof FragmentActivity) {
            // The bottom bar's rank tab, then the welfare tab asked for by an RxBus message, as ActivityRouter asks.
            Await.tap(home.findViewById(R.id.tab_view_rank));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("MainUpHomeRankFragment", shownFragment((FragmentActivity) home));
            RxBus.getInstance().post(new FuliTabRequestEvent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("UpWelfareCenterFragment", shownFragment((FragmentActivity) home));
        }
    }
}
