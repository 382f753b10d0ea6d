/*
 * Gives typed access to six views of the dialog_sign_task_done layout: a close image, a
 * DownloadButton and four text views. The public inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass this layout's id to ViewDataBinding, which builds the concrete binding. Callers use the
 * final view fields after a factory method returns, and no values are set on the views here.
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
import com.a3733.gamebox.download.DownloadButton;

public abstract class DialogSignTaskDoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DownloadButton mDownloadButton;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCheck;

  /**
   * The six view arguments arrive in the order the subclass casts bindings[1] through bindings[6];
   * for example, the DownloadButton must be second, matching slot 2.
   */
  public DialogSignTaskDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, DownloadButton mDownloadButton, TextView tvBtn, TextView tvExchangeCode, TextView tvTitle, TextView tvToCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mDownloadButton = mDownloadButton;
    this.tvBtn = tvBtn;
    this.tvExchangeCode = tvExchangeCode;
    this.tvTitle = tvTitle;
    this.tvToCheck = tvToCheck;
  }

  @NonNull
  public static DialogSignTaskDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignTaskDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSignTaskDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignTaskDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_sign_task_done with LayoutInflater's usual root and attachToRoot
    // rules.
    return ViewDataBinding.<DialogSignTaskDoneBinding>inflateInternal(inflater, R.layout.dialog_sign_task_done, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSignTaskDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSignTaskDoneBinding>inflateInternal(inflater, R.layout.dialog_sign_task_done, null, false, component);
  }

  @Deprecated
  public static DialogSignTaskDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_sign_task_done, because that id
    // picks the binding the library returns.
    return (DialogSignTaskDoneBinding)bind(component, view, R.layout.dialog_sign_task_done);
  }
}
