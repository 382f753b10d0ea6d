/*
 * Gives typed access to the fragment_up_local_apk layout and its single TextView. Each public
 * factory passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That
 * overload either inflates R.layout.fragment_up_local_apk through inflateInternal or binds a view
 * that is already inflated. It returns whichever concrete binding the library registers for that
 * layout, so tvLeadInto is usable as soon as the call returns.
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

public abstract class FragmentUpLocalApkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeadInto;

  /**
   * Only a subclass can call this, since the class is abstract; _localFieldCount is the number of
   * observed fields the superclass tracks.
   */
  public FragmentUpLocalApkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLeadInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeadInto = tvLeadInto;
  }

  @NonNull
  public static FragmentUpLocalApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpLocalApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpLocalApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpLocalApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the new
    // view is not added to it.
    return ViewDataBinding.<FragmentUpLocalApkBinding>inflateInternal(inflater, R.layout.fragment_up_local_apk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpLocalApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until someone
    // adds it.
    return ViewDataBinding.<FragmentUpLocalApkBinding>inflateInternal(inflater, R.layout.fragment_up_local_apk, null, false, component);
  }

  @Deprecated
  public static FragmentUpLocalApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from fragment_up_local_apk,
    // because bind resolves the binding by that layout id.
    return (FragmentUpLocalApkBinding)bind(component, view, R.layout.fragment_up_local_apk);
  }
}
