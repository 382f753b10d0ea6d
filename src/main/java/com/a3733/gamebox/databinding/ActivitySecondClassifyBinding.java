/*
 * Typed handles for the activity_second_classify layout: eleven views, made up of two
 * RecyclerViews, a TabLayout and ViewPager, a DrawerLayout, two ImageViews, three TextViews and a
 * FrameLayout. The DrawerLayout field holds the layout's root, because the subclass passes
 * bindings[0] for it. Instances come from the static inflate and bind methods, which add the
 * default DataBindingComponent unless a component is given and pass
 * R.layout.activity_second_classify to ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The fields are final and public, so callers read the views directly instead of looking them up
 * by id.
 */
public abstract class ActivitySecondClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShowDrawTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView leftRecyclerView;

  /**
   * This holds the root view itself, so mDrawerLayout and getRoot() refer to the same
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The eleven view parameters follow the field order exactly, and each is stored without a check;
   * mDrawerLayout sits fifth, between leftRecyclerView and rightRecyclerView.
   */
  public ActivitySecondClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flShowDrawTip, ImageView ivBack, ImageView ivMore, RecyclerView leftRecyclerView, DrawerLayout mDrawerLayout, RecyclerView rightRecyclerView, TabLayout tabLayout, TextView tvConfirm, TextView tvReset, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShowDrawTip = flShowDrawTip;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.leftRecyclerView = leftRecyclerView;
    this.mDrawerLayout = mDrawerLayout;
    this.rightRecyclerView = rightRecyclerView;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the layout params of the inflated DrawerLayout are then not resolved
    // against any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySecondClassifyBinding bind(@NonNull View view) {
    // view is expected to be the DrawerLayout inflated from activity_second_classify; the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single call that names the layout resource for all inflate paths.
    return ViewDataBinding.<ActivitySecondClassifyBinding>inflateInternal(inflater, R.layout.activity_second_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySecondClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondClassifyBinding>inflateInternal(inflater, R.layout.activity_second_classify, null, false, component);
  }

  @Deprecated
  public static ActivitySecondClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through as given, and may be null.
    return (ActivitySecondClassifyBinding)bind(component, view, R.layout.activity_second_classify);
  }
}
