/*
 * Gives typed access to three views of the fragment_up_comment layout (a LinearLayout, a material
 * TabLayout and a TextView) and offers static methods that inflate the layout or bind a copy
 * already inflated. ViewDataBinding does the inflation and view lookup on every path and calls the
 * concrete subclass, whose constructor fills these fields.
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
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentUpCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the three views once the superclass has recorded the root and the component; none of
   * them is checked for null here.
   */
  public FragmentUpCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTop, TabLayout tabLayout, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvSort = tvSort;
  }

  /**
   * Uses the default component; when attachToRoot is true the new tree joins root.
   */
  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root.
   */
  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to be the root of fragment_up_comment, since the lookup is keyed by that layout
   * id.
   */
  public static FragmentUpCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload finishes here or in the next method, which is this one with root null
   * and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpCommentBinding>inflateInternal(inflater, R.layout.fragment_up_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpCommentBinding>inflateInternal(inflater, R.layout.fragment_up_comment, null, false, component);
  }

  /**
   * Casts whatever the superclass lookup returns for this layout id.
   */
  @Deprecated
  public static FragmentUpCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpCommentBinding)bind(component, view, R.layout.fragment_up_comment);
  }
}
