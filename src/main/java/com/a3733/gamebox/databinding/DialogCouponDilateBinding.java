/*
 * Gives typed access to the views of the dialog_coupon_dilate layout: a close image, a top image
 * and seven text views. The inflate and bind overloads without a component pass DataBindingUtil's
 * default one to the component-taking variants. Those variants inflate
 * R.layout.dialog_coupon_dilate or bind an existing view via ViewDataBinding. The fields are final
 * and are set once, from the view array that DialogCouponDilateBindingImpl builds.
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

public abstract class DialogCouponDilateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAmountAfter;

  @NonNull
  public final TextView tvAmountBefore;

  @NonNull
  public final TextView tvAutoTip;

  @NonNull
  public final TextView tvConditionAfter;

  @NonNull
  public final TextView tvConditionBefore;

  @NonNull
  public final TextView tvDilate;

  @NonNull
  public final TextView tvNoDilate;

  /**
   * Stores the views exactly as passed in. The Impl passes 0 for _localFieldCount because it
   * observes no fields.
   */
  public DialogCouponDilateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivTop, TextView tvAmountAfter, TextView tvAmountBefore, TextView tvAutoTip, TextView tvConditionAfter, TextView tvConditionBefore, TextView tvDilate, TextView tvNoDilate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvAmountAfter = tvAmountAfter;
    this.tvAmountBefore = tvAmountBefore;
    this.tvAutoTip = tvAutoTip;
    this.tvConditionAfter = tvConditionAfter;
    this.tvConditionBefore = tvConditionBefore;
    this.tvDilate = tvDilate;
    this.tvNoDilate = tvNoDilate;
  }

  @NonNull
  public static DialogCouponDilateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout becomes a child of root; when it is false,
    // root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponDilateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller has to place binding.getRoot()
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponDilateBinding bind(@NonNull View view) {
    // Builds a binding over a view that was already inflated from dialog_coupon_dilate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCouponDilateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of every inflate call, with the layout fixed to dialog_coupon_dilate.
    return ViewDataBinding.<DialogCouponDilateBinding>inflateInternal(inflater, R.layout.dialog_coupon_dilate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCouponDilateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the four-argument variant with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogCouponDilateBinding>inflateInternal(inflater, R.layout.dialog_coupon_dilate, null, false, component);
  }

  @Deprecated
  public static DialogCouponDilateBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call is ViewDataBinding's static bind. The cast expects a binding for
    // this layout.
    return (DialogCouponDilateBinding)bind(component, view, R.layout.dialog_coupon_dilate);
  }
}
