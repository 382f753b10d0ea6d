/*
 * Subclasses inherit the layout, the binding and the click routing. onBind calls getInfoText and
 * onGameClick, both public and overridable, so a subclass can change a row's facts line or its tap
 * without touching the binding. AddCollectionSelectAdapter, for one, turns the tap into a pick.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import image.ImageLoader;

/**
 * The game lists' common row: icon, title, a line of facts (size, version), the game's one-line
 * pitch and its download button. A tap on the row runs onGameClick, which opens the game's page.
 */
public abstract class BaseGameAdapter extends HMBaseAdapter<BeanGame> {

    public BaseGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameViewHolder(inflate(parent, R.layout.item_game_list));
    }

    /** The row's tap: the game's page. */
    public void onGameClick(BeanGame game, View iconView) {
        GameDetailActivity.start(mActivity, game, iconView);
    }

    /** The facts line of a row. */
    public String getInfoText(BeanGame game) {
        // Size "52MB" and version "1.2" give "52MB  v1.2". Version alone gives "v1.2", with no
        // leading spaces. Neither gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(game.getSizeA())) {
            sb.append(game.getSizeA());
        }
        if (!TextUtils.isEmpty(game.getVersion())) {
            sb.append(sb.length() > 0 ? "  " : "").append("v").append(game.getVersion());
        }
        return sb.toString();
    }

    public class GameViewHolder extends HMBaseViewHolder {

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

        public GameViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            tvInfo.setText(getInfoText(game));
            // The yxftitle text is preferred. The small text fills in when it is null or empty.
            tvDesc.setText(TextUtils.isEmpty(game.getYxftitle()) ? game.getSmalltext() : game.getYxftitle());
            // init runs on every bind, so a reused row's button follows the game now shown.
            downloadButton.init(mActivity, game);
            // The icon view goes along to onGameClick, and the default passes it on to
            // GameDetailActivity.start.
            itemView.setOnClickListener(v -> onGameClick(game, ivGameIcon));
        }
    }
}
