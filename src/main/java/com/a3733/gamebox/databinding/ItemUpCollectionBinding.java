/*
 * Exposes the thumbnail ImageView, the game RecyclerView and the quotation TextView of the
 * item_up_collection layout, along with static inflate and bind factories. Calls without a
 * component fetch DataBindingUtil's default one and forward to the deprecated overloads. Those
 * overloads name R.layout.item_up_collection and leave the work to ViewDataBinding. The view
 * fields are final, so each binding keeps the views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemUpCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvQuotations;

  /**
   * The order of the view parameters must match the casts in ItemUpCollectionBindingImpl: slot 1
   * is the ImageView, slot 2 the RecyclerView and slot 3 the TextView.
   */
  public ItemUpCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumb, RecyclerView rvGame, TextView tvQuotations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.rvGame = rvGame;
    this.tvQuotations = tvQuotations;
  }

  @NonNull
  public static ItemUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout instead of creating one, using the
   * default component.
   */
  public static ItemUpCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCollectionBinding>inflateInternal(inflater, R.layout.item_up_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCollectionBinding>inflateInternal(inflater, R.layout.item_up_collection, null, false, component);
  }

  @Deprecated
  public static ItemUpCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpCollectionBinding)bind(component, view, R.layout.item_up_collection);
  }
}
