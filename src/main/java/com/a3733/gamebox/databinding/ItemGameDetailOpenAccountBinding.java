/*
 * Gives typed access to the item_game_detail_open_account layout: one image view and five text
 * views. It also provides static factories that inflate the layout or wrap an existing root. The
 * overloads without a component parameter read DataBindingUtil's default component and forward to
 * the overloads that take one. Those call inflateInternal or bind with this layout id, so every
 * instance is tied to that single layout.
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

public abstract class ItemGameDetailOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRule;

  /**
   * The order of the constructor parameters must match the order the subclass casts its bindings
   * array, because each view is matched by position and not by name.
   */
  public ItemGameDetailOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvArea, TextView tvName, TextView tvOriginalPrice, TextView tvPrice, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
  }

  @NonNull
  public static ItemGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters on the row's root are not applied until
    // the row is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must already be the root of an item_game_detail_open_account layout.
   */
  public static ItemGameDetailOpenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailOpenAccountBinding>inflateInternal(inflater, R.layout.item_game_detail_open_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null component is allowed here, and the inflation itself proceeds unchanged.
    return ViewDataBinding.<ItemGameDetailOpenAccountBinding>inflateInternal(inflater, R.layout.item_game_detail_open_account, null, false, component);
  }

  @Deprecated
  public static ItemGameDetailOpenAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only because the lookup is keyed by
    // this layout id.
    return (ItemGameDetailOpenAccountBinding)bind(component, view, R.layout.item_game_detail_open_account);
  }
}
