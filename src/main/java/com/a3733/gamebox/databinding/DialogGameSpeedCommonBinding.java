/*
 * Holds typed references to the four text views of the dialog_game_speed_common layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The short inflate and bind overloads fetch the library's default component and pass it to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The concrete subclass finds
 * the views and passes them to the constructor here.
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

public abstract class DialogGameSpeedCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found in the inflated tree and cast; the constructor only stores
   * them, while the local field count tells the base class how many observable fields it must
   * track.
   */
  public DialogGameSpeedCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogGameSpeedCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the inflater does not apply the root view's layout
    // parameters from the layout file.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameSpeedCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the library rejects a view inflated from a different
   * layout.
   */
  public static DialogGameSpeedCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameSpeedCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedCommonBinding>inflateInternal(inflater, R.layout.dialog_game_speed_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGameSpeedCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedCommonBinding>inflateInternal(inflater, R.layout.dialog_game_speed_common, null, false, component);
  }

  @Deprecated
  public static DialogGameSpeedCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameSpeedCommonBinding)bind(component, view, R.layout.dialog_game_speed_common);
  }
}
