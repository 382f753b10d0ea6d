/*
 * Exposes the top LinearLayout, a TabLayout, a NoScrollViewPager and the nested
 * IncludeUpHomeTabSearchBinding of fragment_main_up_home, and provides static factories that
 * inflate the layout or bind an existing root. The component-free overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_main_up_home. The
 * resulting FragmentMainUpHomeBindingImpl fills the fields, including the child binding, through
 * the constructor.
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

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * View handles for the fragment_main_up_home layout (the home tab: search bar, tab strip and its pages); every field is final, non-null and set once
 * in the constructor.
 */
public abstract class FragmentMainUpHomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTop;

    /**
     * Holds a binding object rather than a view; its own fields reach the views of the included
     * search layout. The subclass keeps its pending state in step with this one.
     */
    @NonNull
    public final IncludeUpHomeTabSearchBinding searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Stores each argument without checks; the subclass passes the child binding it created for
     * the include.
     */
    public FragmentMainUpHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTop
        , IncludeUpHomeTabSearchBinding searchView
        , TabLayout tabLayout
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root at once; otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentMainUpHomeBinding>inflateInternal(inflater, R.layout.fragment_main_up_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainUpHomeBinding>inflateInternal(inflater, R.layout.fragment_main_up_home, null, false, component);
    }
    public static FragmentMainUpHomeBinding bind(@NonNull View view) {
        // Expects the root of an already inflated fragment_main_up_home tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainUpHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainUpHomeBinding)bind(component, view, R.layout.fragment_main_up_home);
    }
}
