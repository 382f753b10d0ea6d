/*
 * Declares the binding type for layout include_welfare_center_index_item_bottom and exposes its
 * LinearLayout llBottom and TextView tvBottom as final fields, set once in the constructor. The
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass this layout's id to
 * ViewDataBinding, which creates the concrete binding, so callers receive a subclass instance
 * typed as this class.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class IncludeWelfareCenterIndexItemBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBottom;

  /**
   * _localFieldCount goes straight to the base class; the concrete subclass passes zero because it
   * observes nothing.
   */
  public IncludeWelfareCenterIndexItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvBottom = tvBottom;
  }

  @NonNull
  public static IncludeWelfareCenterIndexItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeWelfareCenterIndexItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the view comes back
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeWelfareCenterIndexItemBottomBinding bind(@NonNull View view) {
    // Uses the default component; see the two-argument bind for how the binding is resolved.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWelfareCenterIndexItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the inflated view.
    return ViewDataBinding.<IncludeWelfareCenterIndexItemBottomBinding>inflateInternal(inflater, R.layout.include_welfare_center_index_item_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeWelfareCenterIndexItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and its layout
    // params come from no parent.
    return ViewDataBinding.<IncludeWelfareCenterIndexItemBottomBinding>inflateInternal(inflater, R.layout.include_welfare_center_index_item_bottom, null, false, component);
  }

  @Deprecated
  public static IncludeWelfareCenterIndexItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on this layout id, and its result is cast to this type.
    return (IncludeWelfareCenterIndexItemBottomBinding)bind(component, view, R.layout.include_welfare_center_index_item_bottom);
  }
}
