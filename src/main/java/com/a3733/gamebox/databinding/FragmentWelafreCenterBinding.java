/*
 * Declares typed handles and static factories for the fragment_welafre_center layout's title row,
 * HMRecyclerView and HMSwipeRefreshLayout. Each inflate overload ends in inflateInternal with that
 * layout id. bind wraps a view tree that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import com.a3733.gamebox.R;

/**
 * View handles for the fragment_welafre_center layout (the welfare tab); every field is final, non-null and set once in
 * the constructor.
 */
public abstract class FragmentWelafreCenterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final HMRecyclerView recyclerView;

    @NonNull
    public final HMSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments come in the order title row, list, refresh layout. The subclass passes slots 3, 2
     * and 1 in that order, so the slot numbers do not follow the parameter order.
     */
    public FragmentWelafreCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTitle
        , HMRecyclerView recyclerView
        , HMSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentWelafreCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. With attachToRoot set
        // to true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelafreCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_welafre_center into root's context and returns the
        // binding for it, typed as this class.
        return ViewDataBinding.<FragmentWelafreCenterBinding>inflateInternal(inflater, R.layout.fragment_welafre_center, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWelafreCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned tree is detached and the root's XML layout params are
        // ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelafreCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false; the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentWelafreCenterBinding>inflateInternal(inflater, R.layout.fragment_welafre_center, null, false, component);
    }
    public static FragmentWelafreCenterBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWelafreCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding made for fragment_welafre_center being a
        // FragmentWelafreCenterBinding.
        return (FragmentWelafreCenterBinding)bind(component, view, R.layout.fragment_welafre_center);
    }
}
