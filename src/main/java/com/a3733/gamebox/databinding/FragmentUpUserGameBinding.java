/*
 * Gives the fragment_up_user_game layout a binding type that exposes its TabLayout and ViewPager.
 * Each static factory ends in inflateInternal or in bind(Object, View, int) with that layout id.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentUpUserGameBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes in both views after finding them in the inflated tree; this constructor
   * only stores them and does no null check.
   */
  public FragmentUpUserGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUpUserGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root's layout params. With attachToRoot set to true, the view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpUserGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: there is no parent, so the root's XML layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpUserGameBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpUserGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_up_user_game and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentUpUserGameBinding>inflateInternal(inflater, R.layout.fragment_up_user_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpUserGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpUserGameBinding>inflateInternal(inflater, R.layout.fragment_up_user_game, null, false, component);
  }

  @Deprecated
  public static FragmentUpUserGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding made for this layout id being a FragmentUpUserGameBinding.
    return (FragmentUpUserGameBinding)bind(component, view, R.layout.fragment_up_user_game);
  }
}
