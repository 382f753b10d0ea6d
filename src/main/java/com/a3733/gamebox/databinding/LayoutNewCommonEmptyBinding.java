/*
 * Exposes the two buttons, icon and message of the layout_new_common_empty layout as typed fields.
 * These are filled once by the subclass constructor with views it has found. The short inflate and
 * bind overloads default the component and forward to the deprecated overloads, which inflate or
 * bind through ViewDataBinding with this layout id.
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

public abstract class LayoutNewCommonEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommon;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  /**
   * Arguments arrive in slot order: btnCommon, btnRetry, ivIcon and tvMsg come from bindings[1] to
   * bindings[4] in the subclass. Reordering them would silently swap the TextViews.
   */
  public LayoutNewCommonEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommon, TextView btnRetry, ImageView ivIcon, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommon = btnCommon;
    this.btnRetry = btnRetry;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
  }

  /**
   * Uses the default component and the four-argument overload.
   */
  @NonNull
  public static LayoutNewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already the root of this layout, using the default component.
   */
  public static LayoutNewCommonEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<LayoutNewCommonEmptyBinding>inflateInternal(inflater, R.layout.layout_new_common_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<LayoutNewCommonEmptyBinding>inflateInternal(inflater, R.layout.layout_new_common_empty, null, false, component);
  }

  @Deprecated
  public static LayoutNewCommonEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (LayoutNewCommonEmptyBinding)bind(component, view, R.layout.layout_new_common_empty);
  }
}
