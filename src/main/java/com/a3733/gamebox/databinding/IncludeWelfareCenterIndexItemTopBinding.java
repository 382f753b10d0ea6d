/*
 * Declares the binding type for layout include_welfare_center_index_item_top and exposes an
 * ImageView ivTop, a Banner carousel mBanner and a TextView tvMore as final fields. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand this layout's id to ViewDataBinding, which builds the concrete
 * binding. Callers then drive the Banner and the text view directly through these fields, because
 * the binding sets no values itself.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.youth.banner.Banner;

public abstract class IncludeWelfareCenterIndexItemTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final TextView tvMore;

  /**
   * The three views arrive already resolved by the subclass from its slot array; the base class
   * only receives the field count.
   */
  public IncludeWelfareCenterIndexItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTop, Banner mBanner, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.mBanner = mBanner;
    this.tvMore = tvMore;
  }

  @NonNull
  public static IncludeWelfareCenterIndexItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachment happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeWelfareCenterIndexItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeWelfareCenterIndexItemTopBinding bind(@NonNull View view) {
    // Resolves an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWelfareCenterIndexItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library instantiates.
    return ViewDataBinding.<IncludeWelfareCenterIndexItemTopBinding>inflateInternal(inflater, R.layout.include_welfare_center_index_item_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeWelfareCenterIndexItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned view
    // somewhere itself.
    return ViewDataBinding.<IncludeWelfareCenterIndexItemTopBinding>inflateInternal(inflater, R.layout.include_welfare_center_index_item_top, null, false, component);
  }

  @Deprecated
  public static IncludeWelfareCenterIndexItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and its result is cast to this type.
    return (IncludeWelfareCenterIndexItemTopBinding)bind(component, view, R.layout.include_welfare_center_index_item_top);
  }
}
