/*
 * Typed access to the dialog_open_account_more layout, with two TextView fields, tvCancel and
 * tvRule. The constructor takes those views ready-made and stores them. The static inflate and
 * bind overloads supply DataBindingUtil's default component where it is missing, pass the layout
 * id to ViewDataBinding and cast the result.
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

public abstract class DialogOpenAccountMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRule;

  /**
   * The two views arrive already resolved from the layout; this class only keeps them so callers
   * can read them as fields.
   */
  public DialogOpenAccountMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRule = tvRule;
  }

  @NonNull
  public static DialogOpenAccountMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenAccountMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOpenAccountMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenAccountMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenAccountMoreBinding>inflateInternal(inflater, R.layout.dialog_open_account_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOpenAccountMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogOpenAccountMoreBinding>inflateInternal(inflater, R.layout.dialog_open_account_more, null, false, component);
  }

  @Deprecated
  public static DialogOpenAccountMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the helper's binding for this layout id, cast to this type.
    return (DialogOpenAccountMoreBinding)bind(component, view, R.layout.dialog_open_account_more);
  }
}
