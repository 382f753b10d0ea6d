/*
 * Exposes the nineteen id'd views of the activity_hw_login layout as final fields and adds typed
 * inflate and bind helpers. The fields are five TextViews, one GetCodeButton, two CheckBoxes, four
 * EditTexts, two ImageViews and five LinearLayouts. A subclass finds these views in the inflated
 * tree and passes them in, and this constructor stores each one in the field of the same name. The
 * public helpers add DataBindingUtil's default component and forward to deprecated overloads,
 * which pass R.layout.activity_hw_login to the library's shared inflate and bind code.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public abstract class ActivityHwLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnForgotPassword;

  /**
   * Typed as the project's GetCodeButton rather than a platform widget, so callers get that
   * class's own methods without casting.
   */
  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CheckBox cbSavePassword;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLoginAbout;

  @NonNull
  public final LinearLayout llPassWordAgain;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is the contract with the subclass, which passes bindings[1] through
   * bindings[19] in exactly this order. Adding or reordering a parameter needs the same change in
   * that cast list.
   */
  public ActivityHwLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnForgotPassword, GetCodeButton btnGetCode, TextView btnLogin, CheckBox cbCheck, CheckBox cbSavePassword, EditText etAccount, EditText etCode, EditText etPassword, EditText etPasswordAgain, ImageView ivAccount, ImageView ivBack, LinearLayout llAccount, LinearLayout llContent, LinearLayout llLoginAbout, LinearLayout llPassWordAgain, LinearLayout llVerificationCode, TextView tvChangeMode, TextView tvSmsLogin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbCheck = cbCheck;
    this.cbSavePassword = cbSavePassword;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.llContent = llContent;
    this.llLoginAbout = llLoginAbout;
    this.llPassWordAgain = llPassWordAgain;
    this.llVerificationCode = llVerificationCode;
    this.tvChangeMode = tvChangeMode;
    this.tvSmsLogin = tvSmsLogin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHwLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHwLoginBinding>inflateInternal(inflater, R.layout.activity_hw_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root element's layout parameters are not
    // resolved and the caller attaches the view.
    return ViewDataBinding.<ActivityHwLoginBinding>inflateInternal(inflater, R.layout.activity_hw_login, null, false, component);
  }

  @Deprecated
  public static ActivityHwLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_hw_login; the layout id tells the library which
    // binding to build.
    return (ActivityHwLoginBinding)bind(component, view, R.layout.activity_hw_login);
  }
}
