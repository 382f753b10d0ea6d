/*
 * Gives typed access to the four text views of the item_simulator_game_detail_info layout and
 * provides static factories that inflate or bind that layout. Each plain overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. The deprecated
 * overload passes R.layout.item_simulator_game_detail_info to ViewDataBinding's inflateInternal or
 * bind and returns the binding the data binding library builds for it. The view fields are final
 * and are set once, by the constructor, from views the subclass has already located.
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

public abstract class ItemSimulatorGameDetailInfoBinding extends ViewDataBinding {
  /**
   * Each view field holds the one view the constructor was given and is never reassigned
   * afterwards.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass calls this with views already pulled from its slot array, and _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  public ItemSimulatorGameDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvPermission, TextView tvPrivacy, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvPermission = tvPermission;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSimulatorGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new tree is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from this layout.
   */
  public static ItemSimulatorGameDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id decides which binding is built.
    return ViewDataBinding.<ItemSimulatorGameDetailInfoBinding>inflateInternal(inflater, R.layout.item_simulator_game_detail_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimulatorGameDetailInfoBinding>inflateInternal(inflater, R.layout.item_simulator_game_detail_info, null, false, component);
  }

  @Deprecated
  public static ItemSimulatorGameDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemSimulatorGameDetailInfoBinding)bind(component, view, R.layout.item_simulator_game_detail_info);
  }
}
