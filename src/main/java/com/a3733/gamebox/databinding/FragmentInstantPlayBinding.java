/*
 * Gives typed access to the llTop LinearLayout and the tvMore text view of fragment_instant_play,
 * plus static factories that create or attach the binding. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_instant_play. The
 * component-free inflate and bind forms first substitute DataBindingUtil.getDefaultComponent() for
 * the component.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class FragmentInstantPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMore;

  /**
   * Assigns both views once. The fields are final, so a binding always refers to the views of the
   * tree it was created from.
   */
  public FragmentInstantPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTop, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvMore = tvMore;
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInstantPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstantPlayBinding>inflateInternal(inflater, R.layout.fragment_instant_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller decides where the returned root is added.
    return ViewDataBinding.<FragmentInstantPlayBinding>inflateInternal(inflater, R.layout.fragment_instant_play, null, false, component);
  }

  @Deprecated
  public static FragmentInstantPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here to decide which binding class is created.
    return (FragmentInstantPlayBinding)bind(component, view, R.layout.fragment_instant_play);
  }
}
