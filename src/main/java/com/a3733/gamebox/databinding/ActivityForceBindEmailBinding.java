/*
 * Typed view holder for the activity_force_bind_email layout, with eight views with ids held in
 * final fields assigned once by the constructor. Overloads without a component argument fill in
 * the default binding component. The component overloads give the layout id to ViewDataBinding,
 * which inflates or binds the tree and returns this type.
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
import com.a3733.gamebox.widget.GetCodeButton;

public abstract class ActivityForceBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight views arrive in the order of slots 1 to 8 of the subclass's bindings array; reordering
   * parameters here means changing those casts too.
   */
  public ActivityForceBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, GetCodeButton btnGetCode, EditText etCode, EditText etEmail, EditText etPassword, EditText etPasswordAgain, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForceBindEmailBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForceBindEmailBinding>inflateInternal(inflater, R.layout.activity_force_bind_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForceBindEmailBinding>inflateInternal(inflater, R.layout.activity_force_bind_email, null, false, component);
  }

  @Deprecated
  public static ActivityForceBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityForceBindEmailBinding)bind(component, view, R.layout.activity_force_bind_email);
  }
}
