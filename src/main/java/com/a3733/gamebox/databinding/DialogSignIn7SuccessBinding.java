/*
 * Holds final references to the close icon and three text views of dialog_sign_in7_success, along
 * with factories to inflate that layout or attach to a view already inflated from it. The short
 * factories add DataBindingUtil's default component and call the deprecated component-taking
 * overloads. Those in turn call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_sign_in7_success and return the resulting binding.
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
 * Fields are fixed at construction and can be read straight from the binding.
 */
public abstract class DialogSignIn7SuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView unitTv;

  /**
   * Receives the four views after they have been located; the other three arguments go to
   * ViewDataBinding.
   */
  public DialogSignIn7SuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvCoin, TextView tvTake, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvTake = tvTake;
    this.unitTv = unitTv;
  }

  @NonNull
  public static DialogSignIn7SuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignIn7SuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSignIn7SuccessBinding bind(@NonNull View view) {
    // Only a root view inflated from dialog_sign_in7_success can be bound here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignIn7SuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignIn7SuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_in7_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSignIn7SuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignIn7SuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_in7_success, null, false, component);
  }

  @Deprecated
  public static DialogSignIn7SuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (DialogSignIn7SuccessBinding)bind(component, view, R.layout.dialog_sign_in7_success);
  }
}
