/*
 * Declares the handles of a list-item layout that contains a content container, a RecyclerView
 * named rv and two included layouts. The included parts are exposed as their own binding objects,
 * includeBottom and includeTop, not as plain views, so callers reach their inner views through
 * those bindings. The static inflate and bind methods fill in DataBindingUtil's default component
 * when none is given. They then reach ViewDataBinding with R.layout.item_up_welfare_center_list,
 * which builds the concrete subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemUpWelfareCenterListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is a binding, not a view. Its root view lies inside this layout's tree, and its own
   * fields give access to the included views.
   */
  @NonNull
  public final IncludeWelfareCenterIndexItemBottomBinding includeBottom;

  @NonNull
  public final IncludeWelfareCenterIndexItemTopBinding includeTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes in the two include bindings it built itself. They are stored as-is, so
   * this binding and the include bindings share the same view objects.
   */
  public ItemUpWelfareCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, IncludeWelfareCenterIndexItemBottomBinding includeBottom, IncludeWelfareCenterIndexItemTopBinding includeTop, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.rv = rv;
  }

  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenterListBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) below. The view should be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The included layouts are inflated as part of this layout. Their bindings are created along
    // with this one.
    return ViewDataBinding.<ItemUpWelfareCenterListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemUpWelfareCenterListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_list, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view. The cast expects this class.
    return (ItemUpWelfareCenterListBinding)bind(component, view, R.layout.item_up_welfare_center_list);
  }
}
