/*
 * Gives typed access to the item_coin_exchange_prop layout and exposes five of its child views:
 * one ImageView and four TextViews. Component-free inflate and bind overloads add
 * DataBindingUtil's default component and delegate to deprecated overloads that call
 * ViewDataBinding with this layout id. The Impl subclass fills the five fields through the
 * constructor, taking slots 1 to 5 of the array it gets from mapBindings.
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

public abstract class ItemCoinExchangePropBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor; the subclass passes them in
   * the order ivIcon, tvConsumeCoin, tvExchange, tvLimitCount, tvTitle, which the parameter list
   * must keep.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConsumeCoin;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the subclass's slot order: slot 1 is ivIcon and slot 5 is tvTitle.
   */
  public ItemCoinExchangePropBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvConsumeCoin, TextView tvExchange, TextView tvLimitCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvConsumeCoin = tvConsumeCoin;
    this.tvExchange = tvExchange;
    this.tvLimitCount = tvLimitCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCoinExchangePropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoinExchangePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCoinExchangePropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the parent; with false the parent only provides layout
    // parameters.
    return ViewDataBinding.<ItemCoinExchangePropBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCoinExchangePropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinExchangePropBinding>inflateInternal(inflater, R.layout.item_coin_exchange_prop, null, false, component);
  }

  @Deprecated
  public static ItemCoinExchangePropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_coin_exchange_prop, because the layout
    // id decides which binding the library creates.
    return (ItemCoinExchangePropBinding)bind(component, view, R.layout.item_coin_exchange_prop);
  }
}
