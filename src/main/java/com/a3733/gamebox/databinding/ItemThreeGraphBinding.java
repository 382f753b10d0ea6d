/*
 * Declares the binding type for the three-image item layout and holds its three ImageView children
 * in final fields. A caller gets an instance either by inflating the layout or by binding an
 * existing root view. The short overloads fetch the default binding component and forward to the
 * deprecated overloads. Those pass the item_three_graph resource id to the ViewDataBinding
 * helpers, which build the concrete binding. The constructor only forwards the root and the local
 * field count to the superclass and stores the views it is given.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemThreeGraphBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Subclasses pass the views they found in the inflated tree, and no null check is made here.
   */
  public ItemThreeGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv1, ImageView iv2, ImageView iv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
  }

  @NonNull
  public static ItemThreeGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout parameters.
   */
  @NonNull
  public static ItemThreeGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_three_graph layout, and the result is cast to
   * this type.
   */
  public static ItemThreeGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreeGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_three_graph, optionally under a parent, and returns the binding built for the
    // new view tree.
    return ViewDataBinding.<ItemThreeGraphBinding>inflateInternal(inflater, R.layout.item_three_graph, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemThreeGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemThreeGraphBinding>inflateInternal(inflater, R.layout.item_three_graph, null, false, component);
  }

  /**
   * Looks up or builds the binding for the view by the item_three_graph resource id, then casts it
   * to this type.
   */
  @Deprecated
  public static ItemThreeGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThreeGraphBinding)bind(component, view, R.layout.item_three_graph);
  }
}
