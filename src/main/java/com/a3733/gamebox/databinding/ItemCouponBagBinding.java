/*
 * Exposes the four text views of the item_coupon_bag layout as typed fields and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * short inflate and bind overloads fetch the process-wide default binding component and forward to
 * the deprecated overloads that take a component. Those overloads do the work through the
 * ViewDataBinding helpers, keyed by this layout id.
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

public abstract class ItemCouponBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views they have already found in the inflated tree. The fields are final,
   * so each one refers to the same view for the life of the binding.
   */
  public ItemCouponBagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney, TextView tvReach, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvReach = tvReach;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_coupon_bag layout, because the binding is resolved by
   * that layout id.
   */
  public static ItemCouponBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBagBinding>inflateInternal(inflater, R.layout.item_coupon_bag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBagBinding>inflateInternal(inflater, R.layout.item_coupon_bag, null, false, component);
  }

  @Deprecated
  public static ItemCouponBagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponBagBinding)bind(component, view, R.layout.item_coupon_bag);
  }
}
