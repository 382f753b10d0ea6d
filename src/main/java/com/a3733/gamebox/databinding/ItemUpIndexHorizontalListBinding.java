/*
 * Gives typed access to the views of the item_up_index_horizontal_list layout. It exposes two of
 * them: an included top section, wrapped as its own LayoutUpIndexTopBinding, and a RecyclerView.
 * Callers either build the layout with the static inflate overloads or wrap a view inflated
 * elsewhere with bind. The short overloads fill in the default binding component and pass the call
 * to the deprecated overloads, which hand the layout id to ViewDataBinding. The concrete subclass
 * fills both final fields from the view tree, so they are set once at construction and never
 * replaced.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemUpIndexHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUpIndexTopBinding layoutTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public ItemUpIndexHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutUpIndexTopBinding layoutTop, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.rv = rv;
  }

  @NonNull
  public static ItemUpIndexHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpIndexHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpIndexHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpIndexHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpIndexHorizontalListBinding>inflateInternal(inflater, R.layout.item_up_index_horizontal_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpIndexHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpIndexHorizontalListBinding>inflateInternal(inflater, R.layout.item_up_index_horizontal_list, null, false, component);
  }

  @Deprecated
  public static ItemUpIndexHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpIndexHorizontalListBinding)bind(component, view, R.layout.item_up_index_horizontal_list);
  }
}
