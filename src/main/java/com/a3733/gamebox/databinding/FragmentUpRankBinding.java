/*
 * Gives typed access to the fragment_up_rank layout: a LinearLayout, a nested binding for an
 * included layout, a TabLayout and a ViewPager. IncludeUpHomeTabSearchBinding is itself a
 * ViewDataBinding, so the views inside the include are reached through searchView, not through
 * fields of this class. The non-deprecated factories pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Those inflate R.layout.fragment_up_rank through inflateInternal or bind an
 * existing view tree.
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
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View handles for the fragment_up_rank layout (the rank tab: search bar, tab strip and its pages); every field is final, non-null and set once
 * in the constructor.
 */
public abstract class FragmentUpRankBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTop;

    /**
     * The binding of the included layout. The concrete class registers it as contained, so
     * invalidation, pending checks, execution and the lifecycle owner all pass through to it.
     */
    @NonNull
    public final IncludeUpHomeTabSearchBinding searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The concrete binding supplies tabLayout and viewPager in this parameter order even though
     * their array slots are in the reverse order.
     */
    public FragmentUpRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTop
        , IncludeUpHomeTabSearchBinding searchView
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentUpRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is false, root only supplies layout params and the
        // view is not added to it.
        return ViewDataBinding.<FragmentUpRankBinding>inflateInternal(inflater, R.layout.fragment_up_rank, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUpRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no container layout params yet.
        return ViewDataBinding.<FragmentUpRankBinding>inflateInternal(inflater, R.layout.fragment_up_rank, null, false, component);
    }
    public static FragmentUpRankBinding bind(@NonNull View view) {
        // Uses the default component to bind a tree that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUpRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root inflated from fragment_up_rank, because bind looks up the
        // binding by that layout id.
        return (FragmentUpRankBinding)bind(component, view, R.layout.fragment_up_rank);
    }
}
