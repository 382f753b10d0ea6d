/*
 * Gives typed access to two views of activity_up_gameditail_pics, a TextView and an ImageView, and
 * offers factories to inflate that layout or bind a tree already built from it. The concrete
 * subclass supplies the views to the constructor. Every factory delegates to
 * ViewDataBinding.inflateInternal or bind with the layout id, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityUpGameditailPicsBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnAddPic;

  @NonNull
  public final ImageView ivClickBack;

  /**
   * Receives bindings[1] and bindings[2] from the subclass, in that order.
   */
  public ActivityUpGameditailPicsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddPic, ImageView ivClickBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPic = btnAddPic;
    this.ivClickBack = ivClickBack;
  }

  @NonNull
  public static ActivityUpGameditailPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root, and the binding returned is for
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpGameditailPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpGameditailPicsBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_up_gameditail_pics.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpGameditailPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpGameditailPicsBinding>inflateInternal(inflater, R.layout.activity_up_gameditail_pics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpGameditailPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root detached.
    return ViewDataBinding.<ActivityUpGameditailPicsBinding>inflateInternal(inflater, R.layout.activity_up_gameditail_pics, null, false, component);
  }

  @Deprecated
  public static ActivityUpGameditailPicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ActivityUpGameditailPicsBinding)bind(component, view, R.layout.activity_up_gameditail_pics);
  }
}
