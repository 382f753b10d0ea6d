/*
 * Declares the binding type for item_game_pay_select, exposing an icon image view and a radio
 * button as final fields. The subclass supplies both views to the constructor after mapping them.
 * The static inflate and bind helpers all route through the deprecated overloads to
 * inflateInternal or bind with this layout's id, using the default component when none is given.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemGamePaySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbSelect;

  /**
   * The argument order, ivIcon then rbSelect, must match the order in which the subclass passes
   * its cast slots.
   */
  public ItemGamePaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, RadioButton rbSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rbSelect = rbSelect;
  }

  @NonNull
  public static ItemGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGamePaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGamePaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGamePaySelectBinding>inflateInternal(inflater, R.layout.item_game_pay_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGamePaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the tree is neither
    // attached nor given a parent's layout params.
    return ViewDataBinding.<ItemGamePaySelectBinding>inflateInternal(inflater, R.layout.item_game_pay_select, null, false, component);
  }

  @Deprecated
  public static ItemGamePaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGamePaySelectBinding)bind(component, view, R.layout.item_game_pay_select);
  }
}
