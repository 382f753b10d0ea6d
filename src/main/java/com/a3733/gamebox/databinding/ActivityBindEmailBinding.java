/*
 * Typed view holder for the activity_bind_email layout, exposing nine views with ids as final
 * fields. The constructor sets each field once, in the order the concrete subclass maps them. The
 * static inflate and bind overloads fill in the default binding component when none is given. They
 * then hand the layout id to ViewDataBinding, which inflates or binds the tree and returns the
 * typed instance.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.MyItBoView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMyitbo;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final MyItBoView miv;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must come in this order; the concrete subclass passes them from fixed slots 1 to 9
   * of its bindings array.
   */
  public ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, GetCodeButton btnGetCode, EditText etCode, EditText etEmail, EditText etMyitbo, LinearLayout llVerificationCode, MyItBoView miv, TextView tvForget, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etMyitbo = etMyitbo;
    this.llVerificationCode = llVerificationCode;
    this.miv = miv;
    this.tvForget = tvForget;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type for this layout id.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
