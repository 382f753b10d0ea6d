package com.a3733.gamebox.adapter;

import android.app.Activity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import select.SelectManager;

/**
 * A list whose items can be selected; its SelectManager keeps the selection.
 */
public abstract class SelectAdapter<T> extends HMBaseAdapter<T> {

    private final SelectManager<T> selectManager = new SelectManager<>(this);

    public SelectAdapter(Activity activity) {
        super(activity);
    }

    public SelectManager<T> getSelectManager() {
        return selectManager;
    }
}
