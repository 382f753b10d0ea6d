/*
 * Gives typed, final access to the thirteen views of the dialog_simulator layout that a caller
 * works with. Among them are a CardView and FrameLayout used as containers, icon and title images,
 * a LinearLayout and RecyclerView for tags, a ProgressBar, and several text views. The static
 * factories inflate the layout or bind an existing root view. The short ones add DataBindingUtil's
 * default component and forward to deprecated overloads that call ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_simulator. No binding variables are declared, so callers fill these
 * views themselves after obtaining the binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

/**
 * Fields are assigned once in the constructor and referenced directly by callers.
 */
public abstract class DialogSimulatorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdContainer;

  /**
   * A FrameLayout holding no set children here; any content is added by whoever uses the binding.
   */
  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Progress values are not bound by the layout, so the caller must update the bar itself.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The thirteen views arrive in this fixed parameter order, already found in the inflated tree;
   * the first three arguments go to ViewDataBinding.
   */
  public DialogSimulatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdContainer, FrameLayout expressAdContainer, ImageView ivIcon, ImageView ivTitle,
      LinearLayout llTags, ProgressBar progressBar, RecyclerView rvTags, TextView tvBackground,
      TextView tvLoading, TextView tvName, TextView tvSpeed, TextView tvTips, TextView tvTitle) {
    // The base constructor runs before the view fields are assigned, so it cannot read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdContainer = cvAdContainer;
    this.expressAdContainer = expressAdContainer;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.llTags = llTags;
    this.progressBar = progressBar;
    this.rvTags = rvTags;
    this.tvBackground = tvBackground;
    this.tvLoading = tvLoading;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree under root; false only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSimulatorBinding bind(@NonNull View view) {
    // The view passed must be the root of a tree inflated from dialog_simulator.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated; the component argument may be null.
    return ViewDataBinding.<DialogSimulatorBinding>inflateInternal(inflater, R.layout.dialog_simulator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorBinding>inflateInternal(inflater, R.layout.dialog_simulator, null, false, component);
  }

  @Deprecated
  public static DialogSimulatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the library's bind.
    return (DialogSimulatorBinding)bind(component, view, R.layout.dialog_simulator);
  }
}
