/*
 * Typed handles for the activity_set_security layout: a TextView named btnOk and SecurityView,
 * which is a nested IncludeMyItBoBinding for an included layout rather than a plain view. The
 * static inflate and bind methods produce instances, adding the default DataBindingComponent
 * unless one is passed, and forward R.layout.activity_set_security to ViewDataBinding.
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

public abstract class ActivitySetSecurityBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view, so its own views are reached through it; the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeMyItBoBinding SecurityView;

  @NonNull
  public final TextView btnOk;

  /**
   * Both arguments are stored as given; the nested binding is built before this constructor runs.
   */
  public ActivitySetSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeMyItBoBinding SecurityView, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SecurityView = SecurityView;
    this.btnOk = btnOk;
  }

  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetSecurityBinding>inflateInternal(inflater, R.layout.activity_set_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetSecurityBinding>inflateInternal(inflater, R.layout.activity_set_security, null, false, component);
  }

  @Deprecated
  public static ActivitySetSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from activity_set_security; the result is cast to
    // this type.
    return (ActivitySetSecurityBinding)bind(component, view, R.layout.activity_set_security);
  }
}
