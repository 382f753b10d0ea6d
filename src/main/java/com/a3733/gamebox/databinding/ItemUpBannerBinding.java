/*
 * Declares the binding type for the banner item layout, which exposes a carousel Banner and a
 * LinearLayout content container. Callers inflate item_up_banner or bind an existing root view of
 * it. The short overloads fetch the default binding component and forward to the deprecated
 * overloads, which pass the layout resource id to the ViewDataBinding helpers that create the
 * concrete binding. The constructor forwards the root and the local field count to the superclass
 * and keeps the two views it receives.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.youth.banner.Banner;

public abstract class ItemUpBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The subclass supplies both views from its mapped slots, and they are stored without checks.
   */
  public ItemUpBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llContent = llContent;
  }

  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: the parent is null and attachToRoot is false.
   */
  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an inflated item_up_banner layout.
   */
  public static ItemUpBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_up_banner and adds it to the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemUpBannerBinding>inflateInternal(inflater, R.layout.item_up_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpBannerBinding>inflateInternal(inflater, R.layout.item_up_banner, null, false, component);
  }

  @Deprecated
  public static ItemUpBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding by the layout id, then casts it to this type.
    return (ItemUpBannerBinding)bind(component, view, R.layout.item_up_banner);
  }
}
