/*
 * Checks HeadOptionSelectView's selection map. Gson parses one category from JSON, the view lays
 * out the category's name followed by its items, and taps on those views change getOpSelectId. The
 * map is keyed by the category's key and holds the selected item's id as text.
 */
package com.a3733.cwbgamebox.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The options of a category in a row, its name first: a tapped option is the selected one, by its item's id; the
 * name stands for no item.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadOptionSelectViewTest {
    @After
    public void closeScreens() {
        // With no server started, Await.stop only closes the screens the test left open.
        Await.stop();
    }

    @Test
    public void theCategoryNameSelectsNoItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HeadOptionSelectView view = new HeadOptionSelectView(host);
        host.setContentView(view);
        // The JSON gives key "size" as the map key, the category name as the first option and one
        // item with id 5.
        view.addOptionString(new Gson().fromJson(
                "{\"id\":1,\"key\":\"size\",\"name\":\"全部\",\"list\":[{\"id\":5,\"title\":\"小型\"}]}",
                BeanClassifyCateAll.Category.class), false);
        // Runs the view's posted work so the option views exist before findText looks for them.
        shadowOf(Looper.getMainLooper()).idle();

        Await.tap(TradeScreens.findText(view, "小型"));
        assertEquals("5", view.getOpSelectId().get("size"));
        Await.tap(TradeScreens.findText(view, "全部"));
        // After the name is tapped the key maps to null, whether it was removed or set to null.
        assertNull(view.getOpSelectId().get("size"));
    }
}
