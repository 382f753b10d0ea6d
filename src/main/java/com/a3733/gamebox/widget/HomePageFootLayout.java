/*
 * Builds the home-page footer: for each non-null BeanHomeFoot it adds a section with a title, a
 * "more" link and a grid of game tiles. initData stores the activity in a field that
 * createGameItem reads, so it must run before any tile is built. It then clears rootLayout and
 * adds one section per entry. The tile width is computed once in initViews.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtil;

public class HomePageFootLayout extends LinearLayout {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    public int itemWidth;
    /**
     * Set only by initData. createGameItem uses it for image loading and to start the detail page.
     */
    public Activity activity;

    public HomePageFootLayout(Context context) {
        super(context);
        initViews();
    }

    public HomePageFootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePageFootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.item_home_page_foot, this));
        // Three columns after 31 dp is removed. Example: a 1080 px screen at density 3 loses 93
        // px, so (1080 - 93) / 3 = 329 px per tile.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(31.0F)) / 3;
    }


    /**
     * Builds one section. The throttled "more" link acts only when the activity is a MainActivity,
     * switching its game hall to classId. The grid's adapter creates tiles on demand through
     * createGameItem.
     */
    public final View createGameSection(Activity activity, String classId, String title, List<BeanGame> games) {
        View itemView = View.inflate(getContext(), R.layout.item_home_page_foot_data, null);
        LinearLayout llMore = itemView.findViewById(R.id.llMore);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TagGroup tagGroup = itemView.findViewById(R.id.tagGroup);
        llMore.setVisibility(VISIBLE);
        RxView.clicks(llMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).setGameHallFragmentClassIndex(classId);
                        }
                    }
                });
        tvTitle.setText(title);
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(String tag, int position) {
                BeanGame item = games.get(position);
                return createGameItem(item);
            }
        });
        return itemView;
    }

    /**
     * The tag label is hidden for every game, whatever its tag name. A tile click, throttled to
     * one per 500 ms, opens the game detail page and passes the icon view along.
     */
    public final View createGameItem(BeanGame item) {
        View itemView = View.inflate(getContext(), R.layout.item_home_page_game_foot, null);
        itemView.setTag(item);
        ImageView iv = itemView.findViewById(R.id.ivGameIcon);
        TextView tvGameTag = itemView.findViewById(R.id.tvGameTag);
        TextView tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
        tvGameTitle.setText(item.getTitle());
        String tagName = item.getTagName();
        tvGameTag.setVisibility(GONE);

        ImageLoader.loadRounded(activity, item.getTitlepic(), iv, 10.0F, R.drawable.shape_place_holder);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item, iv, null, null, null);
                    }
                });
        return itemView;
    }

    /**
     * removeAllViews makes repeated calls replace the sections instead of appending to them. Null
     * entries are skipped without leaving a gap.
     */
    public void initData(Activity activity, List<BeanHomeFoot> list) {
        if (activity == null || activity.isFinishing() || list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            this.activity = activity;
            setVisibility(VISIBLE);
        }
        rootLayout.removeAllViews();
        for (BeanHomeFoot bean : list) {
            if (bean == null) {
                continue;
            }
            View pageLayout = createGameSection(activity, bean.getClassId(), bean.getTitle(), bean.getGames());
            rootLayout.addView(pageLayout);
        }

    }
}
