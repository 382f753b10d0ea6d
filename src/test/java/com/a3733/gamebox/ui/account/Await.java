package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.GameApi;
import app.account.UserSession;
import app.api.UrlConfig;
import server.StandInServer;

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
        return server;
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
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

    /** A tap a second after the last one, so the screens' fast-click guards let it through. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    public static BeanUser signIn(String username, String password) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = new boolean[1];
        UserSession.getInstance().loginBySms(host, username, password, false, new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        until(() -> done[0] && UserSession.getInstance().isLoggedIn());
        return UserSession.getInstance().getCurrentUser();
    }
}
