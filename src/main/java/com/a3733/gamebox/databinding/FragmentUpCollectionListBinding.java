/*
 * Exposes the one identified view of the fragment_up_collection_list layout, the ImageView ivAdd,
 * and offers static methods that inflate that layout or bind a copy already inflated. Every path
 * goes through ViewDataBinding, which builds the concrete subclass and passes the view it found
 * into the constructor.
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

public abstract class FragmentUpCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  /**
   * Stores the ImageView found by the subclass once the superclass has recorded the root and the
   * component.
   */
  public FragmentUpCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
  }

  /**
   * Uses the default component; when attachToRoot is true the new tree is added to root.
   */
  @NonNull
  public static FragmentUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the root view.
   */
  @NonNull
  public static FragmentUpCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_up_collection_list, because the lookup is keyed by that
   * layout id.
   */
  public static FragmentUpCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, keyed by the layout resource id, with component passed through
   * as given.
   */
  @Deprecated
  @NonNull
  public static FragmentUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpCollectionListBinding>inflateInternal(inflater, R.layout.fragment_up_collection_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpCollectionListBinding>inflateInternal(inflater, R.layout.fragment_up_collection_list, null, false, component);
  }

  @Deprecated
  public static FragmentUpCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpCollectionListBinding)bind(component, view, R.layout.fragment_up_collection_list);
  }
}
