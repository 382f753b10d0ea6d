/*
 * Holds typed references to the eleven views of the activity_game_accelerate layout, and offers
 * static ways to inflate that layout or attach to a view tree already built from it. The short
 * inflate and bind overloads fetch the default binding component from DataBindingUtil and pass it
 * to the deprecated overloads. Those overloads hand R.layout.activity_game_accelerate to
 * ViewDataBinding's inflateInternal or bind. A subclass supplies the view instances through the
 * constructor, so each final field is set once and never changes.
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

public abstract class ActivityGameAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGreen;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivSpeedStatus;

  @NonNull
  public final LinearLayout llSpeedMask;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubtitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedStatus;

  @NonNull
  public final TextView tvSpeedingDesc;

  @NonNull
  public final View viewOutLine;

  /**
   * Each view argument is stored unchanged in its field. The local field count goes straight to
   * ViewDataBinding; the Impl in this package passes 0, since nothing observable is bound.
   */
  public ActivityGameAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnGreen, ImageView ivGameIcon, ImageView ivSpeedStatus, LinearLayout llSpeedMask, TextView tvGameName, TextView tvGameSubtitle, TextView tvProgress, TextView tvSpeedStatus, TextView tvSpeedingDesc, View viewOutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGreen = btnGreen;
    this.ivGameIcon = ivGameIcon;
    this.ivSpeedStatus = ivSpeedStatus;
    this.llSpeedMask = llSpeedMask;
    this.tvGameName = tvGameName;
    this.tvGameSubtitle = tvGameSubtitle;
    this.tvProgress = tvProgress;
    this.tvSpeedStatus = tvSpeedStatus;
    this.tvSpeedingDesc = tvSpeedingDesc;
    this.viewOutLine = viewOutLine;
  }

  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers need not supply a component here. With attachToRoot true, the new tree is added to
    // root; with a null root and false, a detached tree is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the result is never attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameAccelerateBinding bind(@NonNull View view) {
    // Wraps a tree that was inflated elsewhere. The view is expected to be the root of an
    // activity_game_accelerate layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All public inflate paths end here or in the next overload. The component may be null.
    return ViewDataBinding.<ActivityGameAccelerateBinding>inflateInternal(inflater, R.layout.activity_game_accelerate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameAccelerateBinding>inflateInternal(inflater, R.layout.activity_game_accelerate, null, false, component);
  }

  @Deprecated
  public static ActivityGameAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this type.
    return (ActivityGameAccelerateBinding)bind(component, view, R.layout.activity_game_accelerate);
  }
}
