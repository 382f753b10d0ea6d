/*
 * Hosts WallTabFragment in a bare BasicActivity, with the server started as a proxy, and waits
 * until the page lists two albums served by it. It also checks that the app name is shown. setUp
 * and tearDown pair startServerAsProxy with stopProxy for each test.
 */
package com.a3733.gamebox.tab.fragment.wall;

import static com.a3733.gamebox.ui.account.Await.texts;
import static com.a3733.gamebox.ui.account.Await.until;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.melsavio.libraries.base.BasicActivity;
import server.StandInServer;

/**
 * The vest home's wallpaper page (nothing in the app opens it; here it stands in a plain host screen): its one tab
 * lists the wallpaper host's albums.
 */
@RunWith(RobolectricTestRunner.class)
public class WallTabFragmentTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServerAsProxy();
    }

    @After
    public void tearDown() {
        Await.stopProxy(server);
    }

    @Test
    public void wallpaperTabListsTheHostsAlbums() throws Exception {
        BasicActivity host = Robolectric.buildActivity(BasicActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before the texts are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WallTabFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        // Polls while answers come back on other threads; both album titles must appear.
        until(() -> texts(root).contains("三国战记 赤壁") && texts(root).contains("仙剑奇缘 灵山"));
        assertTrue(texts(root).contains(host.getString(R.string.app_name)));
    }
}
