/*
 * Declares typed handles to the icon, button, description and title views of the
 * item_up_welfare_center_ptfl_list layout. Callers use the static inflate or bind methods. The
 * overloads without a component fetch DataBindingUtil's default and call the deprecated versions.
 * Those pass R.layout.item_up_welfare_center_ptfl_list to ViewDataBinding, which creates the
 * concrete subclass, and that subclass fills the four final fields through the constructor.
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

public abstract class ItemUpWelfareCenterPtflListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the view ids. The subclass passes views in that
   * order, and the fields never change afterwards.
   */
  public ItemUpWelfareCenterPtflListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvBtn, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpWelfareCenterPtflListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterPtflListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenterPtflListBinding bind(@NonNull View view) {
    // Resolves to the deprecated bind(View, Object) with the default component. The view must be
    // the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterPtflListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view joins root, while the binding still wraps the
    // layout's own root.
    return ViewDataBinding.<ItemUpWelfareCenterPtflListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_ptfl_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterPtflListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must attach the returned root view itself.
    return ViewDataBinding.<ItemUpWelfareCenterPtflListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_ptfl_list, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenterPtflListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the given view, and the result is cast to
    // this type.
    return (ItemUpWelfareCenterPtflListBinding)bind(component, view, R.layout.item_up_welfare_center_ptfl_list);
  }
}
