/*
 * Declares the binding type for item_game_pic, exposing one image view, ivPic, as a final field
 * set through the constructor. The public inflate and bind helpers fill in the default component
 * from DataBindingUtil. They forward to deprecated overloads that name R.layout.item_game_pic, so
 * all of them produce bindings for that layout.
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

public abstract class ItemGamePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * ivPic is taken as given from the subclass, which casts it from slot 1 of its bindings array.
   */
  public ItemGamePicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGamePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGamePicBinding>inflateInternal(inflater, R.layout.item_game_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGamePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the view is built detached and without a parent's
    // layout params.
    return ViewDataBinding.<ItemGamePicBinding>inflateInternal(inflater, R.layout.item_game_pic, null, false, component);
  }

  @Deprecated
  public static ItemGamePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGamePicBinding)bind(component, view, R.layout.item_game_pic);
  }
}
