/*
 * Declares the binding type for the toolbox list item layout, which holds a RecyclerView and a
 * title TextView. Callers inflate item_toolbox_list or bind an existing root of it. The short
 * overloads fetch the default binding component and delegate to the deprecated overloads, which
 * pass the layout resource id to the ViewDataBinding helpers. The constructor sends the root and
 * the local field count to the superclass and stores the two views. Filling the list is left to
 * whoever owns the binding.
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

public abstract class ItemToolboxListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views come from the subclass's slot array and are kept as given.
   */
  public ItemToolboxListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemToolboxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated tree has no parent and is not attached.
   */
  @NonNull
  public static ItemToolboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a root view inflated from item_toolbox_list.
   */
  public static ItemToolboxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolboxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new tree to the parent in the same call.
    return ViewDataBinding.<ItemToolboxListBinding>inflateInternal(inflater, R.layout.item_toolbox_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemToolboxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolboxListBinding>inflateInternal(inflater, R.layout.item_toolbox_list, null, false, component);
  }

  /**
   * Looks up or builds the binding by the layout id and casts it to this type.
   */
  @Deprecated
  public static ItemToolboxListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolboxListBinding)bind(component, view, R.layout.item_toolbox_list);
  }
}
