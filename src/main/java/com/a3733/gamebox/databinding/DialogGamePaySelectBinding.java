/*
 * Gives typed access to the views of the dialog_game_pay_select layout: two images, a list and
 * three text views. The overloads without a component fill in DataBindingUtil's default one and
 * delegate. The delegated variants inflate R.layout.dialog_game_pay_select or bind an existing
 * view through ViewDataBinding. DialogGamePaySelectBindingImpl supplies the six views, and the
 * final fields keep them for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class DialogGamePaySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final RecyclerView payTypeRv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * Stores the six views in argument order. The Impl passes 0 for _localFieldCount.
   */
  public DialogGamePaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivGameIcon, RecyclerView payTypeRv, TextView tvBuy, TextView tvGameName, TextView tvPayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGameIcon = ivGameIcon;
    this.payTypeRv = payTypeRv;
    this.tvBuy = tvBuy;
    this.tvGameName = tvGameName;
    this.tvPayPrice = tvPayPrice;
  }

  @NonNull
  public static DialogGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root only if attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGamePaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGamePaySelectBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from dialog_game_pay_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate calls end here, with the layout fixed to dialog_game_pay_select.
    return ViewDataBinding.<DialogGamePaySelectBinding>inflateInternal(inflater, R.layout.dialog_game_pay_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attaching.
    return ViewDataBinding.<DialogGamePaySelectBinding>inflateInternal(inflater, R.layout.dialog_game_pay_select, null, false, component);
  }

  @Deprecated
  public static DialogGamePaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind; the cast needs a view from this layout.
    return (DialogGamePaySelectBinding)bind(component, view, R.layout.dialog_game_pay_select);
  }
}
