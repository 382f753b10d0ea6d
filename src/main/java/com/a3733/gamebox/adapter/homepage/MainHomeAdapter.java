/*
 * Binds the home feed, a list of common beans, to holder kinds chosen by which field of each bean
 * is filled. getItemViewType checks the fields in a fixed order: game, collection, actions, footer
 * lists, then game list. A bean with several filled fields therefore takes the first match.
 * onCreate maps the six types onto four layouts, sharing one holder between lists and collections
 * and another between actions and footers. The floating buttons set by the page are state shared
 * with a scroll listener that is added when the adapter attaches to a list.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.ActivityRouter;
import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BaseGameAdapter;
import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import image.ImageLoader;

/**
 * The home feed. Each entry shows by what it holds: a game (a game row), a titled list of games
 * (a sideways row), a collection (its banner, title and games), the quick actions (a row of icons),
 * the footer lists (titled sideways rows), or else a picture or title that opens its page. The
 * floating buttons of the page step aside while the feed scrolls.
 */
public class MainHomeAdapter extends HMBaseAdapter<BeanCommon> {

    /**
     * These are the values getItemViewType returns; onCreate pairs 2 with 3 and 4 with 5, and each
     * pair shares one holder class that checks the bean again in onBind.
     */
    public static final int TYPE_GAME = 1;
    public static final int TYPE_GAME_LIST = 2;
    public static final int TYPE_COLLECT = 3;
    public static final int TYPE_ACTIONS = 4;
    public static final int TYPE_FOOT = 5;
    public static final int TYPE_OTHER = 6;

    /**
     * Starts empty, so the scroll listener's loop does nothing until setFloatingBtn is called.
     */
    public View[] floatingButtons = new View[0];

    public MainHomeAdapter(Activity activity) {
        super(activity);
    }

    /** The page's floating buttons; they fade while the feed scrolls. */
    public void setFloatingBtn(View... floatingButtons) {
        // The varargs array is kept as given; calling with no arguments leaves an empty array, and
        // the scroll listener skips null entries.
        this.floatingButtons = floatingButtons;
    }

