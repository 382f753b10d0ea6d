package com.a3733.cwbgamebox.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.a3733.cwbgamebox.bean.BeanClassify;
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The classify lists' rows (Kotlin holders) get their views bound: a row shows its name, and only the
 * selected row of the classify list shows its marker.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyAdaptersTest {
    final Gson gson = new Gson();

    @Test
    public void rowsShowTheirNamesAndTheSelection() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);

        GiftClassifyAdapter gifts = new GiftClassifyAdapter(host);
        gifts.setData(List.of(gson.fromJson("{\"name\":\"角色扮演\"}", BeanClassify.Item.class),
                gson.fromJson("{\"name\":\"卡牌\"}", BeanClassify.Item.class)));
        GiftClassifyAdapter.ClassifyViewHolder first = gifts.onCreateViewHolder(parent, 0);
        GiftClassifyAdapter.ClassifyViewHolder second = gifts.onCreateViewHolder(parent, 0);
        gifts.onBindViewHolder(first, 0);
        gifts.onBindViewHolder(second, 1);
        assertEquals("卡牌", second.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, first.ivSelect.getVisibility());
        assertEquals(View.INVISIBLE, second.ivSelect.getVisibility());

        UpTopClassifyAdapter tabs = new UpTopClassifyAdapter(host);
        List<BeanClassifyCateAll.Category> cats = new ArrayList<>();
        cats.add(gson.fromJson("{\"name\":\"热门\"}", BeanClassifyCateAll.Category.class));
        tabs.setData(cats);
        UpTopClassifyAdapter.ClassifyViewHolder tab = tabs.onCreateViewHolder(parent, 0);
        tabs.onBindViewHolder(tab, 0);
        assertEquals("热门", tab.tvTitle.getText().toString());
    }
}
