/*
 * Declares the binding for a screen with one text input, etInput, inside a FrameLayout field named
 * page, with static inflate and bind helpers for R.layout.activity_sandbox_input. Two concrete
 * subclasses in this package extend it and fill both fields the same way, so callers work with
 * this abstract type rather than a specific subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivitySandboxInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  /**
   * page is the layout's root view itself, since both subclasses take it from slot 0.
   */
  @NonNull
  public final FrameLayout page;

  public ActivitySandboxInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, FrameLayout page) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.page = page;
  }

  @NonNull
  public static ActivitySandboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySandboxInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned without being added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySandboxInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySandboxInputBinding>inflateInternal(inflater, R.layout.activity_sandbox_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySandboxInputBinding>inflateInternal(inflater, R.layout.activity_sandbox_input, null, false, component);
  }

  @Deprecated
  public static ActivitySandboxInputBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view and the activity_sandbox_input layout id, and the
    // result is cast to this abstract type.
    return (ActivitySandboxInputBinding)bind(component, view, R.layout.activity_sandbox_input);
  }
}
