/*
 * Gives typed access to the three text views of the dialog_game_pay_success layout. The overloads
 * without a component pass DataBindingUtil's default component to variants that inflate
 * R.layout.dialog_game_pay_success or bind an existing view through ViewDataBinding.
 * DialogGamePaySuccessBindingImpl hands in the three views from its id map, and the final fields
 * hold them from then on.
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

public abstract class DialogGamePaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnKnowIt;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Keeps the three views as given. The Impl passes 0 for _localFieldCount.
   */
  public DialogGamePaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnKnowIt, TextView tvOrderNo, TextView tvOrderPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnowIt = btnKnowIt;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
  }

  @NonNull
  public static DialogGamePaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated layout to root only when attachToRoot is true; otherwise root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGamePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGamePaySuccessBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_game_pay_success.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGamePaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads finish here, with the layout fixed to dialog_game_pay_success.
    return ViewDataBinding.<DialogGamePaySuccessBinding>inflateInternal(inflater, R.layout.dialog_game_pay_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGamePaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument variant with no parent and attachToRoot false.
    return ViewDataBinding.<DialogGamePaySuccessBinding>inflateInternal(inflater, R.layout.dialog_game_pay_success, null, false, component);
  }

  @Deprecated
  public static DialogGamePaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind; the cast assumes the view comes from this layout.
    return (DialogGamePaySuccessBinding)bind(component, view, R.layout.dialog_game_pay_success);
  }
}
