/*
 * Binds the dialog_up_comment_filter layout and exposes two RecyclerViews, rvDevice and rvOrder,
 * and a TextView, tvConfirm. The fields are final and set once by the constructor from views that
 * the concrete subclass has already found. The short factory methods supply DataBindingUtil's
 * default component and hand off to the deprecated overloads. Those overloads inflate
 * R.layout.dialog_up_comment_filter or bind an existing view of it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class DialogUpCommentFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The parameter order rvDevice, rvOrder, tvConfirm must match the order of the casts in the
   * subclass's super call, or the wrong view would land in a field.
   */
  public DialogUpCommentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDevice, RecyclerView rvOrder, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
    this.rvOrder = rvOrder;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpCommentFilterBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout and fills the three fields from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpCommentFilterBinding>inflateInternal(inflater, R.layout.dialog_up_comment_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUpCommentFilterBinding>inflateInternal(inflater, R.layout.dialog_up_comment_filter, null, false, component);
  }

  @Deprecated
  public static DialogUpCommentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding to this type.
    return (DialogUpCommentFilterBinding)bind(component, view, R.layout.dialog_up_comment_filter);
  }
}
