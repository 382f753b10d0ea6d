/*
 * Base binding for a layout whose only field is a RecyclerView, which the constructor takes from a
 * subclass. The static overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass this layout's id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemNewOrReturnBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass in this package passes 0.
   */
  public ItemNewOrReturnBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ItemNewOrReturnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component set through DataBindingUtil applies here
    // as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturnBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturnBannerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ItemNewOrReturnBannerBinding>inflateInternal(inflater, R.layout.item_new_or_return_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument variant, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNewOrReturnBannerBinding>inflateInternal(inflater, R.layout.item_new_or_return_banner, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturnBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemNewOrReturnBannerBinding)bind(component, view, R.layout.item_new_or_return_banner);
  }
}
