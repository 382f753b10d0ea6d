/*
 * Gives typed access to the six child views of the item_simulator_game_list layout, among them an
 * InnerHorizontalScrollView and a LinearLayout that holds tags, and provides static inflate and
 * bind factories. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The deprecated overloads pass R.layout.item_simulator_game_list
 * to ViewDataBinding's inflateInternal or bind. The fields are final and are assigned once in the
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.InnerHorizontalScrollView;
import com.a3733.gamebox.R;

public abstract class ItemSimulatorGameListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final InnerHorizontalScrollView hsvCenter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  /**
   * The parameters arrive in the order the subclass reads slots 1 to 6, and btn, tvIntro and
   * tvName are all TextViews. Swapping two of them would therefore compile and run but wire the
   * wrong view.
   */
  public ItemSimulatorGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, InnerHorizontalScrollView hsvCenter, ImageView ivIcon, LinearLayout layoutTag, TextView tvIntro, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.hsvCenter = hsvCenter;
    this.ivIcon = ivIcon;
    this.layoutTag = layoutTag;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // RecyclerView adapters must pass false here, because the RecyclerView attaches item views
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimulatorGameListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this class to item_simulator_game_list.
    return ViewDataBinding.<ItemSimulatorGameListBinding>inflateInternal(inflater, R.layout.item_simulator_game_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimulatorGameListBinding>inflateInternal(inflater, R.layout.item_simulator_game_list, null, false, component);
  }

  @Deprecated
  public static ItemSimulatorGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (ItemSimulatorGameListBinding)bind(component, view, R.layout.item_simulator_game_list);
  }
}
