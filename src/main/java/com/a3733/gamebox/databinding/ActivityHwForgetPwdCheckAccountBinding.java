/*
 * Exposes the btn, etAccount and ivBack views of the activity_hw_forget_pwd_check_account layout
 * as final fields and adds typed inflate and bind helpers. A subclass constructor finds these
 * views in the inflated tree and passes them in, in that order. The public helpers add
 * DataBindingUtil's default component and forward to deprecated overloads, which pass the layout
 * id to the library's shared inflate and bind code.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityHwForgetPwdCheckAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stores the arguments as given, with no null check. Their order must match the order in which
   * the subclass passes its bindings slots, or a view would land in the wrong field.
   */
  public ActivityHwForgetPwdCheckAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, EditText etAccount, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHwForgetPwdCheckAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHwForgetPwdCheckAccountBinding>inflateInternal(inflater, R.layout.activity_hw_forget_pwd_check_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so nothing is attached and the root element's
    // layout parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityHwForgetPwdCheckAccountBinding>inflateInternal(inflater, R.layout.activity_hw_forget_pwd_check_account, null, false, component);
  }

  @Deprecated
  public static ActivityHwForgetPwdCheckAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ActivityHwForgetPwdCheckAccountBinding)bind(component, view, R.layout.activity_hw_forget_pwd_check_account);
  }
}
