/*
 * Describes a layout with two lists and one fragment variable, and offers the static entry points
 * to inflate it or bind it. The list fields are fixed in the constructor. The fragment is held in
 * a bindable field that the concrete class writes through setFragment. The short inflate and bind
 * overloads add the default component and forward to deprecated overloads. Those overloads hand
 * this layout's resource id to ViewDataBinding, which builds the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class UpFragmentClassifyTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvClassify2;

  @Bindable
  protected Fragment mFragment;

  public UpFragmentClassifyTabBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvClassify, RecyclerView rvClassify2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClassify = rvClassify;
    this.rvClassify2 = rvClassify2;
  }

  /**
   * Implemented by the concrete class, which decides whether setting the fragment triggers a
   * rebind.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    // Returns whatever was last set, including null. No copy is made.
    return mFragment;
  }

  @NonNull
  public static UpFragmentClassifyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, so the caller must add it to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpFragmentClassifyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UpFragmentClassifyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpFragmentClassifyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects which binding class the library constructs for the inflated
    // tree.
    return ViewDataBinding.<UpFragmentClassifyTabBinding>inflateInternal(inflater, R.layout.up_fragment_classify_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpFragmentClassifyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpFragmentClassifyTabBinding>inflateInternal(inflater, R.layout.up_fragment_classify_tab, null, false, component);
  }

  @Deprecated
  public static UpFragmentClassifyTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the library will not return a binding of this type.
    return (UpFragmentClassifyTabBinding)bind(component, view, R.layout.up_fragment_classify_tab);
  }
}
