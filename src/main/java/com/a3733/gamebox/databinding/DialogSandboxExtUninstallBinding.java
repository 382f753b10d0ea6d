/*
 * Gives typed access to four views of the dialog_sandbox_ext_uninstall layout: two text buttons, a
 * check box and a message text. The public inflate and bind overloads add the default binding
 * component from DataBindingUtil and hand off to the deprecated overloads. Those overloads pass
 * this layout's id to the ViewDataBinding library, which builds the concrete binding. Callers read
 * the final view fields once a factory method returns, and nothing here sets values on the views.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogSandboxExtUninstallBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvMsg;

  /**
   * The four view arguments arrive in the order the subclass casts them out of its bindings array,
   * so that order and the order of these parameters must stay in step.
   */
  public DialogSandboxExtUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit, TextView btnStart, CheckBox checkBox, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnStart = btnStart;
    this.checkBox = checkBox;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogSandboxExtUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSandboxExtUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSandboxExtUninstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSandboxExtUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_sandbox_ext_uninstall with the usual LayoutInflater meaning of root
    // and attachToRoot, so a null root with false gives a detached view tree.
    return ViewDataBinding.<DialogSandboxExtUninstallBinding>inflateInternal(inflater, R.layout.dialog_sandbox_ext_uninstall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSandboxExtUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSandboxExtUninstallBinding>inflateInternal(inflater, R.layout.dialog_sandbox_ext_uninstall, null, false, component);
  }

  @Deprecated
  public static DialogSandboxExtUninstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view is the root of this same layout.
    return (DialogSandboxExtUninstallBinding)bind(component, view, R.layout.dialog_sandbox_ext_uninstall);
  }
}
