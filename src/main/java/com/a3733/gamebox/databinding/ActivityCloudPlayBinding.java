/*
 * Typed binding for the activity_cloud_play layout: six views with ids as final fields, plus two
 * bindable variables, activity and game, kept in protected fields. The setters are abstract, so
 * the concrete subclass decides what setting a variable does, while the getters just return the
 * stored fields. The static overloads add the default binding component when none is given. They
 * then pass the layout id to ViewDataBinding to inflate or bind.
 */
package com.a3733.gamebox.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityCloudPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout sdkView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Stays null until setActivity, or setVariable with the activity id, stores a value.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Typed as Object, so any value is accepted; null until set.
   */
  @Bindable
  protected Object mGame;

  /**
   * View arguments arrive in the order of slots 1 to 6 in the subclass's bindings array.
   */
  public ActivityCloudPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ProgressBar progress, FrameLayout sdkView, TextView tvMsg, TextView tvProgress, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progress = progress;
    this.sdkView = sdkView;
    this.tvMsg = tvMsg;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setGame(@Nullable Object game);

  @Nullable
  public Object getGame() {
    return mGame;
  }

  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCloudPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudPlayBinding>inflateInternal(inflater, R.layout.activity_cloud_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudPlayBinding>inflateInternal(inflater, R.layout.activity_cloud_play, null, false, component);
  }

  @Deprecated
  public static ActivityCloudPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding type for the layout id.
    return (ActivityCloudPlayBinding)bind(component, view, R.layout.activity_cloud_play);
  }
}
