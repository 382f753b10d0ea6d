/*
 * Abstract binding type for the item_cloud_game layout that exposes one ImageView and five
 * TextViews as public final fields. The inflate and bind helpers that omit the component use
 * DataBindingUtil's default and forward to the deprecated overloads. Those overloads pass the
 * layout id to ViewDataBinding, which builds or finds the generated subclass. With no variables
 * declared, callers fill all six views directly.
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

public abstract class ItemCloudGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnHook;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The views arrive in id-table order from the subclass, which reads slots 1 to 6 and passes 0 as
   * the local field count.
   */
  public ItemCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName, TextView tvOnHook, TextView tvRemove, TextView tvSubTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvOnHook = tvOnHook;
    this.tvRemove = tvRemove;
    this.tvSubTitle = tvSubTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here, while the parent and attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCloudGameBinding bind(@NonNull View view) {
    // This binds an already inflated root of item_cloud_game using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_game, null, false, component);
  }

  @Deprecated
  public static ItemCloudGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives the class choice, and the cast holds only for roots of this layout.
    return (ItemCloudGameBinding)bind(component, view, R.layout.item_cloud_game);
  }
}
