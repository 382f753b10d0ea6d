/*
 * Abstract binding for R.layout.activity_up_user_page that exposes one FrameLayout, flContainer,
 * set once by the constructor from the concrete subclass. The public inflate and bind overloads
 * add the default binding component and forward to deprecated overloads. Those pass this layout id
 * to inflateInternal or bind, so the library builds or returns the concrete binding.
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

public abstract class ActivityUpUserPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  public ActivityUpUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityUpUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters and
    // leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpUserPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpUserPageBinding>inflateInternal(inflater, R.layout.activity_up_user_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpUserPageBinding>inflateInternal(inflater, R.layout.activity_up_user_page, null, false, component);
  }

  @Deprecated
  public static ActivityUpUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_up_user_page.
    return (ActivityUpUserPageBinding)bind(component, view, R.layout.activity_up_user_page);
  }
}
