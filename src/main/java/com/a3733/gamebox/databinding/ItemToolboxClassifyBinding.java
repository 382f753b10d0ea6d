/*
 * Declares the binding type for the toolbox category item layout, which exposes a single name
 * TextView. An instance comes from inflating item_toolbox_classify or from binding an existing
 * root of that layout. The short overloads add the default binding component and forward to the
 * deprecated overloads. Those call the ViewDataBinding helpers with the layout resource id. The
 * constructor forwards the root and the local field count and keeps the text view it is handed.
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

public abstract class ItemToolboxClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The text view comes from the subclass's mapped slots and is stored without checks.
   */
  public ItemToolboxClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemToolboxClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static ItemToolboxClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of item_toolbox_classify.
   */
  public static ItemToolboxClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolboxClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to the given parent.
    return ViewDataBinding.<ItemToolboxClassifyBinding>inflateInternal(inflater, R.layout.item_toolbox_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemToolboxClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemToolboxClassifyBinding>inflateInternal(inflater, R.layout.item_toolbox_classify, null, false, component);
  }

  @Deprecated
  public static ItemToolboxClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper builds or finds the binding for the layout id, and the cast narrows it to this
    // type.
    return (ItemToolboxClassifyBinding)bind(component, view, R.layout.item_toolbox_classify);
  }
}
