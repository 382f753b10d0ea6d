/*
 * Serves as a FrameLayout base whose subclasses name a layout through getLayoutId, which every
 * constructor inflates as the content. It also offers short helpers for colors, strings, toasts,
 * network state and emptiness checks.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Collection;

import common.CollectionUtils;

import utils.NetworkUtil;

///资源都代理给 Context
public class BaseView extends FrameLayout {

    public View contentView;

    public BaseView(@NonNull Context context) {
        super(context);
        // Runs during construction, before a subclass's own field initializers, so an overriding
        // getLayoutId must not read subclass fields.
        initContentView();
    }

    public final void initContentView() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /**
     * Zero means inflate nothing; subclasses override this to supply a layout.
     */
    public int getLayoutId() {
        return 0;
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        // With attachToRoot true, inflate returns the root, so contentView is this BaseView itself
        // rather than the inflated child.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setContentView(View contentView) {
        // Replaces all children with the given view, while contentView keeps its earlier value.
        removeAllViews();
        addView(contentView);
    }

    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        removeAllViews();
        addView(contentView, params);
    }

    public int getColor2(@ColorRes int resId) {
        return getResources().getColor(resId);
    }

    public String getString2(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isConnected(getContext());
    }

    public boolean isEmpty(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }

    public boolean isEmpty(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }
}
