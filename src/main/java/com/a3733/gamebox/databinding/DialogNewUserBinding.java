/*
 * Gives typed access to the close icon, image and accept text of the dialog_new_user layout, plus
 * static factories that either inflate that layout or wrap an already inflated view. Each short
 * factory fills in DataBindingUtil's default component and delegates to a deprecated overload
 * taking an explicit component. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_new_user, and the binding that comes back already holds its views.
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

/**
 * The view fields are final and assigned once in the constructor, so callers read them directly
 * instead of searching the tree.
 */
public abstract class DialogNewUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAccept;

  /**
   * The three views arrive already located in the inflated tree; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public DialogNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivImage, TextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvAccept = tvAccept;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewUserBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from dialog_new_user.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, null, false, component);
  }

  @Deprecated
  public static DialogNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (DialogNewUserBinding)bind(component, view, R.layout.dialog_new_user);
  }
}
