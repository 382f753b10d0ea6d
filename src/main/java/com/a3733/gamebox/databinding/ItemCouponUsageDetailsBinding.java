/*
 * Holds the three text views of the item_coupon_usage_details layout and offers static ways to
 * create the binding, either by inflating the layout or by wrapping an existing view. Each
 * convenience overload looks up the default binding component and forwards to a deprecated
 * overload that takes the component explicitly. Every path therefore ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ItemCouponUsageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located by the subclass. The subclass passes 0 for _localFieldCount
   * because the binding observes nothing.
   */
  public ItemCouponUsageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and no attachment, which suits rows
    // that an adapter adds to the list later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view rather than inflating a new one. The view must be the root of an
   * item_coupon_usage_details layout.
   */
  public static ItemCouponUsageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponUsageDetailsBinding>inflateInternal(inflater, R.layout.item_coupon_usage_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponUsageDetailsBinding>inflateInternal(inflater, R.layout.item_coupon_usage_details, null, false, component);
  }

  @Deprecated
  public static ItemCouponUsageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed to item_coupon_usage_details.
    return (ItemCouponUsageDetailsBinding)bind(component, view, R.layout.item_coupon_usage_details);
  }
}
