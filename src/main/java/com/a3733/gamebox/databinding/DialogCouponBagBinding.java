/*
 * Gives typed access to the views of the dialog_coupon_bag layout: two images, a list and six text
 * views. Every static inflate and bind overload ends in a variant that takes a component, and that
 * variant inflates R.layout.dialog_coupon_bag or binds an existing view through ViewDataBinding.
 * DialogCouponBagBindingImpl in this package fills the final fields from its view array, so
 * callers only read them after inflating or binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class DialogCouponBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Keeps each view exactly as handed over. _localFieldCount goes straight to ViewDataBinding, and
   * DialogCouponBagBindingImpl passes 0 for it.
   */
  public DialogCouponBagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivTop, RecyclerView recyclerView, TextView tvAccept, TextView tvDay, TextView tvHour, TextView tvLocation, TextView tvMinute, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.tvAccept = tvAccept;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvLocation = tvLocation;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static DialogCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is
    // added to root; otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and attaches nothing, so the caller must place the returned root view
    // itself, for example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponBagBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_coupon_bag instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with the layout id fixed to dialog_coupon_bag.
    return ViewDataBinding.<DialogCouponBagBinding>inflateInternal(inflater, R.layout.dialog_coupon_bag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCouponBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponBagBinding>inflateInternal(inflater, R.layout.dialog_coupon_bag, null, false, component);
  }

  @Deprecated
  public static DialogCouponBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, not to an overload here; the cast
    // assumes the view was inflated from this layout.
    return (DialogCouponBagBinding)bind(component, view, R.layout.dialog_coupon_bag);
  }
}
