/*
 * Describes a layout that holds an empty-state view, a list of its own library type and two
 * standard lists, plus the factories to inflate or bind it. The constructor stores the four views
 * as final fields, which the concrete class provides. The plain inflate and bind overloads fill in
 * the default component and forward to deprecated overloads. Those pass this layout's resource id
 * to ViewDataBinding, which creates the matching binding class and returns it cast to this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import com.a3733.gamebox.R;

public abstract class UpFragmentClassifyTabNewBinding extends ViewDataBinding {
  /**
   * The empty-state widget comes from the widget library imported above. Callers get it ready-made
   * and do not look it up by id.
   */
  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final HMRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvClassify2;

  public UpFragmentClassifyTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount, HMEmptyLayout emptyLayout, HMRecyclerView recyclerView, RecyclerView rvClassify, RecyclerView rvClassify2) {
    // The four views arrive already cast by the concrete class, in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.rvClassify = rvClassify;
    this.rvClassify2 = rvClassify2;
  }

  @NonNull
  public static UpFragmentClassifyTabNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpFragmentClassifyTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UpFragmentClassifyTabNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpFragmentClassifyTabNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpFragmentClassifyTabNewBinding>inflateInternal(inflater, R.layout.up_fragment_classify_tab_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpFragmentClassifyTabNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout parameters are applied.
    return ViewDataBinding.<UpFragmentClassifyTabNewBinding>inflateInternal(inflater, R.layout.up_fragment_classify_tab_new, null, false, component);
  }

  @Deprecated
  public static UpFragmentClassifyTabNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is safe only when view is the root of this layout, because the library chooses the
    // class by layout id.
    return (UpFragmentClassifyTabNewBinding)bind(component, view, R.layout.up_fragment_classify_tab_new);
  }
}
