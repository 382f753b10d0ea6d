/*
 * Exposes one FrameLayout, flContainer, from the activity_up_collection layout, and offers static
 * factories to inflate that layout or bind an existing root. The overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_up_collection. The field is set once, through the
 * constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityUpCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * flContainer is final, so it must be supplied here. _localFieldCount is the number of
   * observable fields a subclass watches.
   */
  public ActivityUpCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpCollectionBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_up_collection layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root, attaching that root to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityUpCollectionBinding>inflateInternal(inflater, R.layout.activity_up_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUpCollectionBinding>inflateInternal(inflater, R.layout.activity_up_collection, null, false, component);
  }

  @Deprecated
  public static ActivityUpCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by R.layout.activity_up_collection is what lets the cast to this type succeed.
    return (ActivityUpCollectionBinding)bind(component, view, R.layout.activity_up_collection);
  }
}
