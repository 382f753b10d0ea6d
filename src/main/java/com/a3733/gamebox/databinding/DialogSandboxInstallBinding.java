/*
 * Gives typed access to three views of the dialog_sandbox_install layout: a FrameLayout container
 * and two text views. The public inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass this layout's id to
 * ViewDataBinding, which builds the concrete binding. Code using this class reads the final view
 * fields and sets no values through the binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogSandboxInstallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final TextView tvBackstage;

  @NonNull
  public final TextView tvMsg;

  /**
   * The FrameLayout and two TextViews are taken in the order the subclass casts bindings[1] to
   * bindings[3], and that order must match these parameters.
   */
  public DialogSandboxInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout expressAdContainer, TextView tvBackstage, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressAdContainer = expressAdContainer;
    this.tvBackstage = tvBackstage;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogSandboxInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSandboxInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSandboxInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSandboxInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_sandbox_install; passing a non-null root with attachToRoot true
    // adds the new tree to that parent.
    return ViewDataBinding.<DialogSandboxInstallBinding>inflateInternal(inflater, R.layout.dialog_sandbox_install, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSandboxInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSandboxInstallBinding>inflateInternal(inflater, R.layout.dialog_sandbox_install, null, false, component);
  }

  @Deprecated
  public static DialogSandboxInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of dialog_sandbox_install, since that layout id
    // decides which binding the library returns.
    return (DialogSandboxInstallBinding)bind(component, view, R.layout.dialog_sandbox_install);
  }
}
