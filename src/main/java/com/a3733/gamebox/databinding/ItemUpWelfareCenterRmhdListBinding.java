/*
 * Gives callers typed access to the image and title views of the item_up_welfare_center_rmhd_list
 * layout. The short inflate and bind overloads fetch the default binding component and forward to
 * the deprecated overloads that take a component. Those overloads inflate or bind through
 * ViewDataBinding against this layout id, and the concrete subclass instance comes back from
 * there.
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

public abstract class ItemUpWelfareCenterRmhdListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already found and cast; _localFieldCount is how many
   * observable fields the binding tracks.
   */
  public ItemUpWelfareCenterRmhdListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpWelfareCenterRmhdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpWelfareCenterRmhdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenterRmhdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterRmhdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; either way, root supplies the
    // layout params for the row.
    return ViewDataBinding.<ItemUpWelfareCenterRmhdListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_rmhd_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenterRmhdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back unattached and the XML layout params
    // of its root are not applied.
    return ViewDataBinding.<ItemUpWelfareCenterRmhdListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_rmhd_list, null, false, component);
  }

  @Deprecated
  public static ItemUpWelfareCenterRmhdListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this type; the component is passed through
    // untyped.
    return (ItemUpWelfareCenterRmhdListBinding)bind(component, view, R.layout.item_up_welfare_center_rmhd_list);
  }
}
