/*
 * Gives typed access to four id'd views of the dialog_comment_tip layout: two TextViews, btnCancel
 * and btnConfirm, the app's DownloadButton and a tvContent TextView; there are no data variables.
 * The static inflate and bind methods are the entry points, the short forms supplying the
 * library's default component before the deprecated forms pass R.layout.dialog_comment_tip to the
 * data binding library, which returns the matching subclass.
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
import com.a3733.gamebox.download.DownloadButton;

public abstract class DialogCommentTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared with the app's DownloadButton class; the layout's view with this id must be that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final DownloadButton mDownloadButton;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameter order must match the subclass's slot casts; btnCancel and btnConfirm are both
   * TextViews, so swapping them would compile yet bind the wrong one.
   */
  public DialogCommentTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, DownloadButton mDownloadButton, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.mDownloadButton = mDownloadButton;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogCommentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommentTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentTipBinding>inflateInternal(inflater, R.layout.dialog_comment_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentTipBinding>inflateInternal(inflater, R.layout.dialog_comment_tip, null, false, component);
  }

  @Deprecated
  public static DialogCommentTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentTipBinding)bind(component, view, R.layout.dialog_comment_tip);
  }
}
