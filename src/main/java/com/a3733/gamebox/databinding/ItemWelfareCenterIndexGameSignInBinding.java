/*
 * Exposes the game sign-in index card layout. Plain views such as clContent and signInView appear
 * as typed fields, while the two included layouts appear as nested binding objects rather than
 * views. The subclass constructor fills all of these. The static inflate and bind overloads
 * default the component and forward to ViewDataBinding with the
 * item_welfare_center_index_game_sign_in layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.GameSignInView;
import com.a3733.gamebox.R;

public abstract class ItemWelfareCenterIndexGameSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is a child binding, not a View; its views are reached through its own fields, and it is
   * refreshed together with this binding.
   */
  @NonNull
  public final IncludeWelfareCenterIndexItemBottomBinding includeBottom;

  @NonNull
  public final IncludeWelfareCenterIndexItemTopBinding includeTop;

  @NonNull
  public final GameSignInView signInView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order here differs from the slot order in the subclass, where clContent comes
   * from slot 3 and the includes come from slots 1 and 2. The subclass call handles that mapping,
   * so it must change if the parameter order does.
   */
  public ItemWelfareCenterIndexGameSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, IncludeWelfareCenterIndexItemBottomBinding includeBottom, IncludeWelfareCenterIndexItemTopBinding includeTop, GameSignInView signInView, TextView tvDesc, TextView tvSign, TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.signInView = signInView;
    this.tvDesc = tvDesc;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Resolves the default component and uses the four-argument overload.
   */
  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing root view of this layout using the default component.
   */
  public static ItemWelfareCenterIndexGameSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding, with its include bindings already created.
    return ViewDataBinding.<ItemWelfareCenterIndexGameSignInBinding>inflateInternal(inflater, R.layout.item_welfare_center_index_game_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCenterIndexGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the card is returned detached.
    return ViewDataBinding.<ItemWelfareCenterIndexGameSignInBinding>inflateInternal(inflater, R.layout.item_welfare_center_index_game_sign_in, null, false, component);
  }

  @Deprecated
  public static ItemWelfareCenterIndexGameSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemWelfareCenterIndexGameSignInBinding)bind(component, view, R.layout.item_welfare_center_index_game_sign_in);
  }
}
