/*
 * Gives typed access to the item_up_index_sandbox layout: a ConstraintLayout content area, an
 * ImageView icon and a SandBoxButton. The inflate overloads build the view tree from the layout
 * resource, and the bind overloads attach a binding to a view inflated elsewhere. Each short
 * overload supplies DataBindingUtil's default component and hands off to a deprecated overload
 * that takes the component explicitly. The three view fields are final and filled once by the
 * subclass constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;

public abstract class ItemUpIndexSandboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SandBoxButton sBoxUpdateBtn;

  /**
   * The views arrive already resolved from the inflated tree by the subclass; this class only
   * stores them.
   */
  public ItemUpIndexSandboxBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivIcon, SandBoxButton sBoxUpdateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.sBoxUpdateBtn = sBoxUpdateBtn;
  }

  @NonNull
  public static ItemUpIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpIndexSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpIndexSandboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpIndexSandboxBinding>inflateInternal(inflater, R.layout.item_up_index_sandbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller is
    // responsible for adding it to a container.
    return ViewDataBinding.<ItemUpIndexSandboxBinding>inflateInternal(inflater, R.layout.item_up_index_sandbox, null, false, component);
  }

  @Deprecated
  public static ItemUpIndexSandboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpIndexSandboxBinding)bind(component, view, R.layout.item_up_index_sandbox);
  }
}
