/*
 * Declares the binding type for layout item_clockin_data_coin_act and exposes one RecyclerView as
 * a final field. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass this layout's id to ViewDataBinding so
 * the library builds the concrete binding. Adapter and layout manager setup is left to callers,
 * who reach the list through recyclerView.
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

public abstract class ItemClockinDataCoinActBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is resolved by the subclass from its slot array; the base class only takes the
   * field count.
   */
  public ItemClockinDataCoinActBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemClockinDataCoinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachment happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinDataCoinActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinDataCoinActBinding bind(@NonNull View view) {
    // Resolves an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataCoinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that gets created.
    return ViewDataBinding.<ItemClockinDataCoinActBinding>inflateInternal(inflater, R.layout.item_clockin_data_coin_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataCoinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view has no parent.
    return ViewDataBinding.<ItemClockinDataCoinActBinding>inflateInternal(inflater, R.layout.item_clockin_data_coin_act, null, false, component);
  }

  @Deprecated
  public static ItemClockinDataCoinActBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed on this layout id, and its result is cast to this type.
    return (ItemClockinDataCoinActBinding)bind(component, view, R.layout.item_clockin_data_coin_act);
  }
}
