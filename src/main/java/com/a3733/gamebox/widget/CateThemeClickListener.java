/*
 * Runs when a category tag is clicked: it looks up the title at its position in the adapter's
 * keyword list and passes the tag view and title to the callback's listener, if one is set.
 */
package com.a3733.gamebox.widget;

import io.reactivex.functions.Consumer;

public class CateThemeClickListener implements Consumer<Object> {

    public final CateThemeTagAdapter adapter;
    public final RadiusTextView view;
    public final int position;

    public CateThemeClickListener(CateThemeTagAdapter adapter, RadiusTextView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (adapter.callback.listener != null) {
            adapter.callback.listener.onTagClick(view, adapter.keyList.get(position).getTitle());
        }
    }
}
