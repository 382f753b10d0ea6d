/*
 * Gives typed access to seven views of the fragment_up_home_tab_new_game2 layout (a
 * ConstraintLayout, a RecyclerView, three LinearLayouts and two TextViews) and offers static
 * methods that inflate the layout or bind a copy already inflated. Each path goes through
 * ViewDataBinding, which finds the views and passes them to the concrete subclass's constructor,
 * and the fields never change after that.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class FragmentUpHomeTabNewGame2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCalendarRoot;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final TextView leftCurDateWeekTv;

  @NonNull
  public final LinearLayout llDateFilter;

  @NonNull
  public final LinearLayout llLeftCurDate;

  @NonNull
  public final LinearLayout llRightCurDate;

  @NonNull
  public final TextView rightCurDateWeekTv;

  /**
   * Stores the views in parameter order once the superclass has recorded the root and the
   * component. The two TextView and three LinearLayout parameters share types, so the caller's
   * argument order must match this list or views land in the wrong fields without any error.
   */
  public FragmentUpHomeTabNewGame2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCalendarRoot, RecyclerView dateRecyclerView, TextView leftCurDateWeekTv, LinearLayout llDateFilter, LinearLayout llLeftCurDate, LinearLayout llRightCurDate, TextView rightCurDateWeekTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCalendarRoot = clCalendarRoot;
    this.dateRecyclerView = dateRecyclerView;
    this.leftCurDateWeekTv = leftCurDateWeekTv;
    this.llDateFilter = llDateFilter;
    this.llLeftCurDate = llLeftCurDate;
    this.llRightCurDate = llRightCurDate;
    this.rightCurDateWeekTv = rightCurDateWeekTv;
  }

  /**
   * Uses the default component; when attachToRoot is true the new tree is added to root and root's
   * layout params apply.
   */
  @NonNull
  public static FragmentUpHomeTabNewGame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must attach the root view.
   */
  @NonNull
  public static FragmentUpHomeTabNewGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_up_home_tab_new_game2, since the lookup is keyed by that
   * layout id.
   */
  public static FragmentUpHomeTabNewGame2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here, with component passed through as given.
   */
  @Deprecated
  @NonNull
  public static FragmentUpHomeTabNewGame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpHomeTabNewGame2Binding>inflateInternal(inflater, R.layout.fragment_up_home_tab_new_game2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpHomeTabNewGame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpHomeTabNewGame2Binding>inflateInternal(inflater, R.layout.fragment_up_home_tab_new_game2, null, false, component);
  }

  /**
   * Casts the lookup result to this binding type.
   */
  @Deprecated
  public static FragmentUpHomeTabNewGame2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpHomeTabNewGame2Binding)bind(component, view, R.layout.fragment_up_home_tab_new_game2);
  }
}
