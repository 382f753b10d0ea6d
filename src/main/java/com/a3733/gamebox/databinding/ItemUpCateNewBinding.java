/*
 * Holds five views of the item_up_cate_new layout, among them a ConstraintLayout and a nested
 * RecyclerView. Its static methods inflate that layout or bind an existing view to it. The short
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those deprecated
 * overloads give the layout id to ViewDataBinding's inflateInternal or bind. All view fields are
 * final and keep whatever the constructor receives.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemUpCateNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final RecyclerView recyclerInner;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters come in the same order that ItemUpCateNewBindingImpl casts its slots 1 to
   * 5. Reordering the parameters here means reordering those casts too, or a ClassCastException or
   * a wrong field assignment follows.
   */
  public ItemUpCateNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMore, ImageView ivSpecial, RecyclerView recyclerInner, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.ivSpecial = ivSpecial;
    this.recyclerInner = recyclerInner;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUpCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpCateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCateNewBinding>inflateInternal(inflater, R.layout.item_up_cate_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller receives a detached root and must
    // attach it itself.
    return ViewDataBinding.<ItemUpCateNewBinding>inflateInternal(inflater, R.layout.item_up_cate_new, null, false, component);
  }

  @Deprecated
  public static ItemUpCateNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpCateNewBinding)bind(component, view, R.layout.item_up_cate_new);
  }
}
