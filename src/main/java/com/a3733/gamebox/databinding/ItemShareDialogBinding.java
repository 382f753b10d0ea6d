/*
 * Holds typed references to the icon and name views of the item_share_dialog layout. It also
 * provides static helpers to inflate that layout or bind to an existing tree. Non-deprecated
 * helpers supply DataBindingUtil's default component and forward to deprecated overloads, which
 * call ViewDataBinding with the fixed layout id. ItemShareDialogBindingImpl finds shareIcon and
 * shareName and passes them to the constructor.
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

public abstract class ItemShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareName;

  /**
   * The subclass passes both views already cast, and they are held in final fields for the
   * binding's life.
   */
  public ItemShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shareIcon, TextView shareName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the share item joins root; with false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply to the item root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShareDialogBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes end here. The ids shareIcon and shareName in this layout must match the
    // subclass's id map.
    return ViewDataBinding.<ItemShareDialogBinding>inflateInternal(inflater, R.layout.item_share_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShareDialogBinding>inflateInternal(inflater, R.layout.item_share_dialog, null, false, component);
  }

  @Deprecated
  public static ItemShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is narrowed to this type by the cast.
    return (ItemShareDialogBinding)bind(component, view, R.layout.item_share_dialog);
  }
}
