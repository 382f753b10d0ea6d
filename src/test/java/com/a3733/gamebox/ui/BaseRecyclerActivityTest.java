/*
 * Tests BaseRecyclerActivity through a small subclass that builds its views in code under the
 * swipe, list and empty-layout ids. Instead of calling a server, it pages an in-memory range of
 * numbered rows, ten at a time. Building the activity with setup() alone must load page one, and
 * each later onLoadMore appends a page. The adapter's state and the visibility of the list and the
 * empty layout then tell whether more rows remain or none came at all.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

/** A list screen reads its intent, loads its first page by itself, pages on, and says when it is empty or at its end. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerActivityTest {
    @After
    public void closeScreens() {
        Await.stop();
    }

    /** A list screen over "total" numbered rows (an intent extra), served ten a page. */
    public static class NumbersActivity extends BaseRecyclerActivity {
        /**
         * Read from the intent in initData; 0 when the extra is missing.
         */
        public int total;
        public HMBaseAdapter<String> adapter;

        @Override
        public int getLayoutId() {
            // No layout resource: initLayout builds the views itself.
            return 0;
        }

        @Override
        public void initData() {
            total = getIntent().getIntExtra("total", 0);
        }

        @Override
        public void initLayout() {
            // The swipe layout wraps the list and the empty layout sits beside it in one frame, so
            // either can be shown while the other is hidden.
            FrameLayout root = new FrameLayout(this);
            HMSwipeRefreshLayout swipe = new HMSwipeRefreshLayout(this);
            swipe.setId(R.id.swipeRefreshLayout);
            HMRecyclerView list = new HMRecyclerView(this);
            list.setId(R.id.recyclerView);
            swipe.addView(list);
            root.addView(swipe);
            HMEmptyLayout empty = new HMEmptyLayout(this);
            empty.setId(R.id.emptyLayout);
            root.addView(empty);
            setContentView(root);
        }

        @Override
        public void init() {
            // Rows are plain TextViews in a header holder; the tests check items and state, not
            // how rows look.
            adapter = new HMBaseAdapter<String>(this) {
                @Override
                public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
                    return new HMBaseAdapter.HeaderViewHolder(new TextView(parent.getContext()));
                }
            };
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onRefresh() {
            // Restarts at page 1, the case where addItems below gets true.
            page = 1;
            onLoadMore();
        }

        @Override
        public void onLoadMore() {
            List<String> rows = new ArrayList<>();
            // Page p covers rows (p-1)*10 up to min(total, p*10), so with total 25, page 3 yields
            // rows 20 to 24.
            for (int i = (page - 1) * 10; i < Math.min(total, page * 10); i++) {
                rows.add("row " + i);
            }
            adapter.addItems(rows, page == 1);
            // Tells the list whether more remain. For page 3 of 25, 30 < 25 is false, so no
            // further page is offered. With total 0, page 1 is empty and nothing follows.
            recyclerView.onOk(page * 10 < total, null);
            // Advanced after loading, so page always names the next page to fetch.
            page++;
        }
    }

    public NumbersActivity start(int total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumbersActivity.class).putExtra("total", total);
        return Robolectric.buildActivity(NumbersActivity.class, intent).setup().get();
    }

    @Test
    public void firstPageLoadsByItselfAndLaterPagesFollowToTheEnd() {
        NumbersActivity activity = start(25);
        // setup() alone loaded page 1: ten rows, state NONE.
        assertEquals(10, activity.adapter.getItems().size());
        assertEquals(HMBaseAdapter.State.NONE, activity.adapter.state);

        // Pages 2 and 3 bring the count to 25 and the adapter to NO_MORE, with the list still
        // shown.
        activity.onLoadMore();
        activity.onLoadMore();
        assertEquals(25, activity.adapter.getItems().size());
        assertEquals(HMBaseAdapter.State.NO_MORE, activity.adapter.state);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyLayoutInsteadOfTheList() {
        // With zero rows the list is hidden and the empty layout shows, with its empty view.
        NumbersActivity activity = start(0);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyLayout.emptyView.getVisibility());
    }
}
