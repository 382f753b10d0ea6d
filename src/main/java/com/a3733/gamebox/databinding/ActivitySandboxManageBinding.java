/*
 * Gives typed handles to the views of the activity_sandbox_manage layout: a LinearLayout named
 * llBottom and three TextViews, each held in a final field that the constructor sets once. The
 * static inflate and bind methods turn a LayoutInflater or an already inflated View into an
 * instance. Each short overload adds the default DataBindingComponent and falls through to a
 * Deprecated overload, which passes R.layout.activity_sandbox_manage to ViewDataBinding so that
 * the subclass registered for that layout is built.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

/**
 * Callers hold this abstract type, and the subclass that fills the fields is chosen inside
 * ViewDataBinding by layout id.
 */
public abstract class ActivitySandboxManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvDeleteApp;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * The four views arrive already found in the inflated tree, so each field points at one view for
   * the life of the binding.
   */
  public ActivitySandboxManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, TextView tvClearData, TextView tvDeleteApp, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvClearData = tvClearData;
    this.tvDeleteApp = tvDeleteApp;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivitySandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new view is added to root; otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySandboxManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySandboxManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so this is the one place that ties the class to its layout
    // resource.
    return ViewDataBinding.<ActivitySandboxManageBinding>inflateInternal(inflater, R.layout.activity_sandbox_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySandboxManageBinding>inflateInternal(inflater, R.layout.activity_sandbox_manage, null, false, component);
  }

  @Deprecated
  public static ActivitySandboxManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySandboxManageBinding)bind(component, view, R.layout.activity_sandbox_manage);
  }
}
