/*
 * Holds a single reference, tvFilter, to the TextView of the item_up_comment_filter layout. The
 * static inflate methods build a new view tree from that layout, and the bind methods wrap a tree
 * that already exists. The non-deprecated overloads only add DataBindingUtil's default component
 * before delegating to the deprecated ones, which pass the layout id to ViewDataBinding's helpers.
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

public abstract class ItemUpCommentFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFilter;

  public ItemUpCommentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ItemUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root can still be given so that the new item gets layout
    // parameters suited to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpCommentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCommentFilterBinding>inflateInternal(inflater, R.layout.item_up_comment_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpCommentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpCommentFilterBinding>inflateInternal(inflater, R.layout.item_up_comment_filter, null, false, component);
  }

  @Deprecated
  public static ItemUpCommentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, and the cast expects it to be this class.
    return (ItemUpCommentFilterBinding)bind(component, view, R.layout.item_up_comment_filter);
  }
}
