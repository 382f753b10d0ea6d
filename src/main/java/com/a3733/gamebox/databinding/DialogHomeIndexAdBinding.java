/*
 * Holds references to the close image and the main image of the dialog_home_index_ad layout and
 * supplies static factories to inflate that layout or bind an existing view from it.
 * Non-deprecated overloads forward the default component to deprecated ones, which pass
 * R.layout.dialog_home_index_ad to ViewDataBinding; the concrete subclass resolves both image
 * views before calling the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogHomeIndexAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * Stores the two already-located image views; nothing is looked up here.
   */
  public DialogHomeIndexAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  @NonNull
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as root with attachToRoot false returns a detached view without its root layout
    // parameters applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from this layout; any other view is rejected by the library.
   */
  public static DialogHomeIndexAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeIndexAdBinding>inflateInternal(inflater, R.layout.dialog_home_index_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogHomeIndexAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeIndexAdBinding>inflateInternal(inflater, R.layout.dialog_home_index_ad, null, false, component);
  }

  @Deprecated
  public static DialogHomeIndexAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeIndexAdBinding)bind(component, view, R.layout.dialog_home_index_ad);
  }
}
