/*
 * Declares typed handles to the icon, description and title views of the
 * item_up_welfare_center_jbjyz_list layout, plus the static methods that create them. Overloads
 * without a component add DataBindingUtil's default and call the deprecated overloads. Those pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. That subclass sets the
 * three final fields once, through the constructor.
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

public abstract class ItemUpWelfareCenterJbjyzListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields the base class should watch.
   */
  public ItemUpWelfareCenterJbjyzListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpWelfareCenterJbjyzListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterJbjyzListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenterJbjyzListBinding bind(@NonNull View view) {
    // Calls bind(View, Object) with the default component. The view should be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterJbjyzListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the next method, and both carry the same layout id.
    return ViewDataBinding.<ItemUpWelfareCenterJbjyzListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_jbjyz_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterJbjyzListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller is responsible for adding the returned root to a container.
    return ViewDataBinding.<ItemUpWelfareCenterJbjyzListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_jbjyz_list, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenterJbjyzListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view, and the result is cast to this
    // type.
    return (ItemUpWelfareCenterJbjyzListBinding)bind(component, view, R.layout.item_up_welfare_center_jbjyz_list);
  }
}
