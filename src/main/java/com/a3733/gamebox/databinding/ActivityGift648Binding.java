/*
 * Exposes the views of the activity_gift_648 layout as typed final fields, together with bind and
 * inflate factories for that layout. The constructor receives views the concrete subclass has
 * already located and stores each one, so the fields stay fixed for the binding's lifetime. Bind
 * overloads wrap an existing view tree and inflate overloads create a new one. Every chain ends in
 * a form that takes a component, passes the layout id to ViewDataBinding and casts the result to
 * this type. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.VerticalScrollTextView;
import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityGift648Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctb;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final ImageView ivCouponTop;

  @NonNull
  public final ImageView ivGiftTop;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout llGift;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRule;

  /**
   * Declared with a widget class from another package, so the layout must inflate that exact class
   * or the subclass's cast fails.
   */
  @NonNull
  public final VerticalScrollTextView vst;

  /**
   * Views arrive by position, so this parameter order must match the argument order in the
   * subclass's super call. Swapping two views of the same type, such as the two FrameLayouts or
   * any of the four ImageViews, would still compile but would store the wrong view in each field.
   */
  public ActivityGift648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clCoupon, CoordinatorLayout coordinatorLayout,
      CollapsingToolbarLayout ctb, FrameLayout flCoupon, FrameLayout flGift, ImageView ivCouponTop,
      ImageView ivGiftTop, ImageView ivMask, ImageView ivTopBg, ConstraintLayout llGift,
      LinearLayout llRule, Toolbar mToolbar, TextView tvNumber, TextView tvRule,
      VerticalScrollTextView vst) {
    // _localFieldCount sizes the parent's observer table; the subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clCoupon = clCoupon;
    this.coordinatorLayout = coordinatorLayout;
    this.ctb = ctb;
    this.flCoupon = flCoupon;
    this.flGift = flGift;
    this.ivCouponTop = ivCouponTop;
    this.ivGiftTop = ivGiftTop;
    this.ivMask = ivMask;
    this.ivTopBg = ivTopBg;
    this.llGift = llGift;
    this.llRule = llRule;
    this.mToolbar = mToolbar;
    this.tvNumber = tvNumber;
    this.tvRule = tvRule;
    this.vst = vst;
  }

  public static ActivityGift648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGift648Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind(Object, View, int), since no overload
    // declared here takes that argument order.
    return (ActivityGift648Binding)bind(component, view, R.layout.activity_gift_648);
  }

  @Deprecated
  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGift648Binding)ViewDataBinding.<ActivityGift648Binding>inflateInternal(inflater, R.layout.activity_gift_648, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not checked against any parent.
    return (ActivityGift648Binding)ViewDataBinding.<ActivityGift648Binding>inflateInternal(inflater, R.layout.activity_gift_648, null, false, component);
  }
}
