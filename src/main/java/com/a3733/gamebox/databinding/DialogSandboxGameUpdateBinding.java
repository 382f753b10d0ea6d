/*
 * Gives typed access to four views of the dialog_sandbox_game_update layout: a close image, a
 * check box and two text views. The public inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads name this layout's
 * id to ViewDataBinding, which creates the matching concrete binding. Callers use the public final
 * view fields after a factory method returns.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogSandboxGameUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The ImageView, CheckBox and two TextView arguments are stored in the same order the subclass
   * casts bindings[1] through bindings[4], so reordering one side breaks the other.
   */
  public DialogSandboxGameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, CheckBox mCheckBox, TextView tvStart, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mCheckBox = mCheckBox;
    this.tvStart = tvStart;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static DialogSandboxGameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSandboxGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSandboxGameUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSandboxGameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false, as the two-argument overload below passes, yields a
    // view tree not yet attached to any parent.
    return ViewDataBinding.<DialogSandboxGameUpdateBinding>inflateInternal(inflater, R.layout.dialog_sandbox_game_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSandboxGameUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSandboxGameUpdateBinding>inflateInternal(inflater, R.layout.dialog_sandbox_game_update, null, false, component);
  }

  @Deprecated
  public static DialogSandboxGameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, so the cast holds only when the view
    // is the root of dialog_sandbox_game_update.
    return (DialogSandboxGameUpdateBinding)bind(component, view, R.layout.dialog_sandbox_game_update);
  }
}
