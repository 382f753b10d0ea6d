/*
 * Gives typed access to the item_up_new_game_list layout: an ImageView icon, a LinearLayout llTop
 * and three TextViews, tvName, tvTitle and tvTitle2. The static inflate overloads build the view
 * tree, and the bind overloads wrap one inflated elsewhere. The non-deprecated forms supply
 * DataBindingUtil's default component and pass the call to the deprecated forms, which hand the
 * layout resource to ViewDataBinding. All five view fields are final and are set once by the
 * subclass constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemUpNewGameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The argument order must match the subclass, which passes array slots 1 to 5 in the same order
   * as these parameters.
   */
  public ItemUpNewGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llTop, TextView tvName, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llTop = llTop;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ItemUpNewGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpNewGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpNewGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpNewGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpNewGameListBinding>inflateInternal(inflater, R.layout.item_up_new_game_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpNewGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpNewGameListBinding>inflateInternal(inflater, R.layout.item_up_new_game_list, null, false, component);
  }

  @Deprecated
  public static ItemUpNewGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects which binding class DataBindingUtil creates for
    // the view.
    return (ItemUpNewGameListBinding)bind(component, view, R.layout.item_up_new_game_list);
  }
}
