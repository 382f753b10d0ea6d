/*
 * Abstract binding for item_up_coupon_svip holding thirteen child view references: two ImageViews,
 * two Guidelines, a ConstraintLayout, a LinearLayout, an AppCompatTextView and six TextViews. The
 * constructor copies each passed view into a final field, so the references stay fixed for the
 * binding's life. Inflating and binding follow the same path as the other item bindings. They
 * supply the default component when the caller gives none and pass R.layout.item_up_coupon_svip to
 * ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemUpCouponSvipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCouponFinish;

  @NonNull
  public final ImageView ivFirstReceiveCoupon;

  /**
   * Guideline is a ConstraintLayout helper used only for positioning and is not drawn, so it
   * carries no content to set.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Typed as AppCompatTextView unlike the other text fields, so AppCompat-specific methods are
   * reachable without a cast.
   */
  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvReachMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvXhCanUse;

  @NonNull
  public final TextView tvYuan;

  /**
   * Arguments arrive by position: a subclass passing two TextViews in the wrong order would still
   * compile but wire each field to the other's view.
   */
  public ItemUpCouponSvipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCouponFinish, ImageView ivFirstReceiveCoupon, Guideline line1, Guideline line2, ConstraintLayout llItem, LinearLayout llMoney, AppCompatTextView tvAction, TextView tvMoney, TextView tvPeriod, TextView tvReachMoney, TextView tvRemark, TextView tvXhCanUse, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponFinish = ivCouponFinish;
    this.ivFirstReceiveCoupon = ivFirstReceiveCoupon;
    this.line1 = line1;
    this.line2 = line2;
    this.llItem = llItem;
    this.llMoney = llMoney;
    this.tvAction = tvAction;
    this.tvMoney = tvMoney;
    this.tvPeriod = tvPeriod;
    this.tvReachMoney = tvReachMoney;
    this.tvRemark = tvRemark;
    this.tvXhCanUse = tvXhCanUse;
    this.tvYuan = tvYuan;
  }

  @NonNull
  public static ItemUpCouponSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCouponSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpCouponSvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCouponSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in the two overloads below must name the same layout, or inflate and
    // bind would produce bindings for different views.
    return ViewDataBinding.<ItemUpCouponSvipBinding>inflateInternal(inflater, R.layout.item_up_coupon_svip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCouponSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCouponSvipBinding>inflateInternal(inflater, R.layout.item_up_coupon_svip, null, false, component);
  }

  @Deprecated
  public static ItemUpCouponSvipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpCouponSvipBinding)bind(component, view, R.layout.item_up_coupon_svip);
  }
}
