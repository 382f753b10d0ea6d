/*
 * Gives typed access to the single TextView of the item_simulator_tag layout and provides static
 * factories. The plain overloads use DataBindingUtil's default component and forward to the
 * deprecated ones. The deprecated ones call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_simulator_tag.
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
import com.a3733.gamebox.R;

public abstract class ItemSimulatorTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent comes from slot 1 of the subclass's mapped views and is assigned only here.
   */
  public ItemSimulatorTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSimulatorTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, because no parent is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimulatorTagBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the item_simulator_tag binding.
    return ViewDataBinding.<ItemSimulatorTagBinding>inflateInternal(inflater, R.layout.item_simulator_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ItemSimulatorTagBinding>inflateInternal(inflater, R.layout.item_simulator_tag, null, false, component);
  }

  @Deprecated
  public static ItemSimulatorTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (ItemSimulatorTagBinding)bind(component, view, R.layout.item_simulator_tag);
  }
}
