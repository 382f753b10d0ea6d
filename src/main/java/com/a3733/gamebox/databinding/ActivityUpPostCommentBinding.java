/*
 * Abstract binding for R.layout.activity_up_post_comment that exposes sixteen views of that layout
 * as final fields and offers the static ways to obtain an instance. The public inflate and bind
 * overloads fill in the default binding component and forward to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout id, and the library builds the
 * concrete subclass, which passes the views to the constructor here. The fields are set once in
 * the constructor and never reassigned.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ActivityUpPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCollectionIcon;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are positional: the subclass fills them from its bindings array in this
   * order, so changing the order on one side only would assign views to the wrong fields or fail
   * the casts there.
   */
  public ActivityUpPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCollectionIcon, EditText etContent, ImageView ivBack, ImageView ivGameIcon, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivImage, LinearLayout llBottom, LinearLayout llSource, LinearLayout llTop, RecyclerView rvImages, TextView tvCount, TextView tvDrafts, TextView tvPublish, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCollectionIcon = clCollectionIcon;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivGameIcon = ivGameIcon;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.llSource = llSource;
    this.llTop = llTop;
    this.rvImages = rvImages;
    this.tvCount = tvCount;
    this.tvDrafts = tvDrafts;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityUpPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpPostCommentBinding>inflateInternal(inflater, R.layout.activity_up_post_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpPostCommentBinding>inflateInternal(inflater, R.layout.activity_up_post_comment, null, false, component);
  }

  @Deprecated
  public static ActivityUpPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout; the layout id tells the library which
    // binding to create or return.
    return (ActivityUpPostCommentBinding)bind(component, view, R.layout.activity_up_post_comment);
  }
}
