/*
 * Binds the dialog_new_or_return_648_game layout without exposing any child view, because its
 * abstract class declares no view fields and the constructor only forwards to ViewDataBinding.
 * Callers reach the inflated views through the binding's root. The non-deprecated inflate and bind
 * overloads fetch the default component and delegate to deprecated ones, which pass the layout id
 * to ViewDataBinding for inflating or binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogNewOrReturn648GameBinding extends ViewDataBinding {
  /**
   * No views are passed in, so the binding keeps only the root and the local field count.
   */
  public DialogNewOrReturn648GameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewOrReturn648GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the inflater returns a detached view and ignores
    // its root layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewOrReturn648GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from this layout; other views are refused by the library.
   */
  public static DialogNewOrReturn648GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewOrReturn648GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewOrReturn648GameBinding>inflateInternal(inflater, R.layout.dialog_new_or_return_648_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewOrReturn648GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewOrReturn648GameBinding>inflateInternal(inflater, R.layout.dialog_new_or_return_648_game, null, false, component);
  }

  @Deprecated
  public static DialogNewOrReturn648GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is the one this binding class belongs to.
    return (DialogNewOrReturn648GameBinding)bind(component, view, R.layout.dialog_new_or_return_648_game);
  }
}
