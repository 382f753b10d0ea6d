/*
 * Exposes the two child views of dialog_clock_in_rule, an ImageView and a TextView, as final
 * fields set by the constructor. Static inflate and bind helpers return the concrete binding for
 * that layout. Overloads without a component fill in DataBindingUtil's default before delegating.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogClockInRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass supplies ivClose from slot 1 and tvContent from slot 2 of its mapped array, in
   * this parameter order.
   */
  public DialogClockInRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogClockInRuleBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating one; the view must come from
    // dialog_clock_in_rule.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClockInRuleBinding>inflateInternal(inflater, R.layout.dialog_clock_in_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and a false attach flag, the caller decides where the root is placed.
    return ViewDataBinding.<DialogClockInRuleBinding>inflateInternal(inflater, R.layout.dialog_clock_in_rule, null, false, component);
  }

  @Deprecated
  public static DialogClockInRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogClockInRuleBinding)bind(component, view, R.layout.dialog_clock_in_rule);
  }
}
