/*
 * Shows BeanGame entries as list rows, filling the icon, title, size, uploader avatar and name,
 * feature text and a tag strip, and opening UpGameDetailActivity when a row is tapped. onCreate
 * inflates item_up_game into an UpGameViewHolder. The holder's onBind reads its game through
 * getItem(position) and uses the adapter's mActivity for image loading and navigation. Row clicks
 * go through RxView click streams with throttleFirst, so a burst of taps starts the detail screen
 * once.
 */
package com.a3733.gamebox.adapter.up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import app.util.PushAdJumper;

public class UpResAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * The activity goes to the base adapter. Holders then use its mActivity field for images and
     * for starting the detail screen.
     */
    public UpResAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout and holder type.
        return new UpGameViewHolder(inflate(parent, R.layout.item_up_game));
    }

    /**
     * Holder for item_up_game. The constructor's ButterKnife.bind fills every annotated field and
     * needs each id to exist in that layout.
     */
    public class UpGameViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.tvGameName)
        TextView tvGameName;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;

        @BindView(R.id.tvSize)
        TextView tvSize;

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        @BindView(R.id.tvUpName)
        TextView tvUpName;

        @BindView(R.id.tvInfo)
        TextView tvInfo;

        @BindView(R.id.btnTry)
        TextView btnTry;

        @BindView(R.id.scrollViewTag)
        ListHorizontalScrollView scrollViewTag;

        public UpGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Turns a tap on the tag scroller into a click on the whole row, so it reaches itemView's
         * click stream.
         */
        private void performItemClick(View v) {
            itemView.performClick();
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // Icon is drawn with a 6.0F corner radius and shows shape_place_holder until the image
            // arrives.
            ImageLoader.loadRounded(UpResAdapter.this.mActivity, game.getTitlepic(), ivGameIcon, 6.0F,
                    R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());
            // Avatar and nickname are only written when the game carries upInfo.
            if (game.getUpInfo() != null) {
                ImageLoader.loadSmallThumbnail(UpResAdapter.this.mActivity, game.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(game.getUpInfo().getNickname());
            }
            // Feature text is parsed as HTML, so markup in it shows as styled text.
            tvInfo.setText(Html.fromHtml(game.getFeatures()));
            // Old tag views are removed first because the holder is reused for other rows. A game
            // with no tags leaves the strip empty but visible.
            if (layoutTag != null) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tags = game.getExtraTag();
                if (tags != null && tags.size() > 0) {
                    layoutTag.addView(PushAdJumper.createTagRecycler(UpResAdapter.this.mActivity, tags, 10));
                }
            }

            // throttleFirst lets the first click through and drops the rest for 500 ms. For
            // example, taps at 0 ms and 300 ms start one detail screen, and a further tap at 600
            // ms starts another.
            RxView.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS) // 防抖偏移 500毫秒
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpGameDetailActivity.start(UpResAdapter.this.mActivity, game);
                        }
                    });
            // Taps on the tag scroller are forwarded to itemView.performClick so they open the
            // same detail screen as the rest of the row.
            scrollViewTag.setOnClickListener(v -> performItemClick(v));
        }
    }

    /**
     * Holder for a layout with clContentLayout, tvUserName and btnDown ids. Unlike
     * UpGameViewHolder, it hides the tag area when a game has no tags.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clContentLayout)
        ConstraintLayout clContentLayout;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvSize)
        TextView tvSize;

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        @BindView(R.id.btnDown)
        TextView btnDown;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;

        @BindView(R.id.scrollViewTag)
        HorizontalScrollView scrollViewTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // This icon uses a 12.0F corner radius.
            ImageLoader.loadRounded(UpResAdapter.this.mActivity, game.getTitlepic(), ivIcon, 12.0F,
                    R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            tvSize.setText(game.getSizeA());
            if (layoutTag != null) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tags = game.getExtraTag();
                // Null or empty tag lists hide both the scroller and the strip. Otherwise both are
                // made visible again before the tag view is added, which undoes a hide left over
                // from a previous row.
                if (tags == null || tags.isEmpty()) {
                    scrollViewTag.setVisibility(View.GONE);
                    layoutTag.setVisibility(View.GONE);
                } else {
                    scrollViewTag.setVisibility(View.VISIBLE);
                    layoutTag.setVisibility(View.VISIBLE);
                    if (tags.size() > 0) {
                        layoutTag.addView(PushAdJumper.createTagRecycler(UpResAdapter.this.mActivity, tags, 10));
                    }
                }
            }

            // Only the nickname is set here; ivAvatar is bound but not filled.
            if (game.getUpInfo() != null) {
                tvUserName.setText(game.getUpInfo().getNickname());
            }

            // 防抖
            RxView.clicks(clContentLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS) // 防抖偏移 1000毫秒
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpGameDetailActivity.start(UpResAdapter.this.mActivity, game);
                        }
                    });
        }
    }
}
