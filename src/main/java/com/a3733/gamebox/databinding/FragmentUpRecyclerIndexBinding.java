/*
 * Gives typed access to the fragment_up_recycler_index layout: one ConstraintLayout and two
 * ImageViews, each in a final field. The public factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads inflate
 * R.layout.fragment_up_recycler_index through inflateInternal or bind an existing tree. They
 * return the concrete binding the library registers for that layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class FragmentUpRecyclerIndexBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final ImageView ivFloatIcon;

  /**
   * The concrete binding passes the views in this order. The two ImageView parameters could be
   * swapped without a compile error, which would wire ivFloatClose and ivFloatIcon to each other's
   * views.
   */
  public FragmentUpRecyclerIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFloat, ImageView ivFloatClose, ImageView ivFloatIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFloat = clFloat;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatIcon = ivFloatIcon;
  }

  @NonNull
  public static FragmentUpRecyclerIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpRecyclerIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpRecyclerIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpRecyclerIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the view
    // is not added.
    return ViewDataBinding.<FragmentUpRecyclerIndexBinding>inflateInternal(inflater, R.layout.fragment_up_recycler_index, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpRecyclerIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach.
    return ViewDataBinding.<FragmentUpRecyclerIndexBinding>inflateInternal(inflater, R.layout.fragment_up_recycler_index, null, false, component);
  }

  @Deprecated
  public static FragmentUpRecyclerIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from fragment_up_recycler_index, because bind looks
    // up the binding by that layout id.
    return (FragmentUpRecyclerIndexBinding)bind(component, view, R.layout.fragment_up_recycler_index);
  }
}
