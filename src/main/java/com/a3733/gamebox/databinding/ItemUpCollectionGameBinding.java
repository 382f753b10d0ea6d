/*
 * Holds the download button, the icon ImageView and the name TextView of the
 * item_up_collection_game layout. Static methods inflate that layout or bind an existing view of
 * it. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads are the only ones passing R.layout.item_up_collection_game
 * to ViewDataBinding. The DownloadButton field has the project's own type, so the view with that
 * id in the layout must be that class.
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
import com.a3733.gamebox.download.DownloadButton;

public abstract class ItemUpCollectionGameBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The three views are assigned to final fields in the order given, so a caller must pass them as
   * download button, icon, then name.
   */
  public ItemUpCollectionGameBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadButton downloadBtn, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUpCollectionGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCollectionGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpCollectionGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCollectionGameBinding>inflateInternal(inflater, R.layout.item_up_collection_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and the caller adds it to a
    // container itself.
    return ViewDataBinding.<ItemUpCollectionGameBinding>inflateInternal(inflater, R.layout.item_up_collection_game, null, false, component);
  }

  @Deprecated
  public static ItemUpCollectionGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must have
    // been inflated from this layout.
    return (ItemUpCollectionGameBinding)bind(component, view, R.layout.item_up_collection_game);
  }
}
