/*
 * Wraps the dialog_new_common layout with typed fields for its cancel, message, confirm and title
 * text views and supplies static factories to inflate or bind it. The short overloads fetch the
 * default component and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The concrete subclass finds the four views and passes them into the
 * constructor.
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

public abstract class DialogNewCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the four text views; the order must match the casts of slots 1 to 4 in the
   * subclass.
   */
  public DialogNewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvMsg, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the view comes back detached and its root layout
    // parameters are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binding succeeds only for a view inflated from this layout; the library rejects others.
   */
  public static DialogNewCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewCommonBinding>inflateInternal(inflater, R.layout.dialog_new_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewCommonBinding>inflateInternal(inflater, R.layout.dialog_new_common, null, false, component);
  }

  @Deprecated
  public static DialogNewCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewCommonBinding)bind(component, view, R.layout.dialog_new_common);
  }
}
