/*
 * Wraps the single RecyclerView of fragment_main_up_home_tab_classify and offers static factories
 * to inflate that layout or bind an existing root. The component-free overloads look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_main_up_home_tab_classify and receive a
 * FragmentMainUpHomeTabClassifyBindingImpl.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class FragmentMainUpHomeTabClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tabRecyclerView;

  /**
   * Stores the RecyclerView found by the subclass; the local field count goes to ViewDataBinding
   * to size its observer slots.
   */
  public FragmentMainUpHomeTabClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabRecyclerView = tabRecyclerView;
  }

  @NonNull
  public static FragmentMainUpHomeTabClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root immediately; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainUpHomeTabClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainUpHomeTabClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainUpHomeTabClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainUpHomeTabClassifyBinding>inflateInternal(inflater, R.layout.fragment_main_up_home_tab_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainUpHomeTabClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainUpHomeTabClassifyBinding>inflateInternal(inflater, R.layout.fragment_main_up_home_tab_classify, null, false, component);
  }

  @Deprecated
  public static FragmentMainUpHomeTabClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root inflated elsewhere without inflating it again; the layout id selects the
    // binding class being cast.
    return (FragmentMainUpHomeTabClassifyBinding)bind(component, view, R.layout.fragment_main_up_home_tab_classify);
  }
}
