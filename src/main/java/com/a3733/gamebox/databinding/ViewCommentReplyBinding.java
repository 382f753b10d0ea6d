/*
 * Declares the six views of the view_comment_reply layout and the static ways to get a binding for
 * it. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated ones that take a component. The view
 * fields are final and are set once by the constructor, whose arguments come from the mapped view
 * array of ViewCommentReplyBindingImpl.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ViewCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * _localFieldCount is the number of observed fields, and ViewCommentReplyBindingImpl passes 0
   * here.
   */
  public ViewCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, TextView tvAll, TextView tvContent, TextView tvDate, TextView tvLike, TextView tvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvAll = tvAll;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvReplyNum = tvReplyNum;
  }

  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds; it may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the returned root has no layout params from a container
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCommentReplyBinding bind(@NonNull View view) {
    // The view should be the root of a view_comment_reply layout, so that its children map onto
    // these fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false; with attachToRoot
    // true the new view is also added to it.
    return ViewDataBinding.<ViewCommentReplyBinding>inflateInternal(inflater, R.layout.view_comment_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCommentReplyBinding>inflateInternal(inflater, R.layout.view_comment_reply, null, false, component);
  }

  @Deprecated
  public static ViewCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding result is cast to this abstract type.
    return (ViewCommentReplyBinding)bind(component, view, R.layout.view_comment_reply);
  }
}
