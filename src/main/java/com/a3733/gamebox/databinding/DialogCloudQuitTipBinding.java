/*
 * Gives typed access to the single text view of the dialog_cloud_quit_tip layout and keeps one
 * data variable, mDialog, for it. Callers start from the static inflate or bind methods. The short
 * forms fill in the library's default component and hand on to the deprecated forms, which pass
 * R.layout.dialog_cloud_quit_tip to the data binding library so it returns the concrete subclass
 * for that layout. The subclass supplies tvTip through the constructor and decides how setDialog
 * stores the variable.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogCloudQuitTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  /**
   * Declared as Object, so any value fits; getDialog returns what setDialog last stored, or null
   * before the first call.
   */
  @Bindable
  protected Object mDialog;

  public DialogCloudQuitTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  public abstract void setDialog(@Nullable Object dialog);

  @Nullable
  public Object getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCloudQuitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudQuitTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCloudQuitTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudQuitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudQuitTipBinding>inflateInternal(inflater, R.layout.dialog_cloud_quit_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCloudQuitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudQuitTipBinding>inflateInternal(inflater, R.layout.dialog_cloud_quit_tip, null, false, component);
  }

  @Deprecated
  public static DialogCloudQuitTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloudQuitTipBinding)bind(component, view, R.layout.dialog_cloud_quit_tip);
  }
}
