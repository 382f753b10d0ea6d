/*
 * Declares typed handles to the nine views at the top of the welfare center index: a banner area
 * with its indicator, a user block with avatar and text fields, and a top image. The static
 * inflate and bind methods all reach ViewDataBinding with
 * R.layout.item_up_welfare_center_index_top. Overloads without a component first fetch
 * DataBindingUtil's default. The concrete subclass supplies the nine views through the
 * constructor, which stores each one in a final field.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The banner field uses AutoHeightBanner from this app's widget package. The indicator field uses
 * the banner library's CircleIndicator. The layout must use those exact classes, or casting fails
 * when the binding is built.
 */
public abstract class ItemUpWelfareCenterIndexTopBinding extends ViewDataBinding {
  @NonNull
  public final AutoHeightBanner banner;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  /**
   * Parameters follow the alphabetical order of the view ids, which is also the slot order the
   * subclass uses when it casts mapped views.
   */
  public ItemUpWelfareCenterIndexTopBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoHeightBanner banner, ConstraintLayout clUser, FrameLayout flBanner, CircleIndicator indicator, ImageView ivAvatar, ImageView ivTopBanner, TextView tvAccount, TextView tvNickname, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clUser = clUser;
    this.flBanner = flBanner;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivTopBanner = ivTopBanner;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller attaches the returned root where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenterIndexTopBinding bind(@NonNull View view) {
    // Picks the deprecated two-argument bind, passing the default component. The view has to be
    // this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. The binding returned still
    // wraps the layout's own root, not root.
    return ViewDataBinding.<ItemUpWelfareCenterIndexTopBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_index_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout parameters from the file are not applied against a
    // container.
    return ViewDataBinding.<ItemUpWelfareCenterIndexTopBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_index_top, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenterIndexTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view. The cast expects this class.
    return (ItemUpWelfareCenterIndexTopBinding)bind(component, view, R.layout.item_up_welfare_center_index_top);
  }
}
