/*
 * Gives typed access to the two views of the dialog_game_pay_qrcode layout: an image and a text
 * view. The inflate and bind overloads without a component supply DataBindingUtil's default one.
 * They then delegate to variants that inflate R.layout.dialog_game_pay_qrcode or bind an existing
 * view via ViewDataBinding. DialogGamePayQrcodeBindingImpl provides both views from its id map.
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

public abstract class DialogGamePayQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvScanDone;

  /**
   * Stores both views. The Impl passes 0 for _localFieldCount.
   */
  public DialogGamePayQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQrcode, TextView tvScanDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.tvScanDone = tvScanDone;
  }

  @NonNull
  public static DialogGamePayQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGamePayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGamePayQrcodeBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_game_pay_qrcode.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGamePayQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout fixed to dialog_game_pay_qrcode.
    return ViewDataBinding.<DialogGamePayQrcodeBinding>inflateInternal(inflater, R.layout.dialog_game_pay_qrcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGamePayQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogGamePayQrcodeBinding>inflateInternal(inflater, R.layout.dialog_game_pay_qrcode, null, false, component);
  }

  @Deprecated
  public static DialogGamePayQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind; the cast assumes this layout.
    return (DialogGamePayQrcodeBinding)bind(component, view, R.layout.dialog_game_pay_qrcode);
  }
}
