/*
 * Factories for a binding of activity_up_cp_games that carries no view fields. Each overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout id, and the short forms
 * supply DataBindingUtil's default component. The object they return is the concrete subclass
 * chosen for that layout.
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

/**
 * Has no view fields because the subclass keeps only the layout's root.
 */
public abstract class ActivityUpCpGamesBinding extends ViewDataBinding {
  public ActivityUpCpGamesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUpCpGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root, and this still returns the
    // binding of the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpCpGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpCpGamesBinding bind(@NonNull View view) {
    // Expects the root view of a tree inflated from activity_up_cp_games.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCpGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCpGamesBinding>inflateInternal(inflater, R.layout.activity_up_cp_games, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpCpGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityUpCpGamesBinding>inflateInternal(inflater, R.layout.activity_up_cp_games, null, false, component);
  }

  @Deprecated
  public static ActivityUpCpGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the layout id maps to this binding type.
    return (ActivityUpCpGamesBinding)bind(component, view, R.layout.activity_up_cp_games);
  }
}
