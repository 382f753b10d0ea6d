/*
 * Binds the item_up_res_game_list layout and holds direct references to its two images, the llUser
 * container and three text views. Adapter code can then fill a row without view lookups. The
 * inflate and bind overloads without a component add DataBindingUtil's default one and delegate to
 * the deprecated variants. Those pass this layout id to ViewDataBinding so the matching concrete
 * binding is created.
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

public abstract class ItemUpResGameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as LinearLayout; the subclass cast fails unless the layout declares this id on a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVersion;

  /**
   * The argument order matches bindings slots 1 to 6 in the subclass. Swapping two same-typed
   * views would still compile but would wire the wrong widgets.
   */
  public ItemUpResGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivIcon, LinearLayout llUser, TextView tvName, TextView tvUp, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.llUser = llUser;
    this.tvName = tvName;
    this.tvUp = tvUp;
    this.tvVersion = tvVersion;
  }

  /**
   * Passing a root with attachToRoot false lets the row take the parent's layout params while the
   * caller attaches it later.
   */
  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpResGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResGameListBinding>inflateInternal(inflater, R.layout.item_up_res_game_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the row is inflated detached and without parent layout params.
   */
  @Deprecated
  @NonNull
  public static ItemUpResGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpResGameListBinding>inflateInternal(inflater, R.layout.item_up_res_game_list, null, false, component);
  }

  /**
   * Resolves the binding for this layout id on the view, then narrows it to this type.
   */
  @Deprecated
  public static ItemUpResGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpResGameListBinding)bind(component, view, R.layout.item_up_res_game_list);
  }
}
