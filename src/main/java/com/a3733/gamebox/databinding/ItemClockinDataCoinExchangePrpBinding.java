/*
 * Declares the binding type for layout item_clockin_data_coin_exchange_prp. It exposes six final
 * view fields: a ConstraintLayout container, two RecyclerViews (gameRecyclerView and
 * propRecyclerView), an ImageView ivMoreGame, a LinearLayout llMoreProp and a TextView tvMoreProp.
 * The inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads hand this layout's id to ViewDataBinding,
 * which creates the concrete binding and resolves the views. Callers fill the two lists and wire
 * the more controls directly through these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemClockinDataCoinExchangePrpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoinExchange;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final ImageView ivMoreGame;

  @NonNull
  public final LinearLayout llMoreProp;

  @NonNull
  public final RecyclerView propRecyclerView;

  @NonNull
  public final TextView tvMoreProp;

  /**
   * All six views are resolved by the subclass and passed in positionally. The argument order must
   * match the subclass's casts, or a view lands in the wrong field or the cast fails.
   */
  public ItemClockinDataCoinExchangePrpBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCoinExchange, RecyclerView gameRecyclerView, ImageView ivMoreGame, LinearLayout llMoreProp, RecyclerView propRecyclerView, TextView tvMoreProp) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and is final afterwards.
    this.clCoinExchange = clCoinExchange;
    this.gameRecyclerView = gameRecyclerView;
    this.ivMoreGame = ivMoreGame;
    this.llMoreProp = llMoreProp;
    this.propRecyclerView = propRecyclerView;
    this.tvMoreProp = tvMoreProp;
  }

  @NonNull
  public static ItemClockinDataCoinExchangePrpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinDataCoinExchangePrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the view returns detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinDataCoinExchangePrpBinding bind(@NonNull View view) {
    // Resolves a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataCoinExchangePrpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to construct.
    return ViewDataBinding.<ItemClockinDataCoinExchangePrpBinding>inflateInternal(inflater, R.layout.item_clockin_data_coin_exchange_prp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataCoinExchangePrpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller is responsible for adding the
    // view to a hierarchy.
    return ViewDataBinding.<ItemClockinDataCoinExchangePrpBinding>inflateInternal(inflater, R.layout.item_clockin_data_coin_exchange_prp, null, false, component);
  }

  @Deprecated
  public static ItemClockinDataCoinExchangePrpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, and the returned binding is cast to this type.
    return (ItemClockinDataCoinExchangePrpBinding)bind(component, view, R.layout.item_clockin_data_coin_exchange_prp);
  }
}
