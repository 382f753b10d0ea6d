package com.a3733.gamebox.ui.gamehall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.melsavio.libraries.base.BasicActivity;
import server.StandInServer;

/**
 * The old home page and the recommend tab (no screen creates them; here each stands in a plain host screen), their
 * feeds from the server's home page (api/index/indexNew and api/index/indexV2, which the stand-in does not keep: each
 * case answers them), and the home page's first-coupon state.
 */
@RunWith(RobolectricTestRunner.class)
public class MainHomePageFragmentTest {
    StandInServer server;
    /** The endpoints a case answers itself, with the stand-in's own answer (null: none) to put back after it. */
    final Map<String, StandInServer.Endpoint> answered = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        Await.signIn("player01", "secret01");
        answer("api/index/indexNew", "{code:1,msg:'',data:{game_list:[],first_service_alert:{notice_word:'你预约的游戏已上线'}}}");
        answer("api/index/indexV2", "{code:1,msg:'',data:{game_list:[],first_service_alert:{notice_word:'你预约的游戏已上线'}}}");
    }

    @After
    public void stopServer() {
        for (Map.Entry<String, StandInServer.Endpoint> endpoint : answered.entrySet()) {
            if (endpoint.getValue() == null) {
                StandInServer.ENDPOINTS.remove(endpoint.getKey());
            } else {
                StandInServer.ENDPOINTS.put(endpoint.getKey(), endpoint.getValue());
            }
        }
        Await.stop(server);
    }

    void answer(String path, String reply) {
        answered.putIfAbsent(path, StandInServer.ENDPOINTS.get(path));
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        StandInServer.ENDPOINTS.put(path, request -> json);
    }

    /** The page in a host screen, shown, with the server's first page loaded. */
    ActivityController<BasicActivity> screen;
    MainHomePageFragment page;

    void openPage() throws Exception {
        screen = Robolectric.buildActivity(BasicActivity.class).setup();
        page = MainHomePageFragment.newInstance(false);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Await.until(() -> !page.getCache);
    }

    boolean noticeShown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (Await.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The user leaves the screen right after the first page came: the notice that was to open with it does not. */
    @Test
    public void leavingRightAfterTheFirstPageOpensNoNotice() throws Exception {
        openPage();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(noticeShown("你预约的游戏已上线"));
    }

    /** The first-coupon state comes without a data body as the page is shown: no network failure is reported. */
    @Test
    public void couponStateWithoutDataReportsNoFailure() throws Exception {
        answer("api/coupon/isReceiveFirstC", "{code:1,msg:''}");
        openPage();
        Await.settle();
        assertNotEquals(page.getString(R.string.network_request_error), ShadowToast.getTextOfLatestToast());
    }

    /** The user leaves the recommend tab right after its first page came: the notice that was to open with it does not. */
    @Test
    public void leavingTheRecommendTabRightAfterItsFirstPageOpensNoNotice() throws Exception {
        ActivityController<BasicActivity> host = Robolectric.buildActivity(BasicActivity.class).setup();
        MainHomeRecommendFragment tab = MainHomeRecommendFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Await.until(() -> !tab.firstLoad);
        host.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(noticeShown("你预约的游戏已上线"));
    }
}
