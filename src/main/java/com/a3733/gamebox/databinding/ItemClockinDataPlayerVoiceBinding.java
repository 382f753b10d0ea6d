/*
 * Abstract binding type for the item_clockin_data_player_voice layout that exposes one TextView
 * and three ImageViews as public final fields. The non-deprecated inflate and bind methods fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's internal inflate or bind, so the object returned is the
 * concrete subclass made for that layout. Callers reach the views through the fields, since the
 * layout has no variables to set.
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

public abstract class ItemClockinDataPlayerVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView playerLeftIcon;

  @NonNull
  public final ImageView playerRightBtn;

  @NonNull
  public final ImageView playerVoiceClose;

  /**
   * The concrete subclass passes 0 for _localFieldCount, meaning no observable fields are watched;
   * the four views arrive already cast from the mapped bindings array.
   */
  public ItemClockinDataPlayerVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descTv, ImageView playerLeftIcon, ImageView playerRightBtn, ImageView playerVoiceClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.playerLeftIcon = playerLeftIcon;
    this.playerRightBtn = playerRightBtn;
    this.playerVoiceClose = playerVoiceClose;
  }

  @NonNull
  public static ItemClockinDataPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClockinDataPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClockinDataPlayerVoiceBinding bind(@NonNull View view) {
    // This reuses or creates the binding for a view that was already inflated from this layout,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root, and the binding is still
    // the return value.
    return ViewDataBinding.<ItemClockinDataPlayerVoiceBinding>inflateInternal(inflater, R.layout.item_clockin_data_player_voice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClockinDataPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClockinDataPlayerVoiceBinding>inflateInternal(inflater, R.layout.item_clockin_data_player_voice, null, false, component);
  }

  @Deprecated
  public static ItemClockinDataPlayerVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind uses the layout id to choose the matching concrete class, so the cast holds
    // only for roots of this layout.
    return (ItemClockinDataPlayerVoiceBinding)bind(component, view, R.layout.item_clockin_data_player_voice);
  }
}
