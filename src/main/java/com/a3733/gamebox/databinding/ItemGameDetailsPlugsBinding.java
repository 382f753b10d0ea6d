/*
 * Exposes the two text views of the item_game_details_plugs layout and provides static factories
 * to inflate that layout or bind an existing root. Each short overload supplies the default
 * binding component and delegates to its deprecated counterpart, which calls ViewDataBinding with
 * this layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemGameDetailsPlugsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Both views are assigned once to final fields, in the order the caller passes them.
   */
  public ItemGameDetailsPlugsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGameDetailsPlugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailsPlugsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's layout parameters apply only after it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must already be the root of an item_game_details_plugs layout.
   */
  public static ItemGameDetailsPlugsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailsPlugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailsPlugsBinding>inflateInternal(inflater, R.layout.item_game_details_plugs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailsPlugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null component is accepted, and the inflation itself does not depend on it.
    return ViewDataBinding.<ItemGameDetailsPlugsBinding>inflateInternal(inflater, R.layout.item_game_details_plugs, null, false, component);
  }

  @Deprecated
  public static ItemGameDetailsPlugsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the bind call is keyed to item_game_details_plugs.
    return (ItemGameDetailsPlugsBinding)bind(component, view, R.layout.item_game_details_plugs);
  }
}
