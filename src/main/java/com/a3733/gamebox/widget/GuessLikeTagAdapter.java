/*
 * Guess-you-like tag adapter that reads the layout's hotSearchKeywords on every call instead of
 * keeping its own list. When the layout shuffles that list and sets this adapter again, the tags
 * are rebuilt in the new order. Each tag is a plain text view of fixed width with a throttled
 * click handler built from this adapter, the view and its index.
 */
package com.a3733.gamebox.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import util.DensityUtil;


public class GuessLikeTagAdapter extends TagGroup.TagAdapter2 {

    public final SearchTagLayout layout;
    public final TagGroup.OnTagClickListener listener;

    public GuessLikeTagAdapter(SearchTagLayout layout, TagGroup.OnTagClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return layout.hotSearchKeywords.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(String s, int index) {
        TextView textView = new TextView(layout.getContext());
        textView.setPadding(0, DensityUtil.dp2px(5f), 0, DensityUtil.dp2px(5f));
        textView.setTextSize(13);
        textView.setText(((BeanHotSearch.HotSearch) layout.hotSearchKeywords.get(index)).getKeyword());
        textView.setTextColor(layout.getResources().getColor(R.color.text_555));

        // The width is half the screen minus 24 dp. For example, a 1080 px screen at density 3
        // gives 540 - 72 = 468 px.
        int textViewWidth = (int) (DensityUtil.getScreenWidth() * 0.5f) - DensityUtil.dp2px(24f);
        textView.setWidth(textViewWidth);

        RxView.clicks(textView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new GuessLikeTagClickListener(this, textView, index));

        return textView;
    }

}
