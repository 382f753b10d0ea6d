/*
 * Gives typed access to three TextViews of the dialog_confirm_new layout, btnCancel, btnConfirm
 * and tvContent, and holds no data variables. Callers start from the static inflate or bind
 * methods; the short forms add the library's default component and hand on to the deprecated
 * forms, which pass R.layout.dialog_confirm_new to the data binding library so it returns the
 * matching subclass.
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

public abstract class DialogConfirmNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * All three views are TextViews, so the compiler cannot catch a swapped argument; the order must
   * follow slots 1 to 3 in the subclass.
   */
  public DialogConfirmNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogConfirmNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<DialogConfirmNewBinding>inflateInternal(inflater, R.layout.dialog_confirm_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmNewBinding>inflateInternal(inflater, R.layout.dialog_confirm_new, null, false, component);
  }

  @Deprecated
  public static DialogConfirmNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmNewBinding)bind(component, view, R.layout.dialog_confirm_new);
  }
}
