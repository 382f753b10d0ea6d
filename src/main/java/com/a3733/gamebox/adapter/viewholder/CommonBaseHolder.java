package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.bean.BeanCommon;

/**
 * Base of the holders of a home-feed row (BeanCommon entries) made outside their adapter: the row
 * keeps the screen and the adapter whose entries it shows.
 */
public abstract class CommonBaseHolder extends HMBaseViewHolder {

    public final Activity activity;
    public final HMBaseAdapter<BeanCommon> adapter;

    public CommonBaseHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, View itemView) {
        super(itemView);
        this.activity = activity;
        this.adapter = adapter;
    }
}
