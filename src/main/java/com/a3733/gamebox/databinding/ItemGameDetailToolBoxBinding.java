/*
 * Exposes the views of the item_game_detail_tool_box layout: an image view, four text views, and a
 * JCVideoPlayerInner from the app's widget package. Static factories create the binding by
 * inflating that layout or by binding a root that is already inflated. The convenience overloads
 * add the default binding component and hand off to the deprecated overloads, which delegate to
 * ViewDataBinding with this layout id.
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
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public abstract class ItemGameDetailToolBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final JCVideoPlayerInner videoPlayer;

  /**
   * Assignment follows the parameter order. The subclass must therefore pass the player last,
   * matching its slot 6.
   */
  public ItemGameDetailToolBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvApply, TextView tvDesc, TextView tvTitle, TextView tvTxt, JCVideoPlayerInner videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvApply = tvApply;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTxt = tvTxt;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters wait until the row is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given view has to be the root of item_game_detail_tool_box for the lookup to produce this
   * binding type.
   */
  public static ItemGameDetailToolBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailToolBoxBinding>inflateInternal(inflater, R.layout.item_game_detail_tool_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailToolBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailToolBoxBinding>inflateInternal(inflater, R.layout.item_game_detail_tool_box, null, false, component);
  }

  @Deprecated
  public static ItemGameDetailToolBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the bind call is keyed to this layout id.
    return (ItemGameDetailToolBoxBinding)bind(component, view, R.layout.item_game_detail_tool_box);
  }
}
