/*
 * Binding for the fragment_up_game_detail_collection_list layout that exposes no views but carries
 * one bindable variable, a Fragment. The variable is read through getFragment and written through
 * the abstract setFragment, which the concrete subclass supplies. The static methods inflate that
 * layout or wrap a copy already inflated, each going through ViewDataBinding, which creates the
 * concrete subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import com.a3733.gamebox.R;

public abstract class FragmentUpGameDetailCollectionListBinding extends ViewDataBinding {
  /**
   * Holds the current fragment variable; it is null until a setter assigns it and may be set back
   * to null.
   */
  @Bindable
  protected Fragment mFragment;

  public FragmentUpGameDetailCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides what storing the fragment involves, so callers should use this method
   * rather than writing mFragment directly.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Returns the last value passed to setFragment, or null if none was passed.
   */
  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component; when attachToRoot is true the tree is added to root.
   */
  @NonNull
  public static FragmentUpGameDetailCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpGameDetailCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpGameDetailCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads converge here, keyed by fragment_up_game_detail_collection_list.
   */
  @Deprecated
  @NonNull
  public static FragmentUpGameDetailCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpGameDetailCollectionListBinding>inflateInternal(inflater, R.layout.fragment_up_game_detail_collection_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpGameDetailCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpGameDetailCollectionListBinding>inflateInternal(inflater, R.layout.fragment_up_game_detail_collection_list, null, false, component);
  }

  /**
   * The view must be the root of that layout, since the lookup is keyed by its id.
   */
  @Deprecated
  public static FragmentUpGameDetailCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpGameDetailCollectionListBinding)bind(component, view, R.layout.fragment_up_game_detail_collection_list);
  }
}
