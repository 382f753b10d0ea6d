/*
 * Handles the response of the category keyword request. A list with entries fills the hot
 * section's tag group through CateThemeTagAdapter. A null or empty list, or a failed request,
 * hides that section. The callback passes itself to the adapter so each tag can reach the layout
 * and the click listener.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.JBeanGameCateNav;

import java.util.List;

import app.api.HttpCallback;

import util.DensityUtil;

import common.CollectionUtils;

public class CateNavCallback extends HttpCallback<JBeanGameCateNav>{
    public final SearchTagLayout layout;
    public final TagGroup.OnTagClickListener listener;

    public CateNavCallback(SearchTagLayout layout, TagGroup.OnTagClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onOk(JBeanGameCateNav bean) {
        // The padding is converted from dp once here and then shared by every tag the adapter
        // builds.
        int paddingVertical = DensityUtil.dp2px(7f);
        int paddingHorizontal = DensityUtil.dp2px(11f);

        List<JBeanGameCateNav.CateThemeBean> keylist = bean.getData().getKeyList();
        if (CollectionUtils.isEmpty(keylist)) {
            layout.layoutHot.setVisibility(View.GONE);
        } else {
            layout.layoutHot.setVisibility(View.VISIBLE);
            layout.tagGuessLike.setTagAdapter(new CateThemeTagAdapter(this,
                    paddingVertical, paddingHorizontal, keylist));
        }
    }

    @Override
    public void onNg(int code, String message) {
        layout.layoutHot.setVisibility(View.GONE);
    }
}
