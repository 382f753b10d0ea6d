/*
 * Exposes twenty-one members from the activity_up_comment_details2 layout as final fields, and
 * offers static factories that inflate that layout or bind an existing root. The members include
 * two ConstraintLayouts, a DownloadButton, a HorizontalScrollView, two LinearLayouts, two
 * ImageViews and twelve TextViews. One member, llBottom, is a ViewCommentBinding rather than a
 * view. The overloads without a component argument forward DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding with R.layout.activity_up_comment_details2.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ActivityUpCommentDetails2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clGame;

  /**
   * A DownloadButton from com.a3733.gamebox.download, held like the other views.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final HorizontalScrollView hsvBottom;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * A nested binding object rather than a view. The views inside it are reached through this
   * binding's own fields, and its root comes from its getRoot.
   */
  @NonNull
  public final ViewCommentBinding llBottom;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPositiveOrder;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReverseOrder;

  @NonNull
  public final TextView tvTabCommentNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order matches slots 1 to 21 of ActivityUpCommentDetails2BindingImpl, with
   * llBottom at slot 9. A caller that passes them in another order puts views into the wrong
   * fields or fails a cast.
   */
  public ActivityUpCommentDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ConstraintLayout clGame, DownloadButton downloadBtn, HorizontalScrollView hsvBottom, LinearLayout imageLayout, ImageView ivAvatar, ImageView ivGameIcon, LinearLayout layoutTag, ViewCommentBinding llBottom, TextView tvBottomComment, TextView tvContent, TextView tvDescribe, TextView tvDevice, TextView tvGameTitle, TextView tvLike, TextView tvNickname, TextView tvPositiveOrder, TextView tvReplyNum, TextView tvReverseOrder, TextView tvTabCommentNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clGame = clGame;
    this.downloadBtn = downloadBtn;
    this.hsvBottom = hsvBottom;
    this.imageLayout = imageLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon = ivGameIcon;
    this.layoutTag = layoutTag;
    this.llBottom = llBottom;
    this.tvBottomComment = tvBottomComment;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvDevice = tvDevice;
    this.tvGameTitle = tvGameTitle;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvPositiveOrder = tvPositiveOrder;
    this.tvReplyNum = tvReplyNum;
    this.tvReverseOrder = tvReverseOrder;
    this.tvTabCommentNum = tvTabCommentNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpCommentDetails2Binding bind(@NonNull View view) {
    // Requires the root of an inflated activity_up_comment_details2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_up_comment_details2 and returns the binding for its root,
    // attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, null, false, component);
  }

  @Deprecated
  public static ActivityUpCommentDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup being made with this layout's id.
    return (ActivityUpCommentDetails2Binding)bind(component, view, R.layout.activity_up_comment_details2);
  }
}
