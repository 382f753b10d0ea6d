/*
 * Abstract binding type for the item_clockin_more_game layout that exposes an ImageView and a
 * TextView. The parameterless-component inflate and bind methods pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call into ViewDataBinding with the layout
 * id, which creates or finds the matching subclass. Callers set the icon and name through the two
 * public fields, since the layout declares no variables.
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

public abstract class ItemClockinMoreGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the two views from slots 1 and 2 of its mapped array and a local field
   * count of 0.
   */
  public ItemClockinMoreGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemClockinMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are passed through unchanged, and only the component is
    // defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinMoreGameBinding bind(@NonNull View view) {
    // This works on a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClockinMoreGameBinding>inflateInternal(inflater, R.layout.item_clockin_more_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClockinMoreGameBinding>inflateInternal(inflater, R.layout.item_clockin_more_game, null, false, component);
  }

  @Deprecated
  public static ItemClockinMoreGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind chooses the concrete class by layout id before this cast.
    return (ItemClockinMoreGameBinding)bind(component, view, R.layout.item_clockin_more_game);
  }
}
