package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import app.util.ActivityRouter;
import image.ImageLoader;

/**
 * Banner slides of the index pages: each slide shows its title image and, when tapped, runs the
 * action its type names (the action code) with its extra (the action's target id).
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<JBeanIndexIndex.BannerBean> {

    private final Activity activity;

    public BannerImageAdapter(Activity activity, List<JBeanIndexIndex.BannerBean> banners) {
        super(banners);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, JBeanIndexIndex.BannerBean data, int position, int size) {
        if (data == null) {
            return;
        }
        if (data.getTitleimg() != null) {
            ImageLoader.loadUrlDefault(activity, data.getTitleimg(), holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            int actionCode;
            try {
                actionCode = Integer.parseInt(data.getType());
            } catch (NumberFormatException e) {
                return;
            }
            BeanAction action = new BeanAction(actionCode);
            action.setExtraId(data.getExtra());
            action.setText1(data.getTitle());
            ActivityRouter.handleAction(activity, action);
        });
    }
}
