/*
 * Describes a reply layout that holds a text input and a text view, with static entry points to
 * inflate it or bind it. The two views are final fields, set once from the concrete class's
 * constructor. The convenience overloads supply the default component and forward to deprecated
 * overloads. Those pass this layout's resource id to ViewDataBinding, which creates the concrete
 * binding and returns it cast to this type.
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

public abstract class ViewCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReply;

  @NonNull
  public final TextView tvReply;

  public ViewCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etReply, TextView tvReply) {
    // _localFieldCount sets how many observable fields the base class tracks. The concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReply = etReply;
    this.tvReply = tvReply;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is returned unattached and root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent leaves the root without any parent layout parameters.
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, null, false, component);
  }

  @Deprecated
  public static ViewCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the class. A view from another layout would not produce a
    // ViewCommentBinding.
    return (ViewCommentBinding)bind(component, view, R.layout.view_comment);
  }
}
