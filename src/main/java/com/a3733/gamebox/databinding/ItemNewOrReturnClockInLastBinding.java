/*
 * Base binding that holds three TextViews and an ImageView from one item layout in final fields.
 * Static methods either inflate that layout or bind a view already made from it. The overloads
 * without a component look up DataBindingUtil's default component and pass it to the deprecated
 * overloads, which give this layout's id to ViewDataBinding.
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

public abstract class ItemNewOrReturnClockInLastBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView signLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order follows the slot order 1 to 4 used by the subclass. The three TextView
   * parameters share a type, so swapping two compiles but crosses the fields.
   */
  public ItemNewOrReturnClockInLastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indexTv, ImageView ivIcon, TextView signLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTv = indexTv;
    this.ivIcon = ivIcon;
    this.signLabel = signLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewOrReturnClockInLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the variant that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturnClockInLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. Attaching the root is up to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturnClockInLastBinding bind(@NonNull View view) {
    // Binds an existing view and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnClockInLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the layout id is fixed. The other arguments are passed along as given.
    return ViewDataBinding.<ItemNewOrReturnClockInLastBinding>inflateInternal(inflater, R.layout.item_new_or_return_clock_in_last, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnClockInLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and does not attach.
    return ViewDataBinding.<ItemNewOrReturnClockInLastBinding>inflateInternal(inflater, R.layout.item_new_or_return_clock_in_last, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturnClockInLastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout.
    return (ItemNewOrReturnClockInLastBinding)bind(component, view, R.layout.item_new_or_return_clock_in_last);
  }
}
