/*
 * Gives typed access to the item_coin_exchange_prop_game_n layout and exposes its ivIcon
 * ImageView. Every inflate and bind overload without a component adds DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with this layout's id. The Impl subclass passes ivIcon
 * to the constructor from slot 1 of its mapBindings array.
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

public abstract class ItemCoinExchangePropGameNBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; its value comes from the view whose id is ivIcon.
   */
  @NonNull
  public final ImageView ivIcon;

  public ItemCoinExchangePropGameNBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ItemCoinExchangePropGameNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinExchangePropGameNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCoinExchangePropGameNBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropGameNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated root to the parent; false uses a non-null parent
    // only for layout parameters.
    return ViewDataBinding.<ItemCoinExchangePropGameNBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop_game_n, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropGameNBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment leave the new root outside any hierarchy until the caller
    // adds it.
    return ViewDataBinding.<ItemCoinExchangePropGameNBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop_game_n, null, false, component);
  }

  @Deprecated
  public static ItemCoinExchangePropGameNBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_coin_exchange_prop_game_n.
    return (ItemCoinExchangePropGameNBinding)bind(component, view, R.layout.item_coin_exchange_prop_game_n);
  }
}
