/*
 * Declares the binding type for the toolbox item layout, which exposes an icon ImageView and a
 * name TextView. Callers inflate the layout or bind an existing root view. The short overloads
 * supply the default binding component and forward to the deprecated ones. Those hand the
 * item_toolbox resource id to the ViewDataBinding helpers, which create the concrete binding. The
 * constructor passes the root and the local field count up and keeps the two views it receives.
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

public abstract class ItemToolboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive already found by the subclass, and they are stored as given without checks.
   */
  public ItemToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a detached view tree, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an inflated item_toolbox layout.
   */
  public static ItemToolboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding is chosen from the item_toolbox resource id.
    return ViewDataBinding.<ItemToolboxBinding>inflateInternal(inflater, R.layout.item_toolbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolboxBinding>inflateInternal(inflater, R.layout.item_toolbox, null, false, component);
  }

  @Deprecated
  public static ItemToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's result to this type, so the view must belong to item_toolbox.
    return (ItemToolboxBinding)bind(component, view, R.layout.item_toolbox);
  }
}
