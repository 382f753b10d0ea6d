/*
 * Base binding for a layout with a RecyclerView and four TextViews, each exposed as a final field.
 * The static methods inflate this layout or bind an existing view of it. The overloads without a
 * component fetch DataBindingUtil's default component and pass it on to deprecated overloads that
 * name the layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemNewOrReturnCoinDeduceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView toExp;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies these views from slots 1 to 5 in this order. toExp, tvBtn, tvDesc and
   * tvTitle are all TextViews, so a swap would compile but cross the fields.
   */
  public ItemNewOrReturnCoinDeduceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView toExp, TextView tvBtn, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toExp = toExp;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewOrReturnCoinDeduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturnCoinDeduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturnCoinDeduceBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnCoinDeduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout's id. root and attachToRoot are forwarded as given.
    return ViewDataBinding.<ItemNewOrReturnCoinDeduceBinding>inflateInternal(inflater, R.layout.item_new_or_return_coin_deduce, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnCoinDeduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and attachToRoot is false.
    return ViewDataBinding.<ItemNewOrReturnCoinDeduceBinding>inflateInternal(inflater, R.layout.item_new_or_return_coin_deduce, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturnCoinDeduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (ItemNewOrReturnCoinDeduceBinding)bind(component, view, R.layout.item_new_or_return_coin_deduce);
  }
}
