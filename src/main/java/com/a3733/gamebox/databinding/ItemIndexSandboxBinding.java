/*
 * Declares the binding type for item_index_sandbox, exposing an image view ivUnfold, a linear
 * layout llContent, an ItemRecycleView rvApp and a title text view as final fields set by the
 * constructor. Static helpers send every inflate and bind call to inflateInternal or bind with
 * this layout's id. The non-deprecated ones supply DataBindingUtil's default component.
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
import com.a3733.cwbgamebox.widget.ItemRecycleView;
import com.a3733.gamebox.R;

public abstract class ItemIndexSandboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ItemRecycleView rvApp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in the order in which the subclass passes its slots 1 to 4.
   */
  public ItemIndexSandboxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUnfold, LinearLayout llContent, ItemRecycleView rvApp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnfold = ivUnfold;
    this.llContent = llContent;
    this.rvApp = rvApp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload; with attachToRoot true and a non-null root, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndexSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemIndexSandboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndexSandboxBinding>inflateInternal(inflater, R.layout.item_index_sandbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemIndexSandboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIndexSandboxBinding>inflateInternal(inflater, R.layout.item_index_sandbox, null, false, component);
  }

  @Deprecated
  public static ItemIndexSandboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view already inflated from this layout.
    return (ItemIndexSandboxBinding)bind(component, view, R.layout.item_index_sandbox);
  }
}
