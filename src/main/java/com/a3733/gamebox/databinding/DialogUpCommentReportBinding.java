/*
 * Binds the dialog_up_comment_report layout and exposes six of its views: three RadioButtons, the
 * RadioGroup rgReason, and two TextViews, tvCancel and tvConfirm. The concrete subclass finds
 * these views and passes them to the constructor, which stores them in final fields. The short
 * factory methods add DataBindingUtil's default component and delegate to the deprecated
 * overloads, which inflate the layout or bind an existing view of it.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogUpCommentReportBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAbuse;

  @NonNull
  public final RadioButton rbAd;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Six views arrive in a fixed order, rbAbuse, rbAd, rbOther, rgReason, tvCancel, tvConfirm, and
   * this order must match the casts in the subclass's super call.
   */
  public DialogUpCommentReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbAbuse, RadioButton rbAd, RadioButton rbOther, RadioGroup rgReason, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAbuse = rbAbuse;
    this.rbAd = rbAd;
    this.rbOther = rbOther;
    this.rgReason = rgReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogUpCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUpCommentReportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout and fills the six fields from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpCommentReportBinding>inflateInternal(inflater, R.layout.dialog_up_comment_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpCommentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUpCommentReportBinding>inflateInternal(inflater, R.layout.dialog_up_comment_report, null, false, component);
  }

  @Deprecated
  public static DialogUpCommentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (DialogUpCommentReportBinding)bind(component, view, R.layout.dialog_up_comment_report);
  }
}
