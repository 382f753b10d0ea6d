/*
 * Abstract binding type for the item_clockin_data_today_game_welfare layout, whose only exposed
 * child is a Banner view from the com.youth.banner library. Its static inflate and bind helpers
 * either supply DataBindingUtil's default component or take one explicitly. They resolve through
 * ViewDataBinding using the layout id, which yields the generated subclass. Code using this
 * binding works with mBanner directly, because the layout has no variables.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.youth.banner.Banner;

public abstract class ItemClockinDataTodayGameWelfareBinding extends ViewDataBinding {
  @NonNull
  public final Banner mBanner;

  /**
   * The banner arrives already cast by the subclass, which reads it from slot 1 of the mapped
   * array and passes 0 as the observable field count.
   */
  public ItemClockinDataTodayGameWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner mBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBanner = mBanner;
  }

  @NonNull
  public static ItemClockinDataTodayGameWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinDataTodayGameWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinDataTodayGameWelfareBinding bind(@NonNull View view) {
    // This delegates to the overload that takes a component, using the default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataTodayGameWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the concrete binding class during inflation.
    return ViewDataBinding.<ItemClockinDataTodayGameWelfareBinding>inflateInternal(inflater, R.layout.item_clockin_data_today_game_welfare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataTodayGameWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClockinDataTodayGameWelfareBinding>inflateInternal(inflater, R.layout.item_clockin_data_today_game_welfare, null, false, component);
  }

  @Deprecated
  public static ItemClockinDataTodayGameWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only when view is the root of item_clockin_data_today_game_welfare.
    return (ItemClockinDataTodayGameWelfareBinding)bind(component, view, R.layout.item_clockin_data_today_game_welfare);
  }
}
