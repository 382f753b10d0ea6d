/*
 * Exposes typed references to a TextView, an EditText and a RecyclerView from the activity_toolbox
 * layout, and offers static factories that inflate that layout or bind an already inflated root.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work through ViewDataBinding. The fields are filled only
 * through the constructor, for example by ActivityToolboxBindingImpl.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ActivityToolboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeleteSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvClass;

  /**
   * Each field is final and is set once here. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  public ActivityToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeleteSearch, EditText edSearch, RecyclerView rvClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteSearch = btnDeleteSearch;
    this.edSearch = edSearch;
    this.rvClass = rvClass;
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityToolboxBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_toolbox layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_toolbox and returns the binding created for its root, attaching
    // it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater, R.layout.activity_toolbox, null, false, component);
  }

  @Deprecated
  public static ActivityToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is made with R.layout.activity_toolbox.
    return (ActivityToolboxBinding)bind(component, view, R.layout.activity_toolbox);
  }
}
