/*
 * Shows the game library as rows with an icon and title, and a tap opens the game's detail screen.
 * After every addItems call the adapter reports to an optional RefreshCallback whether it now
 * holds any games. The screen uses that report to switch pull-to-refresh on or off. setCallback
 * must be called before items arrive, or that first update is not reported.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import java.util.List;

import image.ImageLoader;

/**
 * The game library's games, a row each (icon and title); a tap opens the game. Pull-to-refresh
 * is on only while the library has games: an empty library leaves its empty page to retry.
 */
public class MainGameLibraryAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Told after each addItems whether the list is non-empty.
     */
    public interface RefreshCallback {
        void onRefreshEnable(boolean enable);
    }

    /**
     * May stay null. addItems checks for null before calling it.
     */
    public RefreshCallback callback;

    public MainGameLibraryAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addItems(List items, boolean clear) {
        // The base adapter updates the items first, so getItems below already reflects this call.
        // For example, clear=true with an empty list reports false, while appending an empty page
        // to 5 games still reports true.
        super.addItems(items, clear);
        if (callback != null) {
            callback.onRefreshEnable(!getItems().isEmpty());
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_recently_play));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up by id in the constructor rather than bound by annotation, so
            // these fields are final and set once per holder.
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivIcon);
            tvTitle.setText(game.getTitle());
            // The icon view is passed along with the game, so GameDetailActivity.start receives
            // the exact view this row shows.
            itemView.setOnClickListener(v -> GameDetailActivity.start(mActivity, game, ivIcon));
        }
    }
}
