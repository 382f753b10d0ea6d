/*
 * Binds the item_up_search_coupon layout, holding references to its four text views tvMoney,
 * tvPeriod, tvReachMoney and tvRemark so callers can set their text directly. The factory
 * overloads without a component use DataBindingUtil's default one. They delegate to the deprecated
 * variants, which give ViewDataBinding this layout id.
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

public abstract class ItemUpSearchCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvReachMoney;

  @NonNull
  public final TextView tvRemark;

  /**
   * All four are TextViews, so the argument order must match the subclass's slots 1 to 4 exactly;
   * a swap compiles but assigns the wrong views to the fields.
   */
  public ItemUpSearchCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney, TextView tvPeriod, TextView tvReachMoney, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvPeriod = tvPeriod;
    this.tvReachMoney = tvReachMoney;
    this.tvRemark = tvRemark;
  }

  /**
   * attachToRoot true adds the row to root right away; false only borrows root's layout params.
   */
  @NonNull
  public static ItemUpSearchCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflating with no parent, leaving the view detached.
   */
  @NonNull
  public static ItemUpSearchCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpSearchCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpSearchCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpSearchCouponBinding>inflateInternal(inflater, R.layout.item_up_search_coupon, root, attachToRoot, component);
  }

  /**
   * Passes null and false, so no container contributes layout params.
   */
  @Deprecated
  @NonNull
  public static ItemUpSearchCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpSearchCouponBinding>inflateInternal(inflater, R.layout.item_up_search_coupon, null, false, component);
  }

  /**
   * Uses the base lookup for this layout id and casts the result to this type.
   */
  @Deprecated
  public static ItemUpSearchCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpSearchCouponBinding)bind(component, view, R.layout.item_up_search_coupon);
  }
}
