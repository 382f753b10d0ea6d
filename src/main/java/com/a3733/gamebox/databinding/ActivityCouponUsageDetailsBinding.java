/*
 * Gives typed entry points for attaching to or inflating the activity_coupon_usage_details layout
 * through Android data binding. Every bind and inflate overload ends in a form that takes a
 * component, passes this layout's id to ViewDataBinding and casts the result back to this type.
 * The class declares no view fields, so callers reach the views only through the root.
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

public abstract class ActivityCouponUsageDetailsBinding extends ViewDataBinding {
  /**
   * The local field count goes unchanged to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  public ActivityCouponUsageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityCouponUsageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponUsageDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This call resolves to the inherited static ViewDataBinding.bind(Object, View, int), not to
    // an overload here, because only that method takes its arguments in this order.
    return (ActivityCouponUsageDetailsBinding)bind(component, view, R.layout.activity_coupon_usage_details);
  }

  @Deprecated
  @NonNull
  public static ActivityCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCouponUsageDetailsBinding)ViewDataBinding.<ActivityCouponUsageDetailsBinding>inflateInternal(inflater, R.layout.activity_coupon_usage_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is returned detached, and its
    // XML layout params are not resolved against any parent.
    return (ActivityCouponUsageDetailsBinding)ViewDataBinding.<ActivityCouponUsageDetailsBinding>inflateInternal(inflater, R.layout.activity_coupon_usage_details, null, false, component);
  }
}
