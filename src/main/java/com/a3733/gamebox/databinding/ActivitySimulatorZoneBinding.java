/*
 * Typed handles for the activity_simulator_zone layout: an HMEmptyLayout, a TabLayout, an
 * HMRecyclerView named topRecyclerView and a ViewPager, each held in a final field set once by the
 * constructor. Instances come from the static inflate and bind methods. Their short forms add the
 * default DataBindingComponent and forward to Deprecated forms that pass
 * R.layout.activity_simulator_zone to ViewDataBinding, which builds the binding for that layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so callers see only the four view fields and the ViewDataBinding API.
 */
public abstract class ActivitySimulatorZoneBinding extends ViewDataBinding {
  @NonNull
  public final HMEmptyLayout hMEmptyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HMRecyclerView topRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already located, and the parameter order decides which field each one fills.
   */
  public ActivitySimulatorZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, HMEmptyLayout hMEmptyLayout, TabLayout tabLayout, HMRecyclerView topRecyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hMEmptyLayout = hMEmptyLayout;
    this.tabLayout = tabLayout;
    this.topRecyclerView = topRecyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; with a null root and attachToRoot false, the view is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same outcome as inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySimulatorZoneBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_simulator_zone hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, and this is the only place that names the layout id for
    // inflation.
    return ViewDataBinding.<ActivitySimulatorZoneBinding>inflateInternal(inflater, R.layout.activity_simulator_zone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorZoneBinding>inflateInternal(inflater, R.layout.activity_simulator_zone, null, false, component);
  }

  @Deprecated
  public static ActivitySimulatorZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-specific bind is cast to this type.
    return (ActivitySimulatorZoneBinding)bind(component, view, R.layout.activity_simulator_zone);
  }
}
