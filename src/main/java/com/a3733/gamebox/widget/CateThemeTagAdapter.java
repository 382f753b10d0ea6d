/*
 * Builds one rounded RadiusTextView per category keyword, using the padding computed by
 * CateNavCallback and the colors and context of the callback's layout. Each tag gets a throttled
 * click subscription whose CateThemeClickListener reads this adapter's callback and keyList to
 * report the tapped title.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtil;

public class CateThemeTagAdapter extends TagGroup.TagAdapter2 {
    public final CateNavCallback callback;
    public final int paddingVertical;
    public final int paddingHorizontal;
    public final List<JBeanGameCateNav.CateThemeBean> keyList;

    public CateThemeTagAdapter(CateNavCallback callback,
                               int paddingVertical,
                               int paddingHorizontal,
                               List<JBeanGameCateNav.CateThemeBean> keyList) {
        this.callback = callback;
        this.paddingVertical = paddingVertical;
        this.paddingHorizontal = paddingHorizontal;
        this.keyList = keyList;
    }

    @Override
    public int getCount() {
        // The count follows keyList, so every position passed to getView is a valid index into it.
        return keyList.size();
    }

    @Override
    public View getView(String s, int position) {
        RadiusTextView view = new RadiusTextView(callback.layout.getContext());
        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        view.setRadius(DensityUtil.dp2px(16f));
        view.setTextSize(14);
        // The string argument is not used; the text always comes from keyList at the same
        // position.
        view.setText(keyList.get(position).getTitle());
        view.setBackgroundColor(callback.layout.tagBgColor);
        view.setTextColor(callback.layout.tagTextColor);

        // throttleFirst passes the first click and drops further clicks for the next 500 ms, so a
        // double tap reaches the listener once.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new CateThemeClickListener(this, view, position));

        return view;
    }
}
