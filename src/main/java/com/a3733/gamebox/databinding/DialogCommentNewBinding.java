/*
 * Gives typed access to the two id'd views of the dialog_comment_new layout, an EditText named
 * etReply and a TextView named tvReply, and has no data variables. Callers start from the static
 * inflate or bind methods; the short forms supply the library's default component and hand on to
 * the deprecated forms, which pass R.layout.dialog_comment_new to the data binding library so it
 * returns the matching subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class DialogCommentNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReply;

  @NonNull
  public final TextView tvReply;

  /**
   * The subclass passes the views in this order, etReply then tvReply, cast from mapped slots 1
   * and 2.
   */
  public DialogCommentNewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etReply, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReply = etReply;
    this.tvReply = tvReply;
  }

  @NonNull
  public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentNewBinding>inflateInternal(inflater, R.layout.dialog_comment_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentNewBinding>inflateInternal(inflater, R.layout.dialog_comment_new, null, false, component);
  }

  @Deprecated
  public static DialogCommentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (DialogCommentNewBinding)bind(component, view, R.layout.dialog_comment_new);
  }
}
