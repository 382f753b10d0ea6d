/*
 * Declares the binding for the quick password-reset screen. It exposes seventeen final fields:
 * sixteen views and one nested IncludeMyItBoBinding for an included layout. The views include
 * EditText inputs for account, phone, security code and password, a GetCodeButton, several
 * LinearLayout sections, a NestedScrollView and TextViews. A concrete subclass resolves each one
 * and passes them to the constructor in declaration order. The static inflate and bind overloads
 * add the default DataBindingComponent when none is given and finish in inflateInternal or bind
 * with R.layout.activity_quick_reset_password.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public abstract class ActivityQuickResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeletePhone;

  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSecurityCode;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCountryArea;

  @NonNull
  public final LinearLayout llPassWord;

  @NonNull
  public final LinearLayout llPassWordContent;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final LinearLayout llVerificationCode;

  /**
   * This field holds a binding, not a view. Its root lies inside this layout's hierarchy, and the
   * subclass forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final IncludeMyItBoBinding myItBoView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPassword;

  /**
   * The parameter order must match the order in which the subclass casts its slot array. The four
   * EditText inputs share a type, so swapping two of them would compile but attach the wrong
   * views.
   */
  public ActivityQuickResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeletePhone, GetCodeButton btnGetCode, TextView btnOk, EditText etAccount, EditText etPassword, EditText etPhone, EditText etSecurityCode, LinearLayout llAccount, LinearLayout llCountryArea, LinearLayout llPassWord, LinearLayout llPassWordContent, LinearLayout llSecurity, LinearLayout llVerificationCode, IncludeMyItBoBinding myItBoView, NestedScrollView nsv, TextView tvCountryCode, TextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePhone = btnDeletePhone;
    this.btnGetCode = btnGetCode;
    this.btnOk = btnOk;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSecurityCode = etSecurityCode;
    this.llAccount = llAccount;
    this.llCountryArea = llCountryArea;
    this.llPassWord = llPassWord;
    this.llPassWordContent = llPassWordContent;
    this.llSecurity = llSecurity;
    this.llVerificationCode = llVerificationCode;
    this.myItBoView = myItBoView;
    this.nsv = nsv;
    this.tvCountryCode = tvCountryCode;
    this.tvPassword = tvPassword;
  }

  @NonNull
  public static ActivityQuickResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with DataBindingUtil's default component, so a
    // component installed there also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuickResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuickResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityQuickResetPasswordBinding>inflateInternal(inflater, R.layout.activity_quick_reset_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuickResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickResetPasswordBinding>inflateInternal(inflater, R.layout.activity_quick_reset_password, null, false, component);
  }

  @Deprecated
  public static ActivityQuickResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickResetPasswordBinding)bind(component, view, R.layout.activity_quick_reset_password);
  }
}
