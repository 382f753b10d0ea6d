/*
 * Inflates or attaches the item_sandbox layout and exposes four of its views as typed, final
 * fields: a ConstraintLayout, an ImageView, a SandBoxButton and a TextView. A subclass finds those
 * views and passes them to the constructor, which stores them once so callers can use them
 * straight after inflate or bind. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding's inflate and bind helpers with
 * this layout's resource id.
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
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;

public abstract class ItemSandboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SandBoxButton sBoxUpdateBtn;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views already located by the subclass rather than searching for them; the final
   * fields cannot be reassigned afterwards.
   */
  public ItemSandboxBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivIcon, SandBoxButton sBoxUpdateBtn, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.sBoxUpdateBtn = sBoxUpdateBtn;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSandboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false gives the root its layout params without adding it as a
    // child.
    return ViewDataBinding.<ItemSandboxBinding>inflateInternal(inflater, R.layout.item_sandbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout inflates detached and without parent layout params.
    return ViewDataBinding.<ItemSandboxBinding>inflateInternal(inflater, R.layout.item_sandbox, null, false, component);
  }

  @Deprecated
  public static ItemSandboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper resolves the binding from the layout id; the cast expects the view to come from
    // item_sandbox.
    return (ItemSandboxBinding)bind(component, view, R.layout.item_sandbox);
  }
}
