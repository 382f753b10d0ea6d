/*
 * Binding for fragment_up_home_tab_new_game that exposes neither views nor variables, only the
 * static methods that inflate the layout or wrap a copy already inflated. Each path ends in
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class FragmentUpHomeTabNewGameBinding extends ViewDataBinding {
  /**
   * Only forwards the root, the component and the observed-field count to the superclass.
   */
  public FragmentUpHomeTabNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; when attachToRoot is true the tree is added to root.
   */
  @NonNull
  public static FragmentUpHomeTabNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the root view.
   */
  @NonNull
  public static FragmentUpHomeTabNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_up_home_tab_new_game, since the lookup is keyed by that
   * layout id.
   */
  public static FragmentUpHomeTabNewGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads converge here, with component passed through as given.
   */
  @Deprecated
  @NonNull
  public static FragmentUpHomeTabNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpHomeTabNewGameBinding>inflateInternal(inflater, R.layout.fragment_up_home_tab_new_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpHomeTabNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpHomeTabNewGameBinding>inflateInternal(inflater, R.layout.fragment_up_home_tab_new_game, null, false, component);
  }

  @Deprecated
  public static FragmentUpHomeTabNewGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpHomeTabNewGameBinding)bind(component, view, R.layout.fragment_up_home_tab_new_game);
  }
}
