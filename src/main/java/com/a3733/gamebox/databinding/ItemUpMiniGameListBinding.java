/*
 * Gives typed access to the item_up_mini_game_list layout: a ConstraintLayout content area, an
 * ImageView icon and a TextView name. Callers build the layout with the static inflate overloads
 * or wrap an already inflated view with bind. The short overloads supply DataBindingUtil's default
 * component and pass the call to the deprecated overloads, which name the layout resource for
 * ViewDataBinding. The three fields are final and are assigned once, from views the subclass
 * resolves.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemUpMiniGameListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  public ItemUpMiniGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUpMiniGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpMiniGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpMiniGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpMiniGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets LayoutInflater apply that parent's layout parameters to the root;
    // attachToRoot decides whether the root is also added to the parent.
    return ViewDataBinding.<ItemUpMiniGameListBinding>inflateInternal(inflater, R.layout.item_up_mini_game_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpMiniGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpMiniGameListBinding>inflateInternal(inflater, R.layout.item_up_mini_game_list, null, false, component);
  }

  @Deprecated
  public static ItemUpMiniGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpMiniGameListBinding)bind(component, view, R.layout.item_up_mini_game_list);
  }
}
