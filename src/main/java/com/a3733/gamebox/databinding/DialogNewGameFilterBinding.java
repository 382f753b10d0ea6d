/*
 * Exposes an HMEmptyLayout, a close image, a TabLayout and a ViewPager from the
 * dialog_new_game_filter layout through final fields, plus static factories to inflate or bind
 * that layout. The plain overloads fetch the default component and delegate to deprecated
 * overloads, which pass the layout id to ViewDataBinding. The concrete subclass finds the four
 * views, casts each to its widget type and passes them to the constructor; the TabLayout and
 * ViewPager are separate fields, and any link between them is left to the caller.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogNewGameFilterBinding extends ViewDataBinding {
  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the four views in the order emptyLayout, ivClose, tabLayout, viewPager, matching the
   * subclass's casts of slots 1 to 4.
   */
  public DialogNewGameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, HMEmptyLayout emptyLayout, ImageView ivClose, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogNewGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached view whose root layout parameters are
    // dropped by the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be inflated from this layout; a view from a different layout is rejected by the
   * library.
   */
  public static DialogNewGameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewGameFilterBinding>inflateInternal(inflater, R.layout.dialog_new_game_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewGameFilterBinding>inflateInternal(inflater, R.layout.dialog_new_game_filter, null, false, component);
  }

  @Deprecated
  public static DialogNewGameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewGameFilterBinding)bind(component, view, R.layout.dialog_new_game_filter);
  }
}
