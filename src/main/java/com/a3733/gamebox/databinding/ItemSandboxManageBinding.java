/*
 * Holds typed references to four views of the item_sandbox_manage layout: two images and two text
 * views. It also offers static helpers that inflate that layout or attach to an existing tree.
 * Each non-deprecated helper fills in DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding with the fixed layout id.
 * ItemSandboxManageBindingImpl looks up the views and passes them into the constructor.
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

public abstract class ItemSandboxManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already found and cast by the subclass. Because the fields are final, each
   * handle stays fixed for the binding's life.
   */
  public ItemSandboxManageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivSelect, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot passes through unchanged. With true the new tree is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSandboxManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the item root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSandboxManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id. Renaming or removing a view id in that
    // layout must be matched in the subclass's id map.
    return ViewDataBinding.<ItemSandboxManageBinding>inflateInternal(inflater, R.layout.item_sandbox_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSandboxManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSandboxManageBinding>inflateInternal(inflater, R.layout.item_sandbox_manage, null, false, component);
  }

  @Deprecated
  public static ItemSandboxManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, and the cast narrows it to this
    // type.
    return (ItemSandboxManageBinding)bind(component, view, R.layout.item_sandbox_manage);
  }
}
