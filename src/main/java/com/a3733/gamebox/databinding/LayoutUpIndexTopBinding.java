/*
 * Gives callers a typed handle on a layout made of two images, a container and two texts, together
 * with the static ways to create or attach it. Each inflate overload that takes no component fills
 * in the library's default component and forwards to a deprecated overload. That overload asks
 * ViewDataBinding to inflate the layout resource and return the concrete binding class. bind
 * follows the same path for a view that is already inflated and casts the result to this type. The
 * view fields are final and are set only once, in the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class LayoutUpIndexTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  public LayoutUpIndexTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivSign, LinearLayout llTop, TextView tvBtn, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to watch. The concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivSign = ivSign;
    this.llTop = llTop;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new view is not added to root. root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutUpIndexTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpIndexTopBinding>inflateInternal(inflater, R.layout.layout_up_index_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the inflated root gets no layout parameters from a
    // parent. The caller must add it to a parent themselves.
    return ViewDataBinding.<LayoutUpIndexTopBinding>inflateInternal(inflater, R.layout.layout_up_index_top, null, false, component);
  }

  @Deprecated
  public static LayoutUpIndexTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id. The cast only holds if view is the
    // root of this layout.
    return (LayoutUpIndexTopBinding)bind(component, view, R.layout.layout_up_index_top);
  }
}
