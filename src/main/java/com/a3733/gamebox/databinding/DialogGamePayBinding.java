/*
 * Gives typed access to the views of the dialog_game_pay layout: three images and six text views.
 * The static inflate and bind entry points fill in DataBindingUtil's default component and then
 * hand off to the component-taking variants. Those variants inflate R.layout.dialog_game_pay or
 * bind an existing view through ViewDataBinding. DialogGamePayBindingImpl supplies the views from
 * its id map, and the final fields never change afterwards.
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

public abstract class DialogGamePayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPayCoin;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChangePayType;

  @NonNull
  public final TextView tvCoinPay;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvRecdLabel;

  /**
   * Assigns the nine views in argument order. DialogGamePayBindingImpl passes 0 for
   * _localFieldCount.
   */
  public DialogGamePayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivGameIcon, ImageView ivPayCoin, TextView tvBuy, TextView tvChangePayType, TextView tvCoinPay, TextView tvGameName, TextView tvPayPrice, TextView tvRecdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGameIcon = ivGameIcon;
    this.ivPayCoin = ivPayCoin;
    this.tvBuy = tvBuy;
    this.tvChangePayType = tvChangePayType;
    this.tvCoinPay = tvCoinPay;
    this.tvGameName = tvGameName;
    this.tvPayPrice = tvPayPrice;
    this.tvRecdLabel = tvRecdLabel;
  }

  @NonNull
  public static DialogGamePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root only if attachToRoot is true; otherwise root just provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGamePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGamePayBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from dialog_game_pay, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGamePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the layout fixed to dialog_game_pay.
    return ViewDataBinding.<DialogGamePayBinding>inflateInternal(inflater, R.layout.dialog_game_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGamePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument variant with no parent and no attaching.
    return ViewDataBinding.<DialogGamePayBinding>inflateInternal(inflater, R.layout.dialog_game_pay, null, false, component);
  }

  @Deprecated
  public static DialogGamePayBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind. The cast holds only for a view inflated from this
    // layout.
    return (DialogGamePayBinding)bind(component, view, R.layout.dialog_game_pay);
  }
}
