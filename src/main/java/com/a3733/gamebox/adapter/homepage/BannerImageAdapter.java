package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import app.util.PushAdJumper;
import image.ImageLoader;

/**
 * A banner's slides: each shows its picture; a tap opens the slide's game (a slide without a
 * type), or what its type and extra point at, as a pushed ad would.
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<JBeanIndexIndex.BannerBean> {

    public final Activity activity;

    public BannerImageAdapter(Activity activity, List<JBeanIndexIndex.BannerBean> banners) {
        super(banners);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, JBeanIndexIndex.BannerBean banner, int position, int size) {
        ImageLoader.loadUrlDefault(activity, banner.getTitleimg() == null ? "" : banner.getTitleimg(), holder.imageView);
        holder.imageView.setOnClickListener(v -> open(activity, banner));
    }

    /** Opens what a banner slide points at. */
    public static void open(Activity activity, JBeanIndexIndex.BannerBean banner) {
        if (TextUtils.isEmpty(banner.getType())) {
            if (TextUtils.isEmpty(banner.getId())) {
                return;
            }
            BeanGame game = new BeanGame();
            game.setId(banner.getId());
            GameDetailActivity.start(activity, game);
        } else {
            BeanPushAd ad = new BeanPushAd();
            ad.setTitle(banner.getTitle());
            ad.setDesc(banner.getTitle());
            ad.setTuiType(banner.getType());
            ad.setTuiTypeId(banner.getExtra());
            ad.setUrl(banner.getExtra());
            PushAdJumper.openPushAd(activity, ad);
        }
    }
}
