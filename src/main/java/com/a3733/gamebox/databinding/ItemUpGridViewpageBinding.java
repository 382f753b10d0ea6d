/*
 * Abstract binding for item_up_grid_viewpage that exposes a GridViewPager and a plain View besides
 * the root. The constructor keeps both in final fields. The static inflate and bind methods add
 * DataBindingUtil's default component before passing R.layout.item_up_grid_viewpage to
 * ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.GridViewPager;
import com.a3733.gamebox.R;

public abstract class ItemUpGridViewpageBinding extends ViewDataBinding {
  @NonNull
  public final GridViewPager gridViewpager;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Views are taken in the order pager then line; the types differ, so swapping them fails to
   * compile.
   */
  public ItemUpGridViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount, GridViewPager gridViewpager, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridViewpager = gridViewpager;
    this.line = line;
  }

  @NonNull
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpGridViewpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so both must keep the same layout id.
    return ViewDataBinding.<ItemUpGridViewpageBinding>inflateInternal(inflater, R.layout.item_up_grid_viewpage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpGridViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpGridViewpageBinding>inflateInternal(inflater, R.layout.item_up_grid_viewpage, null, false, component);
  }

  @Deprecated
  public static ItemUpGridViewpageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_up_grid_viewpage; the cast narrows the library's result.
    return (ItemUpGridViewpageBinding)bind(component, view, R.layout.item_up_grid_viewpage);
  }
}
