/*
 * Declares typed handles to four views of the item_up_welfare_center_648 layout, plus the static
 * ways to create them. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to a deprecated overload that takes one,
 * and that overload hands the layout id to ViewDataBinding so the library builds the matching
 * concrete subclass. The view fields are final and set once in the constructor.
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

public abstract class ItemUpWelfareCenter648Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass calls this with views already found in the inflated tree.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ItemUpWelfareCenter648Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvGet, TextView tvMoney, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvGet = tvGet;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpWelfareCenter648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenter648Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenter648Binding bind(@NonNull View view) {
    // Resolves to the deprecated bind(View, Object) below. The view is expected to be the root of
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenter648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root, but the returned binding still
    // wraps the inflated layout's own root.
    return ViewDataBinding.<ItemUpWelfareCenter648Binding>inflateInternal(inflater, R.layout.item_up_welfare_center_648, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenter648Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpWelfareCenter648Binding>inflateInternal(inflater, R.layout.item_up_welfare_center_648, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenter648Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing this class.
    return (ItemUpWelfareCenter648Binding)bind(component, view, R.layout.item_up_welfare_center_648);
  }
}
