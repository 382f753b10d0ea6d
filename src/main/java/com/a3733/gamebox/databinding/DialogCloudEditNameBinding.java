/*
 * Declares the binding for dialog_cloud_edit_name. It holds an EditText and a TextView passed in
 * by the subclass, plus a bindable Dialog variable that the layout can reference. The subclass
 * implements the abstract setDialog, while getDialog reads the protected field directly. Static
 * inflate and bind helpers return the concrete binding and supply DataBindingUtil's default
 * component when none is given.
 */
package com.a3733.gamebox.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogCloudEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected Dialog mDialog;

  public DialogCloudEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvSure = tvSure;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    // Returns null until setDialog is called.
    return mDialog;
  }

  @NonNull
  public static DialogCloudEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCloudEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding instance created for the inflated layout.
    return ViewDataBinding.<DialogCloudEditNameBinding>inflateInternal(inflater, R.layout.dialog_cloud_edit_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCloudEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudEditNameBinding>inflateInternal(inflater, R.layout.dialog_cloud_edit_name, null, false, component);
  }

  @Deprecated
  public static DialogCloudEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloudEditNameBinding)bind(component, view, R.layout.dialog_cloud_edit_name);
  }
}