    /** Whether the "no more" line shows under the last entry. */
    public void setMoreGameTip(boolean show) {
        setNoMoreTipVisible(show);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A listener is added to each list this adapter attaches to, and all of them drive the
        // same buttons.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Idle gives full opacity; dragging or settling gives 0.3. The buttons dim as soon
                // as a scroll starts and come back when it stops, each fade taking 200 ms.
                float alpha = newState == RecyclerView.SCROLL_STATE_IDLE ? 1f : 0.3f;
                for (View button : floatingButtons) {
                    if (button != null) {
                        button.animate().alpha(alpha).setDuration(200).start();
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position, BeanCommon item) {
        // Order matters here. A bean with both a game and a game list becomes a single game row.
        // Empty action, footer or game lists fall through to the next check, ending at TYPE_OTHER.
        if (item.getGame() != null) {
            return TYPE_GAME;
        }
        if (item.getCollect() != null) {
            return TYPE_COLLECT;
        }
        if (item.getTabAction() != null && !item.getTabAction().isEmpty()) {
            return TYPE_ACTIONS;
        }
        if (item.getFootList() != null && !item.getFootList().isEmpty()) {
            return TYPE_FOOT;
        }
        if (item.getGameList() != null && !item.getGameList().isEmpty()) {
            return TYPE_GAME_LIST;
        }
        return TYPE_OTHER;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GAME:
                return new GameHolder(inflate(parent, R.layout.item_game_list));
            case TYPE_GAME_LIST:
            case TYPE_COLLECT:
                return new ListHolder(inflate(parent, R.layout.item_home_game_list));
            case TYPE_ACTIONS:
            case TYPE_FOOT:
                return new BlockHolder(inflate(parent, R.layout.item_home_block));
            default:
                return new OtherHolder(inflate(parent, R.layout.item_home_other));
        }
    }

    public class GameHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        public GameHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Only reached for TYPE_GAME, so the bean's game was non-null when the type was
            // chosen.
            BeanGame game = getItem(position).getGame();
            ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            tvInfo.setText(game.getSizeA());
            // Prefers the game's yxftitle and falls back to the small text when that is null or
            // empty.
            tvDesc.setText(TextUtils.isEmpty(game.getYxftitle()) ? game.getSmalltext() : game.getYxftitle());
            downloadButton.init(mActivity, game);
            // The icon view is passed with the game so the detail screen can start from it.
            itemView.setOnClickListener(v -> GameDetailActivity.start(mActivity, game, ivGameIcon));
        }
    }

    /** A titled sideways row of games; for a collection, its banner heads the row and opens it. */
    public class ListHolder extends HMBaseViewHolder {

        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rvGames)
        RecyclerView rvGames;

        public final GameHorizontalAdapter gameAdapter;

        /**
         * The inner horizontal list and its adapter, with the footer turned off, are built once
         * per holder and reused on every bind.
         */
        public ListHolder(View itemView) {
            super(itemView);
            gameAdapter = new GameHorizontalAdapter(mActivity);
            gameAdapter.setEnableFooter(false);
            rvGames.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            rvGames.setAdapter(gameAdapter);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            BeanHomeCollect collect = item.getCollect();
            // A collection shows its banner, which is hidden when the URL is null or empty, and
            // makes both banner and title open the collection.
            if (collect != null) {
                tvTitle.setText(collect.getTitle());
                ivBanner.setVisibility(TextUtils.isEmpty(collect.getBanner()) ? View.GONE : View.VISIBLE);
                ImageLoader.loadRounded(mActivity, collect.getBanner(), ivBanner, 8f, R.drawable.shape_place_holder);
                View.OnClickListener open = v -> GameCollectMainActivity.start(mActivity, collect, collect.getBanner());
                ivBanner.setOnClickListener(open);
                tvTitle.setOnClickListener(open);
                // Both branches refill the same reused inner adapter with this row's games.
                gameAdapter.addItems(collect.getGame_list(), true);
            } else {
                tvTitle.setText(item.getHeaderTitle());
                ivBanner.setVisibility(View.GONE);
                // This holder may have been bound to a collection before; without clearing, its
                // title would still open that collection.
                tvTitle.setOnClickListener(null);
                gameAdapter.addItems(item.getGameList(), true);
            }
        }
    }

    /** Rows built in code: the quick actions (icon and name each) or the footer lists. */
    public class BlockHolder extends HMBaseViewHolder {

        @BindView(R.id.llBlock)
        LinearLayout llBlock;

        public BlockHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            // The block is rebuilt from scratch on each bind, so no views from a recycled row
            // remain.
            llBlock.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // This is the same test as in getItemViewType. An actions bean gets the horizontal
            // icon row; any other bean reaching here is a footer bean with a non-empty footer
            // list.
            if (item.getTabAction() != null && !item.getTabAction().isEmpty()) {
                llBlock.setOrientation(LinearLayout.HORIZONTAL);
                for (BeanAction action : item.getTabAction()) {
                    View view = inflater.inflate(R.layout.item_home_action, llBlock, false);
                    ImageLoader.loadUrlDefault(mActivity, action.getIconUrl() == null ? "" : action.getIconUrl(), view.findViewById(R.id.ivIcon));
                    ((TextView) view.findViewById(R.id.tvTitle)).setText(action.getText1());
                    // Width 0 with weight 1 splits the row evenly; with four actions, each takes a
                    // quarter of the width.
                    view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    view.setOnClickListener(v -> ActivityRouter.handleAction(mActivity, action));
                    llBlock.addView(view);
                }
            } else {
                llBlock.setOrientation(LinearLayout.VERTICAL);
                for (BeanHomeFoot foot : item.getFootList()) {
                    // Each footer list reuses the game-list row layout with its banner hidden, and
                    // gets a new horizontal adapter of its own on every bind.
                    View view = inflater.inflate(R.layout.item_home_game_list, llBlock, false);
                    view.findViewById(R.id.ivBanner).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tvTitle)).setText(foot.getTitle());
                    RecyclerView rv = view.findViewById(R.id.rvGames);
                    rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    BaseGameAdapter adapter = new GameHorizontalAdapter(mActivity);
                    adapter.setEnableFooter(false);
                    rv.setAdapter(adapter);
                    List<BeanGame> games = foot.getGames();
                    adapter.addItems(games, true);
                    llBlock.addView(view);
                }
            }
        }
    }

    /** A picture or a title; a tap opens its page. */
    public class OtherHolder extends HMBaseViewHolder {

        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public OtherHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            tvTitle.setText(item.getHeaderTitle());
            // Title and picture are each hidden when their value is null or empty, so a bean can
            // show either, both or neither.
            tvTitle.setVisibility(TextUtils.isEmpty(item.getHeaderTitle()) ? View.GONE : View.VISIBLE);
            ivThumb.setVisibility(TextUtils.isEmpty(item.getThumb()) ? View.GONE : View.VISIBLE);
            ImageLoader.loadRounded(mActivity, item.getThumb(), ivThumb, 8f, R.drawable.shape_place_holder);
            // With no URL the row's click is cleared, which also drops any listener left from an
            // earlier bind.
            itemView.setOnClickListener(TextUtils.isEmpty(item.getUrl()) ? null
                    : v -> WebViewActivity.start(mActivity, item.getUrl()));
        }
    }
}
