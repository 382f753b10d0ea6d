/*
 * Declares the view handles for the dialog_bind_mobile layout: two EditText fields, several
 * TextViews, a GetCodeButton, an ImageView and a LinearLayout. The concrete subclass passes each
 * view in through the constructor, which stores it in a final field. Static inflate and bind
 * helpers produce the concrete binding, and the shorter overloads supply DataBindingUtil's default
 * component before delegating.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class DialogBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeletePhone;

  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCountryArea;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * The parameter order must match the casts in the subclass constructor. Each argument comes from
   * one slot of the mapped view array, and all nine are stored once and never reassigned.
   */
  public DialogBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeletePhone, GetCodeButton btnGetCode, TextView cancelTv, EditText edtCode, EditText edtPhone, TextView ensureTv, ImageView ivClose, LinearLayout llCountryArea, TextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePhone = btnDeletePhone;
    this.btnGetCode = btnGetCode;
    this.cancelTv = cancelTv;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.ensureTv = ensureTv;
    this.ivClose = ivClose;
    this.llCountryArea = llCountryArea;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.dialog_bind_mobile and returns the binding registered for that
    // layout, cast to this type.
    return ViewDataBinding.<DialogBindMobileBinding>inflateInternal(inflater, R.layout.dialog_bind_mobile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBindMobileBinding>inflateInternal(inflater, R.layout.dialog_bind_mobile, null, false, component);
  }

  @Deprecated
  public static DialogBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindMobileBinding)bind(component, view, R.layout.dialog_bind_mobile);
  }
}
