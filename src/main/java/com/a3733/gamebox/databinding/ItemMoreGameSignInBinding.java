/*
 * Declares the binding type for the item_more_game_sign_in layout, exposing four text views:
 * description, sign, subtitle and title. The constructor stores whatever views it is given, and
 * the implementation class supplies them in this order from its mapped array. The static factories
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind through ViewDataBinding using this layout id and cast
 * the result back to this type.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemMoreGameSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views arrive in the same order as the implementation's slots 1 to 4, so reordering
   * these parameters means reordering those casts too.
   */
  public ItemMoreGameSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvSign, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvSign = tvSign;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMoreGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root at once; with false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoreGameSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMoreGameSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which XML is inflated; the returned binding must be castable to this
    // type.
    return ViewDataBinding.<ItemMoreGameSignInBinding>inflateInternal(inflater, R.layout.item_more_game_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMoreGameSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreGameSignInBinding>inflateInternal(inflater, R.layout.item_more_game_sign_in, null, false, component);
  }

  @Deprecated
  public static ItemMoreGameSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast if the view was not inflated from item_more_game_sign_in.
    return (ItemMoreGameSignInBinding)bind(component, view, R.layout.item_more_game_sign_in);
  }
}
