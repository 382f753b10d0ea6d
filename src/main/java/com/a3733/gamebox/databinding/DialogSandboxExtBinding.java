/*
 * Typed access to the dialog_sandbox_ext layout, exposing btnCancel, btnCommit and tvMsg as
 * TextViews. The constructor only stores the three views it is handed. The static inflate and bind
 * overloads fill in DataBindingUtil's default component, pass the layout id to ViewDataBinding and
 * cast the result to this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogSandboxExtBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvMsg;

  /**
   * The three views come in already resolved, in the order btnCancel, btnCommit, tvMsg, and are
   * kept for direct field access.
   */
  public DialogSandboxExtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnCommit, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogSandboxExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot chooses whether root becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSandboxExtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSandboxExtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSandboxExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSandboxExtBinding>inflateInternal(inflater, R.layout.dialog_sandbox_ext, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSandboxExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSandboxExtBinding>inflateInternal(inflater, R.layout.dialog_sandbox_ext, null, false, component);
  }

  @Deprecated
  public static DialogSandboxExtBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the helper's binding for this layout id, cast to this type.
    return (DialogSandboxExtBinding)bind(component, view, R.layout.dialog_sandbox_ext);
  }
}
