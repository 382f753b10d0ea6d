/*
 * Declares the binding type for the second banner item layout. It exposes a carousel Banner, a
 * RectangleIndicator and two text views for a title and a subtitle. Callers get an instance by
 * inflating item_up_banner2 or by binding an existing root of it. The short overloads fetch the
 * default binding component and forward to the deprecated overloads, which give the layout
 * resource id to the ViewDataBinding helpers. The constructor forwards the root and the local
 * field count, then stores the four views in the order the subclass passes them.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class ItemUpBanner2Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator rlIndicator;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matters: the subclass passes banner, indicator, subtitle and title in that
   * sequence, so swapping the two TextViews would swap the fields.
   */
  public ItemUpBanner2Binding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, RectangleIndicator rlIndicator, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rlIndicator = rlIndicator;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpBanner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemUpBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_up_banner2 layout.
   */
  public static ItemUpBanner2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpBanner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from item_up_banner2 and returns the binding for it.
    return ViewDataBinding.<ItemUpBanner2Binding>inflateInternal(inflater, R.layout.item_up_banner2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpBanner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpBanner2Binding>inflateInternal(inflater, R.layout.item_up_banner2, null, false, component);
  }

  @Deprecated
  public static ItemUpBanner2Binding bind(@NonNull View view, @Nullable Object component) {
    // The helper resolves the binding by layout id, and the cast narrows it to this type.
    return (ItemUpBanner2Binding)bind(component, view, R.layout.item_up_banner2);
  }
}
