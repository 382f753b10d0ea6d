/*
 * Holds direct references to the views of the item_up_collection_list layout, three ImageViews and
 * four TextViews, which the constructor sets once and nothing changes afterwards. The static
 * methods are how callers get an instance: the inflate overloads build a new view tree from that
 * layout, and the bind overloads attach to a tree that already exists. The short overloads only
 * add DataBindingUtil's default component and forward to the deprecated ones. Those pass the
 * layout id to the ViewDataBinding helpers that build the concrete binding.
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

public abstract class ItemUpCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUp;

  public ItemUpCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, TextView tvCollect, TextView tvHot, TextView tvName, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.tvCollect = tvCollect;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvUp = tvUp;
  }

  @NonNull
  public static ItemUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the new root is inflated unattached and without parent-supplied layout
    // parameters, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCollectionListBinding>inflateInternal(inflater, R.layout.item_up_collection_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCollectionListBinding>inflateInternal(inflater, R.layout.item_up_collection_list, null, false, component);
  }

  @Deprecated
  public static ItemUpCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (ItemUpCollectionListBinding)bind(component, view, R.layout.item_up_collection_list);
  }
}
