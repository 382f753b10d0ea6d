/*
 * Shows news articles under an optional banner header. setBannerData copies the banner articles
 * into bannerData and installs or removes one shared BannerViewHolder as the adapter's header.
 * When that header binds, it rebuilds one card per banner article inside llBanner. The rows below
 * come from the adapter's own items and bind like a plain article list. The banner list and the
 * row items are kept apart, so the same article can appear in both.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * News articles under a banner: the banner row (a strip of picture cards, scrolled sideways) heads
 * the list, then one row per article with its picture, title and date; a tap opens the article.
 */
public class HomeStrategyRightImageAdapter extends HMBaseAdapter<BeanNewsMessage> {

    /**
     * The banner's articles. Only setBannerData fills this list and only BannerViewHolder.onBind
     * reads it. It stays the same list object, so the holder always reads the current contents.
     */
    public final List<BeanNewsMessage> bannerData = new ArrayList<>();
    /**
     * Created on the first non-empty setBannerData call and reused afterwards, so the header keeps
     * one inflated view across updates.
     */
    public BannerViewHolder bannerViewHolder;

    public HomeStrategyRightImageAdapter(Activity activity) {
        super(activity);
    }

    /** The banner's articles; none takes the banner row away. */
    public void setBannerData(List<BeanNewsMessage> data) {
        // The list is cleared first so that each call replaces the previous banner instead of
        // adding to it. A null argument then leaves the list empty.
        bannerData.clear();
        if (data != null) {
            bannerData.addAll(data);
        }
        // An empty banner (from null or an empty list) takes the header away instead of showing an
        // empty strip.
        if (bannerData.isEmpty()) {
            setHeaderViewHolder(null);
            return;
        }
        if (bannerViewHolder == null) {
            // The header is inflated with no parent because it is handed to the base adapter as a
            // header, not created through onCreate.
            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_news_banner, null, false));
        }
        setHeaderViewHolder(bannerViewHolder);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy));
    }

    public class BannerViewHolder extends HMBaseViewHolder {

        @BindView(R.id.llBanner)
        LinearLayout llBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Old cards are removed before the loop, so binding the header again rebuilds the
            // strip and does not append a second copy of every card.
            llBanner.removeAllViews();
            for (BeanNewsMessage item : bannerData) {
                // The card is inflated against llBanner so that the container's layout params
                // apply, but it is not attached here. addView at the end of the loop attaches it.
                View card = LayoutInflater.from(mActivity).inflate(R.layout.item_news_image, llBanner, false);
                ImageLoader.loadRounded(mActivity, item.getTitlepic(), card.findViewById(R.id.ivPic), 8f, R.drawable.shape_place_holder);
                ((TextView) card.findViewById(R.id.tvTitle)).setText(item.getTitle());
                ((TextView) card.findViewById(R.id.tvDate)).setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
                // Each card gets a fixed width of 280 dp converted to pixels, with the fraction
                // cut off. For example, density 2.0 gives 560 px and density 2.625 gives 735 px.
                // The height wraps the content.
                card.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) (280 * mActivity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
                card.setOnClickListener(v -> NewsDetailActivity.start(mActivity, item.getId()));
                llBanner.addView(card);
            }
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNewsMessage item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivPic, 6f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // As in the banner, a newstime of 0 or less leaves the date empty.
            tvDate.setText(item.getNewstime() > 0 ? TimeFormatter.format(item.getNewstime(), TimeFormatter.DATE_FORMAT) : "");
            // The click target is captured from the item, so a recycled row opens the article it
            // currently shows.
            itemView.setOnClickListener(v -> NewsDetailActivity.start(mActivity, item.getId()));
        }
    }
}
