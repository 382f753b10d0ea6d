/*
 * Declares the binding type for the item_new_game_date layout, giving code direct access to the
 * day, month and week text views and to a LinearLayout container. The constructor stores the four
 * views in the order the implementation casts them from its mapped array. The public static
 * factories fill in DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads inflate or bind using the item_new_game_date layout id and cast the result back to
 * this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemNewGameDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTv;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView weekTv;

  /**
   * Parameter order must match the implementation's slots 1 to 4, which are dayTv, llContainer,
   * monthTv and weekTv.
   */
  public ItemNewGameDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayTv, LinearLayout llContainer, TextView monthTv, TextView weekTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.llContainer = llContainer;
    this.monthTv = monthTv;
    this.weekTv = weekTv;
  }

  @NonNull
  public static ItemNewGameDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false for attachToRoot leaves adding the root view to root up to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewGameDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewGameDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewGameDateBinding>inflateInternal(inflater, R.layout.item_new_game_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewGameDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemNewGameDateBinding>inflateInternal(inflater, R.layout.item_new_game_date, null, false, component);
  }

  @Deprecated
  public static ItemNewGameDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_new_game_date survives the cast.
    return (ItemNewGameDateBinding)bind(component, view, R.layout.item_new_game_date);
  }
}
