/*
 * Lists a game's news from its news groups without any network request. The groups are merged and
 * sorted with strategy items first, then cut to at most three strategy items and three others.
 * Flags on the adapter decide whether more-strategy and more-news entries appear. showMoreNews and
 * showNoreGonglue open a list page with the full non-strategy or strategy items kept in allNews,
 * and with no groups the list shows its error state.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameDetailNewsFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public NewsAdapter adapter;
    /**
     * Full sorted list copied before trimming, which the two show methods filter; it is set only
     * when the game has news groups.
     */
    public ArrayList<BeanNews> allNews;


    public static GameDetailNewsFragment newInstance(BeanGame game) {
        GameDetailNewsFragment fragment = new GameDetailNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }


    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new NewsAdapter(mActivity);
        adapter.setFragment(this);
        adapter.setBottomText("");
        recyclerView.setAdapter(adapter);

        List<BeanNews> news = new ArrayList<>();
        // game comes from the item argument read in readArguments.
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        if (newsGroups != null && !newsGroups.isEmpty()) {
            for (List<BeanNews> g : newsGroups) {
                news.addAll(g);
            }

            // Strategy items sort ahead of other classes; within one class a newer item never
            // sorts before an older one.
            Collections.sort(news, new Comparator<BeanNews>() {
                @Override
                public int compare(BeanNews o1, BeanNews o2) {
                    int res = 0;
                    if (TextUtils.equals(o1.getClassName(), o2.getClassName())) {
                        res = Long.compare(o1.getNewstime(), o2.getNewstime());
                    } else {
                        if (getString(R.string.strategy).equals(o1.getClassName()))
                            res = Integer.MIN_VALUE;
                        else if (getString(R.string.strategy).equals(o2.getClassName()))
                            res = Integer.MAX_VALUE;
                        else res = Long.compare(o1.getNewstime(), o2.getNewstime());
                    }
                    return res;
                }
            });

            allNews = new ArrayList<>();
            allNews.addAll(news);

            // Counts the leading strategy items, relying on the sort having put them first, then
            // steps back one to the index of the last strategy item; with none it ends at -1, so
            // the loop keeps only items 0..2.
            int gonglueIdx = 0;
            for (BeanNews n : news) {
                if (getString(R.string.strategy).equals(n.getClassName()))
                    gonglueIdx++;
                else break;
            }

            gonglueIdx--; // 最后一个攻略的位置

            List<BeanNews> totalNews = new ArrayList<>();
            for (int i = 0, size = news.size(); i < size; i++) {
                // Takes the first three strategy items plus at most three items right after them.
                // With 5 strategy items (index 4), i = 0..2 and 5..7 are kept.
                if (i < 3 && i <= gonglueIdx) {
                    totalNews.add(news.get(i));
                } else if (i > gonglueIdx && i < gonglueIdx + 4) {
                    totalNews.add(news.get(i));
                }
            }

            // More strategy shows from four strategy items on (index 3), and more news shows when
            // over three non-strategy items remain. Example: 10 items with 5 strategy give index 4
            // and 10 - 1 - 4 = 5 others, so both show.
            adapter.setShowMoreGonglue(gonglueIdx >= 3);
            adapter.setShowMoreNews(news.size() - 1 - gonglueIdx > 3);
            adapter.addItems(totalNews, true);
        } else {
            // No groups: the list gets code -1 and no message.
            recyclerView.onNg(-1, null);
        }
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        game = (BeanGame) bundle.getSerializable("item");
    }

    @Override
    public void onRefresh() {
        // All data comes from game, so refresh and load more end at once with false and empty
        // text.
        recyclerView.onOk(false, "");
    }

    @Override
    public void onLoadMore() {
        recyclerView.onOk(false, "");
    }

    /**
     * Reads allNews, which holds every merged item, not just the trimmed ones shown in the
     * adapter.
     */
    public void showMoreNews() {
        List<BeanNews> moreNews = new ArrayList<>();
        for (BeanNews n : allNews) {
            if (!getString(R.string.strategy).equals(n.getClassName()))
                moreNews.add(n);
        }
        BtnMoreNewsActivity.start(mActivity, moreNews, getString(R.string.tab_infomation));
    }

    public void showNoreGonglue() {
        List<BeanNews> moreGonglue = new ArrayList<>();

        for (BeanNews n : allNews) {
            if (getString(R.string.strategy).equals(n.getClassName()))
                moreGonglue.add(n);
        }

        BtnMoreNewsActivity.start(mActivity, moreGonglue, getString(R.string.strategy));
    }
}
