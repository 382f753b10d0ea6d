/*
 * Gives typed access to the item_cloud_search_think layout and exposes its title TextView as a
 * field. Inflate and bind overloads without a component add DataBindingUtil's default and forward
 * to deprecated overloads that call ViewDataBinding with this layout id. The Impl subclass
 * supplies tvTitle to the constructor, taking it from the bindings array it gets from mapBindings.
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

public abstract class ItemCloudSearchThinkBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view whose id is tvTitle; the subclass reads it from slot
   * 1 of its bindings array.
   */
  @NonNull
  public final TextView tvTitle;

  public ItemCloudSearchThinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCloudSearchThinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudSearchThinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCloudSearchThinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudSearchThinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the new root to the parent; false only uses the parent for
    // layout parameters.
    return ViewDataBinding.<ItemCloudSearchThinkBinding>inflateInternal(inflater, R.layout.item_cloud_search_think, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCloudSearchThinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudSearchThinkBinding>inflateInternal(inflater, R.layout.item_cloud_search_think, null, false, component);
  }

  @Deprecated
  public static ItemCloudSearchThinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_cloud_search_think, since that layout id
    // picks the binding class.
    return (ItemCloudSearchThinkBinding)bind(component, view, R.layout.item_cloud_search_think);
  }
}
