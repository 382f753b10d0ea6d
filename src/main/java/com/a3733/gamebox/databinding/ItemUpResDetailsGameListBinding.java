/*
 * Binds the item_up_res_details_game_list layout. It keeps direct references to its icon, the view
 * named line and four text views for date, name, size and version, so callers can fill them
 * without findViewById. The public inflate and bind overloads add DataBindingUtil's default
 * component and defer to the deprecated overloads. Those pass the layout id to ViewDataBinding to
 * build the concrete binding.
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

public abstract class ItemUpResDetailsGameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the child views in declaration order. The concrete subclass passes them from its mapped
   * bindings array, so the argument order must match that array.
   */
  public ItemUpResDetailsGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, View line, TextView tvDate, TextView tvName, TextView tvSize, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  /**
   * With a non-null root and attachToRoot false, root still supplies layout params while the view
   * stays detached.
   */
  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpResDetailsGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResDetailsGameListBinding>inflateInternal(inflater, R.layout.item_up_res_details_game_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the view is not
   * attached.
   */
  @Deprecated
  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResDetailsGameListBinding>inflateInternal(inflater, R.layout.item_up_res_details_game_list, null, false, component);
  }

  /**
   * Resolves through the base class using this layout id; the result is cast to this type.
   */
  @Deprecated
  public static ItemUpResDetailsGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpResDetailsGameListBinding)bind(component, view, R.layout.item_up_res_details_game_list);
  }
}
