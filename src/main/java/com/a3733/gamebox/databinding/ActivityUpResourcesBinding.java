/*
 * Abstract binding for R.layout.activity_up_resources exposing four views of that layout, among
 * them a TabLayout and a ViewPager, each stored once by the constructor. The concrete subclass
 * supplies them in parameter order from its mapped array. Public inflate and bind add the default
 * binding component and forward to deprecated overloads, which pass this layout id to
 * inflateInternal or bind so the library returns the matching subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUpResourcesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass relies on this parameter order when casting bindings[1] to bindings[4], so it
   * must stay in step with that call.
   */
  public ActivityUpResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUp, LinearLayout llSearch, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUp = ivUp;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResourcesBinding>inflateInternal(inflater, R.layout.activity_up_resources, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResourcesBinding>inflateInternal(inflater, R.layout.activity_up_resources, null, false, component);
  }

  @Deprecated
  public static ActivityUpResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (ActivityUpResourcesBinding)bind(component, view, R.layout.activity_up_resources);
  }
}
