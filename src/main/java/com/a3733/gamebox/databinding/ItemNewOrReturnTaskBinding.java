/*
 * Base binding for a layout with three TextViews exposed as final fields. Static methods inflate
 * the layout or attach to a view already built from it. The overloads without a component look up
 * DataBindingUtil's default component and delegate to the deprecated overloads, which supply this
 * layout's id to ViewDataBinding.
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

public abstract class ItemNewOrReturnTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes slots 1 to 3 in this order. All three parameters are TextViews, so a
   * reordering would compile but point the fields at the wrong views.
   */
  public ItemNewOrReturnTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtn, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewOrReturnTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturnTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. The caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturnTaskBinding bind(@NonNull View view) {
    // Wraps an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to inflateInternal along with the given root and attachToRoot.
    return ViewDataBinding.<ItemNewOrReturnTaskBinding>inflateInternal(inflater, R.layout.item_new_or_return_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and does not attach.
    return ViewDataBinding.<ItemNewOrReturnTaskBinding>inflateInternal(inflater, R.layout.item_new_or_return_task, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturnTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from this layout.
    return (ItemNewOrReturnTaskBinding)bind(component, view, R.layout.item_new_or_return_task);
  }
}
