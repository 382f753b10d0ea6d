/*
 * Gives typed access to the item_coin_exchange_prop_game_p layout and exposes five child views: an
 * ImageView, a LinearLayout and three TextViews. Inflate and bind overloads without a component
 * use DataBindingUtil's default one. They delegate to deprecated overloads that reach
 * ViewDataBinding with this layout id. The Impl subclass supplies the five views through the
 * constructor from slots 1 to 5 of its mapBindings array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemCoinExchangePropGamePBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * The one child container exposed; it is typed LinearLayout, so the subclass's cast of slot 2
   * must match that view class.
   */
  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The parameter order ivIcon, llDiscount, tvDiscount, tvName, tvSubTitle matches the subclass's
   * slots 1 to 5; reordering either side would assign views to the wrong fields.
   */
  public ItemCoinExchangePropGamePBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llDiscount, TextView tvDiscount, TextView tvName, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llDiscount = llDiscount;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCoinExchangePropGamePBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent; with false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCoinExchangePropGamePBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop_game_p, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropGamePBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ItemCoinExchangePropGamePBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop_game_p, null, false, component);
  }

  @Deprecated
  public static ItemCoinExchangePropGamePBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which is valid only for a view from
    // item_coin_exchange_prop_game_p.
    return (ItemCoinExchangePropGamePBinding)bind(component, view, R.layout.item_coin_exchange_prop_game_p);
  }
}
