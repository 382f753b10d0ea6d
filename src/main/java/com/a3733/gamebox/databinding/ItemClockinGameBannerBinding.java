/*
 * Abstract binding type for the item_clockin_game_banner layout that exposes two ImageViews and
 * two TextViews. The convenience inflate and bind methods default the component through
 * DataBindingUtil. They then call the deprecated overloads, which pass the layout id to
 * ViewDataBinding so that the generated subclass is built or found. With no variables declared,
 * callers fill the four views themselves through the public fields.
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

public abstract class ItemClockinGameBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass supplies the four views in id-table order (ivCoupon, ivIcon, tvDesc, tvName) and
   * passes a local field count of 0.
   */
  public ItemClockinGameBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCoupon, ImageView ivIcon, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemClockinGameBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are passed through unchanged, while the component falls back to
    // the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinGameBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinGameBannerBinding bind(@NonNull View view) {
    // The default component is used to look up or create the binding for an already inflated root
    // of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinGameBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClockinGameBannerBinding>inflateInternal(inflater, R.layout.item_clockin_game_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinGameBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached root.
    return ViewDataBinding.<ItemClockinGameBannerBinding>inflateInternal(inflater, R.layout.item_clockin_game_banner, null, false, component);
  }

  @Deprecated
  public static ItemClockinGameBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding class, and the cast assumes view is the root of
    // item_clockin_game_banner.
    return (ItemClockinGameBannerBinding)bind(component, view, R.layout.item_clockin_game_banner);
  }
}
