/*
 * Declares the binding type for the item_new_or_return_648coupon layout, which exposes nine views:
 * a background image, a time container, and text views for day, description, hour, minute, money,
 * second and title. No variables are declared, so callers fill these views directly through the
 * public final fields. The constructor stores the views in the order its parameters list them, and
 * a concrete subclass must supply them in that order. The public static factories fill in
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads inflate
 * or bind with the item_new_or_return_648coupon layout id and cast the result back to this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemNewOrReturn648couponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  /**
   * Container for the day, hour, minute and second text views, given that the layout nests them
   * inside it; code can change its visibility as a unit.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views must be passed in parameter order, bgImage first and tvTitle last, or fields
   * end up pointing at the wrong widgets.
   */
  public ItemNewOrReturn648couponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, LinearLayout llTime, TextView tvDay, TextView tvDesc, TextView tvHour, TextView tvMinute, TextView tvMoney, TextView tvSecond, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.llTime = llTime;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMoney = tvMoney;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewOrReturn648couponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturn648couponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturn648couponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturn648couponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewOrReturn648couponBinding>inflateInternal(inflater, R.layout.item_new_or_return_648coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturn648couponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.<ItemNewOrReturn648couponBinding>inflateInternal(inflater, R.layout.item_new_or_return_648coupon, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturn648couponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_new_or_return_648coupon.
    return (ItemNewOrReturn648couponBinding)bind(component, view, R.layout.item_new_or_return_648coupon);
  }
}
