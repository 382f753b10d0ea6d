/*
 * Exposes the close icon and three text views of the dialog_sign_again_success layout as final
 * fields, with static factories to inflate that layout or bind an existing view. The short inflate
 * and bind overloads supply DataBindingUtil's default component and forward to deprecated
 * overloads taking an explicit component. Those overloads pass R.layout.dialog_sign_again_success
 * to ViewDataBinding.inflateInternal or bind, which return a binding whose fields are already
 * filled.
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
 * Each field is assigned once in the constructor and never changes for the life of the binding.
 */
public abstract class DialogSignAgainSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView unitTv;

  /**
   * The views are received already found; the base class keeps the component, root and local field
   * count.
   */
  public DialogSignAgainSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCoin, TextView tvTake, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvTake = tvTake;
    this.unitTv = unitTv;
  }

  @NonNull
  public static DialogSignAgainSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignAgainSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached and the caller must add it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSignAgainSuccessBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from dialog_sign_again_success.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignAgainSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignAgainSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_again_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSignAgainSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignAgainSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_again_success, null, false, component);
  }

  @Deprecated
  public static DialogSignAgainSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding.bind.
    return (DialogSignAgainSuccessBinding)bind(component, view, R.layout.dialog_sign_again_success);
  }
}
