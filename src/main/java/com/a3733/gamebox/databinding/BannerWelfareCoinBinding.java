/*
 * Abstract binding for R.layout.banner_welfare_coin exposing one ImageView, ivThumb, which the
 * concrete subclass passes to the constructor and which is never reassigned. Public inflate and
 * bind overloads add the default binding component and forward to deprecated overloads. Those pass
 * this layout id to inflateInternal or bind, so the library creates or finds the matching concrete
 * binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class BannerWelfareCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  public BannerWelfareCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  @NonNull
  public static BannerWelfareCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters, and the
    // caller attaches the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerWelfareCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BannerWelfareCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerWelfareCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerWelfareCoinBinding>inflateInternal(inflater, R.layout.banner_welfare_coin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerWelfareCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerWelfareCoinBinding>inflateInternal(inflater, R.layout.banner_welfare_coin, null, false, component);
  }

  @Deprecated
  public static BannerWelfareCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from banner_welfare_coin; the library picks the binding
    // by this layout id.
    return (BannerWelfareCoinBinding)bind(component, view, R.layout.banner_welfare_coin);
  }
}
