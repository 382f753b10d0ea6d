/*
 * Shows recommended games as rows with a rounded icon, a title and a download button, and opens a
 * game's detail page when its row is tapped. The row layout is fixed per adapter instance through
 * the constructor, defaulting to the game-detail recommendation layout. Every holder inflates that
 * one layout.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class CwbGameReCommendAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Used for every row, so any layout passed in must contain iv_game_icon, tv_game_title and
     * download_button for ButterKnife to bind.
     */
    public int layoutId;

    public CwbGameReCommendAdapter(Activity activity) {
        this(activity, R.layout.item_game_detail_game_recommend);
    }

    public CwbGameReCommendAdapter(Activity activity, int layoutId) {
        super(activity);
        this.layoutId = layoutId;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameViewHolder(inflate(parent, layoutId));
    }

    public class GameViewHolder extends HMBaseViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_title)
        TextView tvGameName;
        @BindView(R.id.download_button)
        DownloadButton downloadButton;

        public View rootView;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept so the whole row, not just one child, receives the detail-page click.
            rootView = itemView;
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            tvGameName.setText(game.getTitle());
            // Icon corners use a 12.0 radius, with shape_place_holder shown until the image
            // arrives.
            ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 12.0F, R.drawable.shape_place_holder);
            downloadButton.init(mActivity, game);

            // The download button is made unclickable when the game has no package name.
            if (TextUtils.isEmpty(game.getPackageName())) {
                downloadButton.setClickable(false);
            }

            //点击跳转游戏详情界面
            RxView.clicks(rootView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Passes the icon view along with the game when opening the detail
                            // screen.
                            GameDetailActivity.start(mActivity, game, ivGameIcon);
                        }
                    });
        }
    }
}
