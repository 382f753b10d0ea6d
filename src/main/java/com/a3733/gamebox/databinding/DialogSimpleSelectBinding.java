/*
 * Gives typed access to four views of the dialog_simple_select layout: cancel and confirm text
 * buttons, a WheelView and a title. The public inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass this layout's id to ViewDataBinding to build the concrete binding. Callers read the final
 * view fields and set any content on the views themselves.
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
import com.a3733.cwbgamebox.widget.WheelView;
import com.a3733.gamebox.R;

public abstract class DialogSimpleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the slot order the subclass casts from bindings[1] to bindings[4], with
   * the WheelView third to match slot 3.
   */
  public DialogSimpleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, WheelView mWheelView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.mWheelView = mWheelView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSimpleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_simple_select, and a null root with attachToRoot false gives a tree
    // with no parent.
    return ViewDataBinding.<DialogSimpleSelectBinding>inflateInternal(inflater, R.layout.dialog_simple_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleSelectBinding>inflateInternal(inflater, R.layout.dialog_simple_select, null, false, component);
  }

  @Deprecated
  public static DialogSimpleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_simple_select, since that id decides which
    // binding the library creates.
    return (DialogSimpleSelectBinding)bind(component, view, R.layout.dialog_simple_select);
  }
}
