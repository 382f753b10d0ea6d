/*
 * Binds one topic entry from an HMBaseAdapter of BeanCommon items: an optional header title, a
 * thumbnail and a GameSubscribeLayout for the entry's games. The constructor sets the thumbnail
 * height once from the screen width. onBind hides each part whose data is empty or null. A
 * throttled tap on the thumbnail opens the game detail screen when the item carries a game,
 * otherwise a web page for the item's URL, and does nothing when both are missing.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtil;

public class TopicHolder extends HMBaseViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.gameLayout)
    GameSubscribeLayout gameLayout;

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;
    /**
     * Width-to-height ratio for the thumbnail. It is read only in the constructor, so changing it
     * afterwards does not resize a holder that already exists.
     */
    public double thumbRatio = 2.66;

    public TopicHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.holder_topic, parent, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

        // Thumbnail height follows the screen width
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(30.0F);
        // The height is the computed width divided by thumbRatio and truncated: a width of 990 px
        // gives (int)(990 / 2.66) = 372 px.
        DensityUtil.setViewHeight(ivThumb, (int) (width / thumbRatio));
    }

    public static Activity getActivity(TopicHolder holder) {
        return holder.activity;
    }

    @Override
    public void onBind(int position) {
        // The anonymous click handler below captures this item, so a tap acts on the item that was
        // bound at this point.
        BeanCommon item = adapter.getItem(position);

        String headerTitle = item.getHeaderTitle();
        if (TextUtils.isEmpty(headerTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(headerTitle);
        }

        String thumb = item.getThumb();
        if (TextUtils.isEmpty(thumb)) {
            ivThumb.setVisibility(View.GONE);
        } else {
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(activity, thumb, ivThumb);
        }

        List<BeanGame> gameList = item.getGameList();
        // A null list and an empty list both hide the layout, so init is only ever called with at
        // least one game.
        if (gameList == null || gameList.isEmpty()) {
            gameLayout.setVisibility(View.GONE);
        } else {
            gameLayout.setVisibility(View.VISIBLE);
            gameLayout.init(gameList);
        }

        // throttleFirst drops any further taps within 500 ms of a handled one, so a quick double
        // tap opens only one screen.
        RxView.clicks(ivThumb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A game on the item takes priority over its URL. The thumbnail view and
                        // its image URL are passed along with the game.
                        BeanGame gameInfo = item.getGame();
                        if (gameInfo != null) {
                            GameDetailActivity.start(getActivity(TopicHolder.this),
                                    gameInfo, null, ivThumb, thumb);
                        } else {
                            String url = item.getUrl();
                            // With no game and an empty URL the tap is ignored.
                            if (!TextUtils.isEmpty(url)) {
                                WebViewActivity.start(getActivity(TopicHolder.this), url);
                            }
                        }
                    }
                });
    }
}
