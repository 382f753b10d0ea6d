/*
 * Holds typed references to the views of the activity_up_comment_details layout and offers static
 * factories that either inflate that layout or attach to a tree already inflated from it. A
 * concrete subclass finds each view and passes it to the constructor, which stores it in a final
 * field. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout id, so
 * the object returned is that subclass. The llBottom field is the binding of an included layout,
 * not a plain view.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ActivityUpCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Binding of the included comment layout rather than a View; its own views are reached through
   * this object.
   */
  @NonNull
  public final ViewCommentBinding llBottom;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvPositiveOrder;

  @NonNull
  public final TextView tvReverseOrder;

  /**
   * Takes the views in the order the subclass pulls them from its mapped array; _localFieldCount
   * is the number of observable fields the base class tracks for this layout.
   */
  public ActivityUpCommentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ConstraintLayout clGame, DownloadButton downloadBtn, ImageView ivGameIcon, ViewCommentBinding llBottom, RecyclerView rvComment, TextView tvDescribe, TextView tvGameTitle, TextView tvPositiveOrder, TextView tvReverseOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clGame = clGame;
    this.downloadBtn = downloadBtn;
    this.ivGameIcon = ivGameIcon;
    this.llBottom = llBottom;
    this.rvComment = rvComment;
    this.tvDescribe = tvDescribe;
    this.tvGameTitle = tvGameTitle;
    this.tvPositiveOrder = tvPositiveOrder;
    this.tvReverseOrder = tvReverseOrder;
  }

  @NonNull
  public static ActivityUpCommentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree inflated from activity_up_comment_details, because bind
   * looks the layout up by that id.
   */
  public static ActivityUpCommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCommentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_up_comment_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpCommentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // XML layout params of the root are not resolved against any parent.
    return ViewDataBinding.<ActivityUpCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_up_comment_details, null, false, component);
  }

  @Deprecated
  public static ActivityUpCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast relies on the layout id
    // producing this type.
    return (ActivityUpCommentDetailsBinding)bind(component, view, R.layout.activity_up_comment_details);
  }
}
