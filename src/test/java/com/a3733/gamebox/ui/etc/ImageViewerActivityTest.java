package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A listing's screenshots: tapping the second opens the picture viewer at that picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    @Test
    public void tappingAScreenshotOpensTheViewerAtIt() throws Exception {
        JsonArray images = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().getAsJsonArray("images");
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            images.add(server.baseUrl() + "files/" + name);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSaleDetailActivity.startByTradeId(host, 2001);
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.rvPic);
        Await.until(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 3);
        // The grid is laid out at a shown size (the screen's stacked layout gives it no height here).
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1200);
        assertEquals(3, pictures.getChildCount());

        Await.tap(pictures.getChildAt(1));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, started).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
