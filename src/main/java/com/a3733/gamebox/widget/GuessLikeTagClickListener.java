package com.a3733.gamebox.widget;

import android.widget.TextView;

import com.a3733.cwbgamebox.bean.BeanHotSearch;

import io.reactivex.functions.Consumer;

/**
 * Sends the tapped guess-like keyword to the adapter's listener, which may be null and is then
 * ignored. index is an index into the layout's hotSearchKeywords.
 */
public class GuessLikeTagClickListener implements Consumer<Object> {

    public final GuessLikeTagAdapter adapter;
    public final TextView view;
    public final int index;

    public GuessLikeTagClickListener(GuessLikeTagAdapter adapter, TextView view, int index) {
        this.adapter = adapter;
        this.view = view;
        this.index = index;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (adapter.listener != null) {
            BeanHotSearch.HotSearch hotSearch = adapter.layout.hotSearchKeywords.get(index);
            adapter.listener.onTagClick(view, hotSearch.getKeyword());
        }
    }
}
