/*
 * Exposes the eleven id'd views of the item_up_comment2 layout, from clContent to tvTime, as final
 * fields that the constructor assigns once. Callers get an instance through the static methods:
 * inflate builds a fresh view tree from the layout, and bind wraps a tree that is already
 * inflated. The non-deprecated overloads fill in DataBindingUtil's default component and delegate
 * to the deprecated ones. Those hand the layout id to ViewDataBinding's shared helpers, which
 * create the concrete binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;

public abstract class ItemUpComment2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llReplys;

  @NonNull
  public final NineView nineView;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The eleven view arguments are stored in parameter order. A subclass must pass them in this
   * same order, because the adjacent TextView parameters share a type and the compiler cannot
   * catch a swap.
   */
  public ItemUpComment2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivAvatar, ImageView ivMore, LinearLayout llReplys, NineView nineView, EmojiTextView tvContent, TextView tvDevice, TextView tvLike, TextView tvNickname, TextView tvReplyNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.llReplys = llReplys;
    this.nineView = nineView;
    this.tvContent = tvContent;
    this.tvDevice = tvDevice;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpComment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpComment2Binding>inflateInternal(inflater, R.layout.item_up_comment2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpComment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpComment2Binding>inflateInternal(inflater, R.layout.item_up_comment2, null, false, component);
  }

  @Deprecated
  public static ItemUpComment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view tree that was inflated from item_up_comment2.
    return (ItemUpComment2Binding)bind(component, view, R.layout.item_up_comment2);
  }
}
