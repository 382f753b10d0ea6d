/*
 * Declares the binding type for item_gift_648, exposing a Gift648CodeButton, two text views and
 * gameView, the nested binding of an included item_up_game_list layout. Its constructor only
 * stores what the subclass passes in. The static helpers route through the deprecated overloads to
 * inflateInternal or bind with this layout's id, using DataBindingUtil's default component unless
 * one is given.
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
import com.a3733.cwbgamebox.widget.Gift648CodeButton;
import com.a3733.gamebox.R;

public abstract class ItemGift648Binding extends ViewDataBinding {
  @NonNull
  public final Gift648CodeButton btnGet;

  /**
   * This is a child binding rather than a view; its own views are reached through its fields.
   */
  @NonNull
  public final ItemUpGameListBinding gameView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftValue;

  /**
   * Parameter order differs from slot order: the subclass passes btnGet from slot 2 before
   * gameView from slot 1.
   */
  public ItemGift648Binding(Object _bindingComponent, View _root, int _localFieldCount, Gift648CodeButton btnGet, ItemUpGameListBinding gameView, TextView tvDesc, TextView tvGiftValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.gameView = gameView;
    this.tvDesc = tvDesc;
    this.tvGiftValue = tvGiftValue;
  }

  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGift648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGift648Binding>inflateInternal(inflater, R.layout.item_gift_648, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGift648Binding>inflateInternal(inflater, R.layout.item_gift_648, null, false, component);
  }

  @Deprecated
  public static ItemGift648Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGift648Binding)bind(component, view, R.layout.item_gift_648);
  }
}
