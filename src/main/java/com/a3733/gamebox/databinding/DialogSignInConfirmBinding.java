/*
 * Gives typed access to three text views of the dialog_sign_in_confirm layout: cancel, confirm and
 * content. The public inflate and bind overloads add DataBindingUtil's default component and call
 * the deprecated overloads. Those overloads pass this layout's id to ViewDataBinding to create the
 * concrete binding. Callers read the final fields after inflating or binding.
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

public abstract class DialogSignInConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The three TextViews arrive in slot order from the subclass (bindings[1] to bindings[3]), so
   * the parameter order is what decides which field gets which view.
   */
  public DialogSignInConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSignInConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false, as used by the two-argument overload, leaves the
    // inflated tree without a parent.
    return ViewDataBinding.<DialogSignInConfirmBinding>inflateInternal(inflater, R.layout.dialog_sign_in_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSignInConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSignInConfirmBinding>inflateInternal(inflater, R.layout.dialog_sign_in_confirm, null, false, component);
  }

  @Deprecated
  public static DialogSignInConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id tells the library which binding to build, and the cast assumes the view is
    // the root of dialog_sign_in_confirm.
    return (DialogSignInConfirmBinding)bind(component, view, R.layout.dialog_sign_in_confirm);
  }
}
