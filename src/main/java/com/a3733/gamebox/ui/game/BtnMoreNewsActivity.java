/*
 * Shows one screen listing a fixed set of news items handed over by the caller, under the title
 * the caller gives. start packs the list and title into the intent, and initData reads them back
 * before the toolbar and list are set up. findBaseViews attaches a NewsAdapter to the base class's
 * list. onRefresh then fills it in one step, since nothing is loaded from the network.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All of a game's news of one kind (information or strategy), as the detail page had them, under
 * the kind's title.
 */
public class BtnMoreNewsActivity extends BaseRecyclerActivity {

    public String title;
    public ArrayList<BeanNews> news;
    public NewsAdapter adapter;

    public static void start(Context context, List<BeanNews> news, String title) {
        Intent intent = new Intent(context, BtnMoreNewsActivity.class);
        // Copied into an ArrayList because putExtra takes a Serializable, and the List interface
        // type alone does not match that overload.
        intent.putExtra("news", new ArrayList<>(news));
        intent.putExtra("title", title);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        title = getIntent().getStringExtra("title");
        news = (ArrayList<BeanNews>) getIntent().getSerializableExtra("news");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title comes from initData, so it must already be read when the toolbar is set up.
        toolbar.setTitle(title);
        super.setupToolbar(toolbar);
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off because the data never changes after launch.
        return false;
    }

    @Override
    public void findBaseViews() {
        super.findBaseViews();
        adapter = new NewsAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The whole intent list goes to the adapter at once.
        adapter.addItems(news, true);
        recyclerView.onOk(false, null);
    }

    /**
     * Left empty because every item arrived in the intent, so there is no further page to fetch.
     */
    @Override
    public void onLoadMore() {
    }
}
