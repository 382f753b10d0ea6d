/*
 * Gives typed access to the nine views of the item_simulator_game_rank_list layout, including an
 * inner ConstraintLayout, two ImageViews and four TextViews. It also provides static factories
 * that inflate or bind that layout. The plain inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads. The deprecated overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.item_simulator_game_rank_list. Every
 * field is final and is set once in the constructor, so callers read the views without doing their
 * own lookups.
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
import com.a3733.cwbgamebox.widget.InnerHorizontalScrollView;
import com.a3733.gamebox.R;

public abstract class ItemSimulatorGameRankListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  /**
   * A ConstraintLayout inside the item, separate from the root ConstraintLayout that the subclass
   * keeps.
   */
  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final InnerHorizontalScrollView hsvCenter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order matches slots 1 to 9 in the subclass. Because ivIcon and ivNumber share a
   * type, as do btn, tvIntro, tvName, tvNumber and tvType, a wrong order would still compile.
   */
  public ItemSimulatorGameRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, ConstraintLayout clGame, InnerHorizontalScrollView hsvCenter, ImageView ivIcon, ImageView ivNumber, TextView tvIntro, TextView tvName, TextView tvNumber, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.clGame = clGame;
    this.hsvCenter = hsvCenter;
    this.ivIcon = ivIcon;
    this.ivNumber = ivNumber;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemSimulatorGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimulatorGameRankListBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate variants end here with the rank list layout id.
    return ViewDataBinding.<ItemSimulatorGameRankListBinding>inflateInternal(inflater, R.layout.item_simulator_game_rank_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemSimulatorGameRankListBinding>inflateInternal(inflater, R.layout.item_simulator_game_rank_list, null, false, component);
  }

  @Deprecated
  public static ItemSimulatorGameRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind to this binding type.
    return (ItemSimulatorGameRankListBinding)bind(component, view, R.layout.item_simulator_game_rank_list);
  }
}
