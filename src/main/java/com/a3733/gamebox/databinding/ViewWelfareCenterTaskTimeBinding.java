/*
 * Exposes the hour, minute and second TextViews of the view_welfare_center_task_time layout, along
 * with the usual static ways to get a binding for it. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The short
 * overloads forward DataBindingUtil's default component to the deprecated overloads that take one.
 * The three fields are final and are set once by the constructor from the mapped views.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ViewWelfareCenterTaskTimeBinding extends ViewDataBinding {
  /**
   * The hour, minute and second fields receive slots 1, 2 and 3 of the mapped array, in that
   * order.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * The three TextViews arrive in this order from ViewWelfareCenterTaskTimeBindingImpl, which also
   * passes 0 for _localFieldCount.
   */
  public ViewWelfareCenterTaskTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHour, TextView tvMinute, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ViewWelfareCenterTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWelfareCenterTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWelfareCenterTaskTimeBinding bind(@NonNull View view) {
    // The view should be the root of this layout, so that its three TextViews can be mapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWelfareCenterTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWelfareCenterTaskTimeBinding>inflateInternal(inflater, R.layout.view_welfare_center_task_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWelfareCenterTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false here means the caller must attach the result itself.
    return ViewDataBinding.<ViewWelfareCenterTaskTimeBinding>inflateInternal(inflater, R.layout.view_welfare_center_task_time, null, false, component);
  }

  @Deprecated
  public static ViewWelfareCenterTaskTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding is cast to this type.
    return (ViewWelfareCenterTaskTimeBinding)bind(component, view, R.layout.view_welfare_center_task_time);
  }
}
