/*
 * Declares the binding for the quick-register screen, exposing a confirm Button, a password
 * EditText and a username TextView as final fields. A concrete subclass finds those views and
 * passes them to the constructor. The static inflate overloads fill in the default
 * DataBindingComponent when none is given and end in inflateInternal with
 * R.layout.activity_quick_register. bind wraps a view that has already been inflated.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityQuickRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvUsername;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields to track, and
   * the subclass passes 0.
   */
  public ActivityQuickRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, EditText etPassword, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivityQuickRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuickRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and LayoutInflater does not resolve its layout
    // parameters against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuickRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickRegisterBinding>inflateInternal(inflater, R.layout.activity_quick_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuickRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickRegisterBinding>inflateInternal(inflater, R.layout.activity_quick_register, null, false, component);
  }

  @Deprecated
  public static ActivityQuickRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework looks up the binding for the view using R.layout.activity_quick_register, and
    // the result is cast to this abstract type.
    return (ActivityQuickRegisterBinding)bind(component, view, R.layout.activity_quick_register);
  }
}
