/*
 * Typed handles for the activity_sandbox_splash layout: a FrameLayout named expressAdContainer, an
 * ImageView, a ProgressBar and three TextViews, all final and set once in the constructor.
 * Instances come from the static inflate and bind methods. Their short forms add the default
 * DataBindingComponent and forward to Deprecated forms that carry R.layout.activity_sandbox_splash
 * into ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

/**
 * Abstract, so code using it depends only on these six fields and the ViewDataBinding API.
 */
public abstract class ActivitySandboxSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * The parameter order fixes which located view fills which field. A subclass that passed the
   * views in another order would mismatch the three TextViews silently and fail on the cast for
   * the other types.
   */
  public ActivitySandboxSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout expressAdContainer, ImageView ivIcon, ProgressBar progress, TextView tvMsg, TextView tvName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressAdContainer = expressAdContainer;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through DataBindingUtil
    // is picked up by later calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component: both reach
    // inflateInternal with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySandboxSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding ViewDataBinding builds; the result is typed
    // through the generic argument.
    return ViewDataBinding.<ActivitySandboxSplashBinding>inflateInternal(inflater, R.layout.activity_sandbox_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySandboxSplashBinding>inflateInternal(inflater, R.layout.activity_sandbox_splash, null, false, component);
  }

  @Deprecated
  public static ActivitySandboxSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_sandbox_splash hierarchy, and the result is
    // cast to this type.
    return (ActivitySandboxSplashBinding)bind(component, view, R.layout.activity_sandbox_splash);
  }
}
