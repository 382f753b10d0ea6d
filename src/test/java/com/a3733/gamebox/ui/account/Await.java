package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import api.GameApi;
import app.account.IndexConfig;
import app.account.UserSession;
import app.api.UrlConfig;
import butterknife.internal.DebouncingOnClickListener;
import server.StandInServer;
import util.ClickUtil;

/** For the account tests: wait on the main looper for the stand-in's answers; tap as a user does; sign in through the app's own login call. */
public final class Await {

    /**
     * A stand-in, and the app pointed at it as it points itself at start (the Application was created before the
     * test, when the setting named an earlier server or none).
     */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        UrlConfig.getInstance().setEnvironmentUrl();
        GameApi.getInstance().init(RuntimeEnvironment.getApplication(), UrlConfig.getInstance().getApiUrl());
        // The click guard keeps the last click's time from an earlier test, whose clock ran the same course: a first tap
        // could fall within its interval and be dropped.
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // ButterKnife's click guard turns itself on again by a message on the main looper; an earlier test that ended
        // before the message ran (the looper's queue is dropped between tests) left every bound click off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The start config's flag stays set from an earlier test's launcher, where a new process has it unset: with it
        // set, the launcher that hears v2024/index/extra before api/index/extra goes on without storing the mini-game
        // SDK's id, so the SDK is not set up.
        IndexConfig.getInstance().flagLoad = false;
        return server;
    }

    /**
     * The stand-in, also the network's HTTP proxy: it plays the outside hosts that the app names (the video, wallpaper
     * and news feeds).
     */
    public static StandInServer startServerAsProxy() throws Exception {
        StandInServer server = startServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    public static void stopProxy(StandInServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        stop(server);
    }

    /**
     * Ends the test: its dialogs are dismissed and its screens destroyed (so that none of them still reacts to the
     * app-wide bus, a later test's sign-in among them) and all its windows closed, then the stand-in stops. Robolectric
     * keeps a test's windows attached; an answer or timer of the test that came after it (on another thread) then had
     * a view laid out in the next test's setup, before that test's Application was there (a NullPointerException in
     * ActivityThread.currentApplication).
     */
    public static void stop(StandInServer server) {
        stop();
        server.stop();
    }

    /**
     * Ends a test that needs no stand-in as {@link #stop(StandInServer)} does. A screen's window has the window's own
     * context (DecorContext), not the screen: the screen is the context of the window's content.
     */
    public static void stop() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null) {
                continue; // closed with its screen
            }
            View content = root.findViewById(android.R.id.content);
            Context context = content != null ? content.getContext() : root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                ShadowInstrumentation.getInstrumentation().callActivityOnDestroy((Activity) context);
            }
            if (windows.getRootView(name) != null) {
                windows.removeView(root, true);
            }
        }
    }

    /** Waits up to 30 s (a loaded machine answers slowly), handling what the main looper has due. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < deadline && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets a second of answers arrive and be handled. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A tap a second after the last one, so the screens' fast-click guards let it through; only on a view a user can
     * tap: shown and, laid out in its window (Robolectric's phone-sized screen), with a width and a height. A view
     * already so is tapped as found (the clock moves on, nothing due runs first: an answer arriving meanwhile could
     * rebind its list and take it off screen); another gets what is due within the wait first.
     */
    public static void tap(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertTappable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user could see and touch the view; the message names it (its id, flags and bounds). */
    public static void assertTappable(View view) {
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view whose text is the given one, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in through the app's login call and waits for its answer (a session left by an earlier test does not count). */
    public static BeanUser signIn(String username, String password) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean signedIn = new AtomicBoolean();
        UserSession.getInstance().loginBySms(host, username, password, false, new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                signedIn.set(true);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        until(signedIn::get);
        return UserSession.getInstance().getCurrentUser();
    }
}
