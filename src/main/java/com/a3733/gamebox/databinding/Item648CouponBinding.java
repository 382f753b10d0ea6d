/*
 * Declares the binding type for layout item_648_coupon. It exposes the text views tvAmount and
 * tvLimit, a CouponGetButton tvGetCoupon and gameView, which is itself a binding
 * (ItemUpGameListBinding) for an included layout rather than a plain view. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass this layout's id to ViewDataBinding so the library builds the concrete binding
 * and its nested binding.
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
import com.a3733.cwbgamebox.widget.CouponGetButton;
import com.a3733.gamebox.R;

public abstract class Item648CouponBinding extends ViewDataBinding {
  @NonNull
  public final ItemUpGameListBinding gameView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final CouponGetButton tvGetCoupon;

  @NonNull
  public final TextView tvLimit;

  /**
   * The nested binding and the views come already resolved from the subclass; the base class only
   * takes the field count.
   */
  public Item648CouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemUpGameListBinding gameView, TextView tvAmount, CouponGetButton tvGetCoupon, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameView = gameView;
    this.tvAmount = tvAmount;
    this.tvGetCoupon = tvGetCoupon;
    this.tvLimit = tvLimit;
  }

  @NonNull
  public static Item648CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachment happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item648CouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Item648CouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item648CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, including the nested one for the include.
    return ViewDataBinding.<Item648CouponBinding>inflateInternal(inflater, R.layout.item_648_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item648CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<Item648CouponBinding>inflateInternal(inflater, R.layout.item_648_coupon, null, false, component);
  }

  @Deprecated
  public static Item648CouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is resolved by this layout id, and the result is cast to this type.
    return (Item648CouponBinding)bind(component, view, R.layout.item_648_coupon);
  }
}
