/*
 * Wraps the dialog_sign_in_success layout, exposing its close icon and four text views as final
 * fields. Static factories inflate the layout or bind an existing root view, and the short
 * versions supply DataBindingUtil's default component before forwarding to deprecated
 * component-taking versions. Those versions pass R.layout.dialog_sign_in_success to
 * ViewDataBinding.inflateInternal or bind and return the binding with its fields set.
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

/**
 * Five views are held, one more than the sign-again and seven-day bindings, because tipTv is
 * added.
 */
public abstract class DialogSignInSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvTake;

  /**
   * Views come in already resolved; component, root and local field count go to the base
   * constructor.
   */
  public DialogSignInSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tipTv, TextView tvCoin, TextView tvExp, TextView tvTake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tipTv = tipTv;
    this.tvCoin = tvCoin;
    this.tvExp = tvExp;
    this.tvTake = tvTake;
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added under root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller must add it to a dialog or parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSignInSuccessBinding bind(@NonNull View view) {
    // Expects the root view of a dialog_sign_in_success tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignInSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_in_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignInSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_in_success, null, false, component);
  }

  @Deprecated
  public static DialogSignInSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library's bind returns ViewDataBinding.
    return (DialogSignInSuccessBinding)bind(component, view, R.layout.dialog_sign_in_success);
  }
}
