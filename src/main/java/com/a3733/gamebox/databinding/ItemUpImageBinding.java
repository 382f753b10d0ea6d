/*
 * Declares the binding type for the item_up_image layout and holds an ImageView named image and a
 * TextView tvTitle that callers fill in for each item. The static inflate overloads create a new
 * view tree from the layout, and the bind overloads adopt one already inflated. Overloads without
 * a component obtain DataBindingUtil's default component before forwarding to the deprecated
 * overloads that pass the layout id.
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

public abstract class ItemUpImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  public ItemUpImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // Both views are final, so they stay fixed for the life of the binding; the subclass reads
    // them from slots 1 and 2.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpImageBinding>inflateInternal(inflater, R.layout.item_up_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpImageBinding>inflateInternal(inflater, R.layout.item_up_image, null, false, component);
  }

  @Deprecated
  public static ItemUpImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpImageBinding)bind(component, view, R.layout.item_up_image);
  }
}
